package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

/**
 * 直播间公告，消息
 */
public class LiveNoticeMsg extends BaseCustomMsg{

    @c_2("msg")
    public String msg;
    @c_2("color")
    public String color;
    @c_2("href")
    public String href;

    /**
     * Type tag live_notice is lowercase. color and href stay plain strings.
     */
    public LiveNoticeMsg() {
        super("live_notice");
    }
}
