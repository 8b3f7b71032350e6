/*
 * Ban-and-kick message with type "LIVE_INTERACTIVE" giving the channel id, a code kept as a
 * String, and a text message.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 封禁踢出，消息
 */
public class LiveKickOutMsg extends BaseCustomMsg {
    @SerializedName("channelid")
    public String channelid;
    @SerializedName("code")
    public String code;
    @SerializedName("msg")
    public String msg;


    public LiveKickOutMsg() {
        super("LIVE_INTERACTIVE");
    }
}
