/*
 * COUNT_DOWN message for a channel with a numeric code, a time value, optional button info and
 * display text; toJson wraps it in the type 100 envelope.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.ButtonInfo;

import com.google.gson.annotations.SerializedName;

public class AvCountDownMsg extends BaseCustomMsg {
    @SerializedName("channelid")
    public String channelid;
    @SerializedName("code")
    public int code;
    @SerializedName("time")
    public int time;
    @SerializedName("button")
    public ButtonInfo button;
    @SerializedName("content")
    public String content;

    public AvCountDownMsg() {
        super("COUNT_DOWN");
    }
}
