package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

public class SwitchMsg extends BaseCustomMsg{

    @c_2("ca")
    public String ca;
    @c_2("dm")
    public String dm;

    /**
     * Type tag switch. Both payload fields are strings.
     */
    public SwitchMsg(){
        super("switch");
    }
}
