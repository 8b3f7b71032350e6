package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

/**
 * 封禁踢出，消息
 */
public class LiveKickOutMsg extends BaseCustomMsg {
    @c_2("channelid")
    public String channelid;
    @c_2("code")
    public String code;
    @c_2("msg")
    public String msg;


    /**
     * Type tag LIVE_INTERACTIVE. code and msg are both strings.
     */
    public LiveKickOutMsg() {
        super("LIVE_INTERACTIVE");
    }
}
