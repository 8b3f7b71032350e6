/*
 * Builds an animator set for a view without starting it; the caller calls start().
 */
package app.core.base.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Ready-made view animations.
 */
public class AnimUtil {

    /**
     * Slides the view in from distance pixels to the left, holds it, then fades it out.
     */
    public static AnimatorSet createSlideIn(int distance, View target) {
        ObjectAnimator in = ObjectAnimator.ofFloat(target, "translationX", -distance, 0);
        in.setDuration(500);
        ObjectAnimator out = ObjectAnimator.ofFloat(target, "alpha", 1f, 0f);
        // playSequentially starts the fade after the slide ends, and then this delay applies: a
        // 500 ms slide, a 2000 ms hold and a 300 ms fade make 2.8 s in all. The view is left at
        // alpha 0.
        out.setStartDelay(2000);
        out.setDuration(300);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(in, out);
        return set;
    }
}
