/*
 * Rich-text message with type "RICH_TEXT" combining an image, a text, an href and a ChatUserInfo.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import app.live.module.core.model.room.ChatUserInfo;
import com.google.gson.annotations.SerializedName;

public class RichTextMsg extends BaseCustomMsg {

    @SerializedName("image")
    public String image;
    @SerializedName("msg")
    public String msg;
    @SerializedName("userinfo")
    public ChatUserInfo userinfo;
    @SerializedName("href")
    public String href;

    public RichTextMsg() {
        super("RICH_TEXT");
    }
}
