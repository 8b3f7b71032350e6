package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.ButtonInfo;
import com.rabbit.modellib.data.model.ErrorDialogInfo;

import e.l.d.a.c_2;

/**
 * 全局提示
 */
public class GlobalTipsMsg extends BaseCustomMsg {

    @c_2("code")
    public int code;
    @c_2("content")
    public String content;
    @c_2("button")
    public ButtonInfo button;
    @c_2("data_err")
    public ErrorDialogInfo data_err;

    /**
     * Type tag SYSTEM_PROMPT. code is an int here, while LiveCloseMsg and LiveKickOutMsg keep code
     * as a string.
     */
    public GlobalTipsMsg(){
        super("SYSTEM_PROMPT");
    }
}
