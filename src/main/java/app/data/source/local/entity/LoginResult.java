package app.data.source.local.entity;

import com.model.data.bean.entity.WealthInfo;

import java.io.Serializable;

/**
 * The signed-in user as the server returns it; fields named as the JSON keys.
 */
public class LoginResult implements Serializable {
    public String userid;
    public String username;
    public String nickname;
    public int gender;
    public int vip;
    public int setinfo;
    public WealthInfo tuhao;

    public String realmGet$userid() {
        return this.userid;
    }

    public String realmGet$username() {
        return this.username;
    }

    public int realmGet$setinfo() {
        return this.setinfo;
    }

    public String avatar;

    public String realmGet$nickname() {
        return this.nickname;
    }

    public int realmGet$gender() {
        return this.gender;
    }

    public String realmGet$avatar() {
        return this.avatar;
    }
}
