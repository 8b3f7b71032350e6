/*
 * getFormatter returns null on every call.
 */
package app.core.module.text;

/**
 * The formatter the app has set for message text; the app sets none.
 */
public class TextFormatterManager {

    public static TextFormatter getFormatter() {
        return null;
    }
}
