package app.model.data.manager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.model.data.api.bean.ResourceInfo;

/**
 * The named images the server has sent, by name.
 */
public class ResourceManager {

    private static final ResourceManager INSTANCE = new ResourceManager();

    private final Map<String, ResourceInfo> resources = new ConcurrentHashMap<>();

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public void setResources(List<ResourceInfo> list) {
        resources.clear();
        for (ResourceInfo info : list) {
            resources.put(info.name, info);
        }
    }

    public ResourceInfo getResource(String name) {
        return name == null ? null : resources.get(name);
    }
}
