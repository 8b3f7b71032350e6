/*
 * Serializable user record whose field names match the reply's keys; the accessors read or write
 * those fields directly, and setRealVerified only changes this local copy, sending nothing to the
 * server.
 */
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
    public String verify_photo;
    public String verify_photo_status;
    public int real_verified;

    public String realmGet$userid() {
        return this.userid;
    }

    public int realmGet$setinfo() {
        return this.setinfo;
    }

    public String getVerifyPhoto() {
        return this.verify_photo;
    }

    public String getVerifyPhotoStatus() {
        return this.verify_photo_status;
    }

    public void setRealVerified(int realVerified) {
        this.real_verified = realVerified;
    }
}
