/*
 * Provides one static check that treats null, empty and trim-empty text alike.
 */
package shared.base.tools.util;

public class StringUtil {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
