package com.draletro.apppublicmodule.msg.custommsg;

import app.live.module.core.model.room.ChatUserInfo;
import e.l.d.a.c_2;

public class TeamJoinMsg extends BaseCustomMsg {

    @c_2("msg")
    public String msg;
    @c_2("userinfo")
    public ChatUserInfo userinfo;
    /**
     * scene_type is an int, unlike the string scene in SceneMsg.
     */
    @c_2("scene_type")
    public int scene_type;

    public TeamJoinMsg() {
        super("CHATROOM_JOIN");
    }
}
