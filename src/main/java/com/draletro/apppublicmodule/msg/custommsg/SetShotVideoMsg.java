package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

public class SetShotVideoMsg extends BaseCustomMsg{

    /**
     * shotinterval is a string and must be parsed before any numeric use.
     */
    @c_2("shotinterval")
    public String shotinterval;
    @c_2("channelid")
    public String channelid;

    public SetShotVideoMsg() {
        super("SETSHOTINTERVAL");
    }
}
