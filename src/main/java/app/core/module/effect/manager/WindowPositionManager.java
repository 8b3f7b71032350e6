/*
 * A single shared instance holding a two-element location array.
 */
package app.core.module.effect.manager;

import android.view.ViewGroup;

/**
 * Where the effects window is on the screen. Its size and parent view are told to it, but no
 * effect in this client reads them.
 */
public class WindowPositionManager {

    private static final WindowPositionManager INSTANCE = new WindowPositionManager();

    private final int[] location = new int[2];

    public static WindowPositionManager getInstance() {
        return INSTANCE;
    }

    public void setWindowSize(int[] size) {
    }

    public void setParentView(ViewGroup parent) {
    }

    /**
     * The window's place on the screen (x, y); callers write into it.
     */
    public int[] getLocation() {
        // Returns the same array every time, not a copy, so a write by one caller is seen by all.
        // It starts at 0, 0.
        return location;
    }
}
