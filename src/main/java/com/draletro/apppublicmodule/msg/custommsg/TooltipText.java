package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

public class TooltipText extends BaseCustomMsg {

    @c_2("position")
    public String position;
    @c_2("msg")
    public String msg;

    /**
     * The type tag is fixed at TOOLTIP_TEXT. The payload is position and msg.
     */
    public TooltipText(String type) {
        super("TOOLTIP_TEXT");
    }
}
