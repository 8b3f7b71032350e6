/*
 * The realmGet$ methods only return their fields, so code written against those accessors works on
 * this plain class.
 */
package com.rabbit.modellib.data.model;

import java.io.Serializable;

/**
 * A button that the server sends with a dialog or message.
 */
public class ButtonInfo implements Serializable {
    public String text;
    public String tag;
    public String background_color;
    public String text_color;
    /**
     * Held as a String, not a boolean.
     */
    public String clickClose;
    /**
     * Stays 0 when the reply omits it.
     */
    public int delay;

    public String realmGet$text() {
        return this.text;
    }

    public String realmGet$tag() {
        return this.tag;
    }

    public String realmGet$background_color() {
        return this.background_color;
    }

    public String realmGet$text_color() {
        return this.text_color;
    }

    public String realmGet$clickClose() {
        return this.clickClose;
    }

    public int realmGet$delay() {
        return this.delay;
    }
}
