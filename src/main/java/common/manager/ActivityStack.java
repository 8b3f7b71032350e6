/*
 * Tracks live activities through the lifecycle callbacks: created adds, destroyed removes, and the
 * other callbacks do nothing. findActivity answers the first live activity of an exact class, and
 * finishAll asks each live one to finish. The list has no locking of its own; lifecycle callbacks
 * arrive on the main thread, so lookups belong there too.
 */
package common.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive in the app (AppContext registers it), to find or finish them.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public Activity findActivity(Class<? extends Activity> activityClass) {
        for (Activity activity : activities) {
            // Exact class match: an instance of a subclass of activityClass is not found.
            if (activity.getClass() == activityClass) {
                return activity;
            }
        }
        return null;
    }

    public void finishAll() {
        // Iterates a copy, since finishing can lead to onActivityDestroyed removing from the list
        // while the loop runs.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
