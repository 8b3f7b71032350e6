/*
 * Builds one comma-separated string from a list of strings.
 */
package app.base.common.util;

import java.util.List;

public class ListUtils {

    /**
     * Joins the items with commas; null for a null list.
     */
    public static String join(List<String> list) {
        if (list == null) return null;
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            // This checks the built length, so an empty first item adds no comma: ["", "b"] gives
            // "b", and an empty list gives "".
            if (builder.length() > 0) builder.append(',');
            builder.append(item);
        }
        return builder.toString();
    }
}
