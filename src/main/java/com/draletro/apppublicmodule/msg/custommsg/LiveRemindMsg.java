package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

import java.util.List;

/**
 * Type tag REMIND_MSG. to is a single string here, not a list.
 */
public class LiveRemindMsg extends BaseCustomMsg{
    @c_2(value = "icons")
    public List<String> icons;
    @c_2(value = "tipMsg")
    public String tipMsg;
    @c_2(value = "to")
    public String to;

    public LiveRemindMsg(){
        super("REMIND_MSG");
    }

}
