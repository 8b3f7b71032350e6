/*
 * Live-end message with type "LIVE_END" giving the room id, a code and a text. The code is kept as
 * a String, not a number.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 *
 * 直播结束，消息
 */
public class LiveCloseMsg extends BaseCustomMsg {

    @SerializedName("roomid")
    public String roomid;
    @SerializedName("code")
    public String code;
    @SerializedName("msg")
    public String msg;

    public LiveCloseMsg(){
        super("LIVE_END");
    }
}
