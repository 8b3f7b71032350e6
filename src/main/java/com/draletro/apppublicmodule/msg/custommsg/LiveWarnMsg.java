package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

/**
 * 直播警告，消息
 */
public class LiveWarnMsg extends BaseCustomMsg{

    @c_2("msg")
    public String msg;
    @c_2("bgcolor")
    public String bgcolor;
    /**
     * opacity is a float. The colors stay unparsed strings.
     */
    @c_2("opacity")
    public float opacity;
    @c_2("color")
    public String color;

    public LiveWarnMsg() {
        super("LIVE_WARNING");
    }
}
