/*
 * One shared instance answers tag lookups by name.
 */
package core.model.data.manager;

import core.model.data.entity.gift.TagInfo;

/**
 * The gift tags the server has sent, by name. This client is sent none, so no name has one.
 */
public class TagCache {

    private static final TagCache INSTANCE = new TagCache();

    public static TagCache getInstance() {
        return INSTANCE;
    }

    public TagInfo findTag(String name) {
        // Callers must handle a null answer for any name.
        return null;
    }
}
