package core.model.data.manager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import core.model.data.entity.gift.TagInfo;

/**
 * The gift tags the server has sent, by name.
 */
public class TagCache {

    private static final TagCache INSTANCE = new TagCache();

    private final Map<String, TagInfo> tags = new ConcurrentHashMap<>();

    public static TagCache getInstance() {
        return INSTANCE;
    }

    public void setTags(List<TagInfo> list) {
        tags.clear();
        for (TagInfo info : list) {
            tags.put(info.name, info);
        }
    }

    public TagInfo findTag(String name) {
        return name == null ? null : tags.get(name);
    }
}
