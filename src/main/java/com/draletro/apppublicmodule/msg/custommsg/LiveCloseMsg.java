package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

/**
 *
 * 直播结束，消息
 */
public class LiveCloseMsg extends BaseCustomMsg {

    @c_2("roomid")
    public String roomid;
    /**
     * code is a string here, unlike the int code in GlobalTipsMsg.
     */
    @c_2("code")
    public String code;
    @c_2("msg")
    public String msg;

    public LiveCloseMsg(){
        super("LIVE_END");
    }
}
