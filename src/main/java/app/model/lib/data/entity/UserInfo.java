package app.model.lib.data.entity;

import java.io.Serializable;

/**
 * A user's info as the server returns it.
 */
public class UserInfo implements Serializable {
    public String userid;
    public String nickname;
    public int gender;
    public int setinfo;

    public String realmGet$userid() {
        return this.userid;
    }

    public int realmGet$setinfo() {
        return this.setinfo;
    }
}
