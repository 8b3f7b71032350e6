/*
 * Plain serializable data; the realmGet$ accessors answer userid and setinfo, while token has no
 * accessor and is read from the field.
 */
package model.data.entity;

import java.io.Serializable;

/**
 * The reply to a login or registration: the user, its setinfo flag and the session token.
 */
public class RegisterResult implements Serializable {
    public String userid;
    public int setinfo;
    public String token;

    public String realmGet$userid() {
        return this.userid;
    }

    public int realmGet$setinfo() {
        return this.setinfo;
    }
}
