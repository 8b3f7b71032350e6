/*
 * CONNECT_ASK message in which a user asks to connect in a room; it uses the same userid, roomid
 * and connect_type keys as DEAL_CONNECT_ASK.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ClubLinkApplyMsg extends BaseCustomMsg {
    @SerializedName("userid")
    public String userid;
    @SerializedName("roomid")
    public String roomid;
    @SerializedName("connect_type")
    public String connect_type;//上麦类型

    public ClubLinkApplyMsg() {
        super("CONNECT_ASK");
    }
}
