package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

import java.io.Serializable;

/**
 * 守护
 */
public class GuardMsg extends BaseCustomMsg implements Serializable {

    @c_2("tips")
    public String tips;


    @c_2("user1")
    public UserInfo user1;
    @c_2("user2")
    public UserInfo user2;
    @c_2("msg")
    public String msg;

    public GuardMsg() {
        super("guard");
    }

    /**
     * Serializable like the outer class, so user1 and user2 do not stop a GuardMsg from being
     * Java-serialized.
     */
    public static class UserInfo implements Serializable {

        @c_2("guardscore")
        public int guardscore;
        @c_2("userid")
        public String userid;
        @c_2("nickname")
        public String nickname;
        @c_2("avatar")
        public String avatar;
    }
}
