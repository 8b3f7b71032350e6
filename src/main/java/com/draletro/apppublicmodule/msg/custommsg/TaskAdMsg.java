package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

public class TaskAdMsg extends BaseCustomMsg{

    /**
     * gold is a string, not a number. The type tag is fixed at TaskAd.
     */
    @c_2("gold")
    public String gold;
    @c_2("content")
    public String content;



    public TaskAdMsg(String type) {
        super("TaskAd");
    }
}
