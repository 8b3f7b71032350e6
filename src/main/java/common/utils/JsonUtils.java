/*
 * Static helpers that share one Gson instance.
 */
package common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers: an object to JSON, a JSON array to a list, and equality of two objects by their JSON.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * An empty or unreadable text gives an empty list.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        try {
            // getParameterized builds List<clazz> at runtime, since T alone is erased and Gson
            // would not know the element type.
            List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            // Gson answers null for an empty or null text, so that too falls through to the empty
            // list.
            if (list != null) {
                return list;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static boolean isEqual(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        JsonParser parser = new JsonParser();
        // Compares parsed trees, so objects of different classes count as equal when they
        // serialize alike, and JsonObject equality ignores member order.
        return parser.parse(gson.toJson(a)).equals(parser.parse(gson.toJson(b)));
    }
}
