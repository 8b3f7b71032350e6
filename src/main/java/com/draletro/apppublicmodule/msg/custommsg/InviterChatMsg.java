package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

public class InviterChatMsg extends BaseCustomMsg {

    @c_2("userid")
    public String userid;

    /**
     * The type tag is fixed at chatinviter.
     */
    public InviterChatMsg(String type) {
        super("chatinviter");
    }
}
