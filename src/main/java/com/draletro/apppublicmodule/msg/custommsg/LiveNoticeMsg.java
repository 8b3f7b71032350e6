/*
 * Room-notice message with type "live_notice" carrying the text, a color string and an href, all
 * kept as raw strings.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 直播间公告，消息
 */
public class LiveNoticeMsg extends BaseCustomMsg{

    @SerializedName("msg")
    public String msg;
    @SerializedName("color")
    public String color;
    @SerializedName("href")
    public String href;

    public LiveNoticeMsg() {
        super("live_notice");
    }
}
