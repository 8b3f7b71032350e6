/*
 * Delegates to common.utils.JsonUtils: toJson serialises an object, and parseList reads a JSON
 * array into a list of the given class.
 */
package app.core.common.utils;

import java.util.List;

import common.utils.JsonUtils;

/**
 * JSON of an object, and a JSON array read back as a list.
 */
public class JsonUtil {

    public static String toJson(Object object) {
        return JsonUtils.toJson(object);
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return JsonUtils.parseList(json, clazz);
    }
}
