/*
 * A plain mutable holder for one chip; its fields stay null and 0 until set.
 */
package app.core.feature.widget;

import android.graphics.drawable.Drawable;

/**
 * One hobby chip: its text, background and text colour (each kind of hobby has its own).
 */
public class HobbyTagItem {
    public String text;
    public Drawable background;
    public int textColor;
}
