/*
 * Picture-only chat message carrying one pic_url.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 纯图片，消息
 */
public class PicChatMsg extends BaseCustomMsg {

    @SerializedName("pic_url")
    public String pic_url;

    /**
     * The type is "chat_pic" whatever string is passed.
     */
    public PicChatMsg(String type) {
        super("chat_pic");
    }
}
