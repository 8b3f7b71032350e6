/*
 * Keeps a static reference to the application as the app-wide context, and registers ActivityStack
 * for activity lifecycle callbacks at startup.
 */
package app.base;

import android.app.Application;
import android.content.Context;

import common.manager.ActivityStack;

/**
 * The application; it hands its context to the code that has no other.
 */
public class AppContext extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext() returns null until this has run.
        context = this;
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }

    public static Context getContext() {
        return context;
    }
}
