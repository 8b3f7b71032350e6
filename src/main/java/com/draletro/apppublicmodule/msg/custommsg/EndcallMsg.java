/*
 * endcall message for a channel with a numeric code, text and optional button info, shaped like
 * AvCountDownMsg without time and with msg in place of content.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.ButtonInfo;

import com.google.gson.annotations.SerializedName;

public class EndcallMsg extends BaseCustomMsg {
    @SerializedName("channelid")
    public String channelid;
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("button")
    public ButtonInfo button;
    public EndcallMsg() {
        super("endcall");
    }
}
