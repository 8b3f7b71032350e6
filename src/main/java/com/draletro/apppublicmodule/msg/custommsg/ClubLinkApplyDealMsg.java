/*
 * DEAL_CONNECT_ASK message about a connect request in a room: the user, how the request was dealt
 * with, the connect type, a text and a location, all kept as strings.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ClubLinkApplyDealMsg extends BaseCustomMsg {
    @SerializedName("userid")
    public String userid;
    @SerializedName("roomid")
    public String roomid;
    @SerializedName("deal_type")
    public String deal_type;
    @SerializedName("connect_type")
    public String connect_type;//上麦类型
    @SerializedName("msg")
    public String msg;//消息
    @SerializedName("location")
    public String location;

    public ClubLinkApplyDealMsg() {
        super("DEAL_CONNECT_ASK");
    }
}
