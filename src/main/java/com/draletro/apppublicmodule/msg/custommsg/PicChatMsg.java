package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

/**
 * 纯图片，消息
 */
public class PicChatMsg extends BaseCustomMsg {

    @c_2("pic_url")
    public String pic_url;

    /**
     * The type tag is fixed at chat_pic. pic_url is the only payload.
     */
    public PicChatMsg(String type) {
        super("chat_pic");
    }
}
