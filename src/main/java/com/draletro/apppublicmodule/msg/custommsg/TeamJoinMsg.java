/*
 * Chat-room join message with type "CHATROOM_JOIN" giving a text, a ChatUserInfo and an int
 * scene_type that is 0 when absent.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import app.live.module.core.model.room.ChatUserInfo;
import com.google.gson.annotations.SerializedName;

public class TeamJoinMsg extends BaseCustomMsg {

    @SerializedName("msg")
    public String msg;
    @SerializedName("userinfo")
    public ChatUserInfo userinfo;
    @SerializedName("scene_type")
    public int scene_type;

    public TeamJoinMsg() {
        super("CHATROOM_JOIN");
    }
}
