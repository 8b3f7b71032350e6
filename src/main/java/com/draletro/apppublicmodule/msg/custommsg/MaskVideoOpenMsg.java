package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

/**
 * 打开本地保护，消息
 */
public class MaskVideoOpenMsg extends BaseCustomMsg{

    @c_2("msg")
    public String msg;
    @c_2("channelid")
    public String channelid;
    @c_2("userid")
    public String userid;

    public MaskVideoOpenMsg() {
        super("SCREENMASKON");
    }

    /**
     * Lets subclasses such as MaskVideoCloseMsg keep these fields under their own type tag.
     */
    public MaskVideoOpenMsg(String type){
        super(type);
    }
}
