/*
 * Holds the init reply; ConfigRepository keeps it in SessionManager for the run, and the realmGet$
 * methods just return the fields.
 */
package app.data.source.local.entity;

import java.io.Serializable;

import io.realm.RealmList;
import lib.model.data.store.entity.AgeConfig;

/**
 * The app config from the server; config.limited 1 means the channel runs limited; config.age_config
 * holds the search filter's age presets.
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

        /**
         * May be null when the reply leaves it out.
         */
        public RealmList<AgeConfig> age_config;

        public RealmList<AgeConfig> realmGet$age_config() {
            return this.age_config;
        }
    }
}
