/*
 * Builds one float ObjectAnimator on a named view property with a duration and interpolator, and
 * returns it unstarted. The name must match a view setter, for example "alpha" for setAlpha.
 */
package app.core.common.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Property animations of a view.
 */
public class AnimationHelper {

    public static Animator animateProperty(View view, String property, float from, float to, long duration, TimeInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }
}
