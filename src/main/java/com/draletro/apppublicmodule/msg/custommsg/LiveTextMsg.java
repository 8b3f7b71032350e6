/*
 * Live chat text message with type "livetext" holding the sender id, the sender's MsgUserInfo, the
 * recipient and the text. The recipient is one string, unlike the list used in gift messages.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.MsgUserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 直播发言，消息
 */
public class LiveTextMsg extends BaseCustomMsg{

    @SerializedName("from")
    public String from;
    @SerializedName("from_userinfo")
    public MsgUserInfo fromUser;
    @SerializedName("to")
    public String to;
    @SerializedName("msg")
    public String msg;

    public LiveTextMsg(){
        super("livetext");
    }
}
