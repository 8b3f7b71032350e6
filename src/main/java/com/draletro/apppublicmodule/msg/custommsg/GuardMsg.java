/*
 * Guard message with type "guard" holding tips and msg text plus two users. Each user has a guard
 * score, an id, a nickname and an avatar.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 守护
 */
public class GuardMsg extends BaseCustomMsg implements Serializable {

    @SerializedName("tips")
    public String tips;


    @SerializedName("user1")
    public UserInfo user1;
    @SerializedName("user2")
    public UserInfo user2;
    @SerializedName("msg")
    public String msg;

    public GuardMsg() {
        super("guard");
    }

    /**
     * Serializable like the outer class, so user1 and user2 can be written along with the message
     * by Java serialization.
     */
    public static class UserInfo implements Serializable {

        @SerializedName("guardscore")
        public int guardscore;
        @SerializedName("userid")
        public String userid;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
    }
}
