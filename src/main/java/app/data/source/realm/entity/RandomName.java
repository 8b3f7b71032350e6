/*
 * Built by UserApi.getRandomName, which puts the reply's nickname into data.
 */
package app.data.source.realm.entity;

/**
 * A nickname the server made up.
 */
public class RandomName {
    public String data;

    public String realmGet$data() {
        return this.data;
    }
}
