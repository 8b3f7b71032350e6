package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.MsgUserInfo;

import e.l.d.a.c_2;

/**
 * 连麦，消息
 */
public class LiveLinkMsg extends BaseCustomMsg {

    @c_2("from")
    public String from;
    @c_2("from_userinfo")
    public MsgUserInfo from_userinfo;
    @c_2("to")
    public String to;
    @c_2("linkType")
    public String linkType;
    @c_2("position")
    public int position;

    public LiveLinkMsg() {
        super("Living_PushVideo");
    }

    /**
     * Lets callers reuse this payload under another type tag. The no-arg form uses
     * Living_PushVideo.
     */
    public LiveLinkMsg(String type) {
        super(type);
    }
}
