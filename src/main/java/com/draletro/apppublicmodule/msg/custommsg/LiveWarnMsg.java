/*
 * Warning message with type "LIVE_WARNING" giving the text and its background and text colors as
 * strings. It also carries an opacity as a float, which is 0 when the key is absent.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 直播警告，消息
 */
public class LiveWarnMsg extends BaseCustomMsg{

    @SerializedName("msg")
    public String msg;
    @SerializedName("bgcolor")
    public String bgcolor;
    @SerializedName("opacity")
    public float opacity;
    @SerializedName("color")
    public String color;

    public LiveWarnMsg() {
        super("LIVE_WARNING");
    }
}
