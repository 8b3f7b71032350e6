package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.MsgUserInfo;

import e.l.d.a.c_2;

/**
 * 直播发言，消息
 */
public class LiveTextMsg extends BaseCustomMsg{

    @c_2("from")
    public String from;
    @c_2("from_userinfo")
    public MsgUserInfo fromUser;
    @c_2("to")
    public String to;
    @c_2("msg")
    public String msg;

    /**
     * Type tag livetext. to is one string, unlike the to list in the gift messages.
     */
    public LiveTextMsg(){
        super("livetext");
    }
}
