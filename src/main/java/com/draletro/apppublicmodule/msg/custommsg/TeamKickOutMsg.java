/*
 * Room-removal message with type "room_admin_out" carrying a room id, a list of user ids and a
 * text. Unlike most messages here, it extends CustomCmdMsg rather than BaseCustomMsg.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamKickOutMsg extends CustomCmdMsg {

    @SerializedName("msgroomid")
    public String msgroomid;//  根据msgroomid就可知道是哪间房
    @SerializedName("userids")
    public List<String> userids; //被踢出的用户的id的列表
    @SerializedName("msg")
    public String msg;

    public TeamKickOutMsg() {
        super("room_admin_out");
    }
}
