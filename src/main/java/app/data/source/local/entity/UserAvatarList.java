/*
 * Nested in LoginResult as userAvatarlist and filled from JSON; its accessor methods only read and
 * write the two fields.
 */
package app.data.source.local.entity;

import java.io.Serializable;

/**
 * The user's avatar and its review status ("2" under review).
 */
public class UserAvatarList implements Serializable {
    public String user_avatar;
    public String user_avatar_status;

    public String realmGet$user_avatar() {
        return this.user_avatar;
    }

    public String realmGet$user_avatar_status() {
        return this.user_avatar_status;
    }

    /**
     * Changes this object only, so the stored user changes only if its LoginResult is saved again.
     */
    public void realmSet$user_avatar_status(String user_avatar_status) {
        this.user_avatar_status = user_avatar_status;
    }
}
