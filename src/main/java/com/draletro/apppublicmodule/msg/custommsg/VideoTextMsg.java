/*
 * Message object for the videotext tag that carries sender, receiver, the text and a MsgUserInfo
 * for the sender under from_userinfo.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.MsgUserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 文本消息
 */
public class VideoTextMsg extends BaseCustomMsg {

    public VideoTextMsg() {
        super("videotext");
    }

    @SerializedName("to")
    public String to;

    @SerializedName("msg")
    public String msg;

    @SerializedName("from_userinfo")
    public MsgUserInfo msgUserInfo;

    @SerializedName("from")
    public String from;

}
