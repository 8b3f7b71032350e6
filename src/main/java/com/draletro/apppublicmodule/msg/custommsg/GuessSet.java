package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

public class GuessSet extends BaseCustomMsg {

    @c_2("guess_set")
    public String guess_set;

    /**
     * The type tag is fixed at guess_setting.
     */
    public GuessSet(String type) {
        super("guess_setting");
    }
}
