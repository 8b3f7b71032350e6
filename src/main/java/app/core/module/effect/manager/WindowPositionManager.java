package app.core.module.effect.manager;

import android.view.ViewGroup;

/**
 * Where the effects window is: its size, the view it lies in and its place on the screen.
 */
public class WindowPositionManager {

    private static final WindowPositionManager INSTANCE = new WindowPositionManager();

    private final int[] location = new int[2];

    private int[] windowSize = new int[2];

    private ViewGroup parentView;

    public static WindowPositionManager getInstance() {
        return INSTANCE;
    }

    public void setWindowSize(int[] size) {
        windowSize = size;
    }

    public void setParentView(ViewGroup parent) {
        parentView = parent;
    }

    /**
     * The window's place on the screen (x, y); callers write into it.
     */
    public int[] getLocation() {
        return location;
    }
}
