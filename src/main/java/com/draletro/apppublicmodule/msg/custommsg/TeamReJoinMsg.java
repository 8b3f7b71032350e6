/*
 * Message with type "room_abnormal_out" that extends CustomCmdMsg and carries only a room id.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class TeamReJoinMsg extends CustomCmdMsg {

    @SerializedName("msgroomid")
    public String msgroomid;    //未正常退出的用户所在房间的id

    public TeamReJoinMsg() {
        super("room_abnormal_out");
    }
}
