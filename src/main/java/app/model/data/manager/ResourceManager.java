/*
 * One shared instance, reached through getInstance; getResource returns null for every name, so
 * each caller must cope with a missing image.
 */
package app.model.data.manager;

import app.model.data.api.bean.ResourceInfo;

/**
 * The named images the server has sent, by name. This client is sent none, so no name has one.
 */
public class ResourceManager {

    private static final ResourceManager INSTANCE = new ResourceManager();

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public ResourceInfo getResource(String name) {
        return null;
    }
}
