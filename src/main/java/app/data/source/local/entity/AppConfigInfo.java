package app.data.source.local.entity;

import java.io.Serializable;

/**
 * The app config from the server; config.limited 1 means the channel runs limited.
 */
public class AppConfigInfo implements Serializable {
    public Config config;

    public Config realmGet$config() {
        return this.config;
    }

    public static class Config implements Serializable {
        public int limited;

        public int realmGet$limited() {
            return this.limited;
        }
    }
}
