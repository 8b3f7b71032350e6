/*
 * Nested in LoginResult.hobbies. setHobbies replaces the first three lists together and
 * setPersonalTags replaces personal alone, each after the server accepts.
 */
package app.data.source.local.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's hobby tags by kind (sport, music, food) and personality tags.
 */
public class UserHobbies implements Serializable {
    /**
     * A list the JSON leaves out stays null.
     */
    public List<String> movement;
    public List<String> music;
    public List<String> food;
    public List<String> personal;

    public List<String> realmGet$movement() {
        return this.movement;
    }

    public List<String> realmGet$music() {
        return this.music;
    }

    public List<String> realmGet$food() {
        return this.food;
    }

    public List<String> realmGet$personal() {
        return this.personal;
    }
}
