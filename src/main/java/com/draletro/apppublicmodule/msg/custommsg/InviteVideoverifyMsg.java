package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

public class InviteVideoverifyMsg extends BaseCustomMsg{

    @c_2("userid")
    public String userid;

    /**
     * Type tag invite_videoverify. The only payload is userid.
     */
    public InviteVideoverifyMsg() {
        super("invite_videoverify");
    }
}
