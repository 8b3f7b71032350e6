package app.core.module.text;

/**
 * The formatter the app has set for message text, or null for none.
 */
public class TextFormatterManager {

    private static TextFormatter formatter;

    public static void setFormatter(TextFormatter value) {
        formatter = value;
    }

    public static TextFormatter getFormatter() {
        return formatter;
    }
}
