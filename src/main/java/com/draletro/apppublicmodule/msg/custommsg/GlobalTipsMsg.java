/*
 * Global prompt message with type "SYSTEM_PROMPT" carrying a numeric code, text content, a
 * ButtonInfo and an ErrorDialogInfo read from the data_err key. When the code key is absent, Gson
 * leaves code at 0.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.ButtonInfo;
import com.rabbit.modellib.data.model.ErrorDialogInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 全局提示
 */
public class GlobalTipsMsg extends BaseCustomMsg {

    @SerializedName("code")
    public int code;
    @SerializedName("content")
    public String content;
    @SerializedName("button")
    public ButtonInfo button;
    @SerializedName("data_err")
    public ErrorDialogInfo data_err;

    public GlobalTipsMsg(){
        super("SYSTEM_PROMPT");
    }
}
