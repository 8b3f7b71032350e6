/*
 * TEXT message with a body; refer starts as userhi, so it appears in the JSON unless it is
 * cleared.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ChatTextMsg extends BaseCustomMsg {
    @SerializedName("msg")
    public String msg;
    @SerializedName("refer")
    public String refer = "userhi";

    public ChatTextMsg() {
        super("TEXT");
    }
}
