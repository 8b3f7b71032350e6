/*
 * Tip message with type "TIPS_TEXT" holding a style string, the text and an optional TipsIcon.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class TipsTextMsg extends BaseCustomMsg {

    @SerializedName("style")
    public String style;
    @SerializedName("msg")
    public String msg;
    @SerializedName("icon")
    public TipsIcon icon;

    public TipsTextMsg() {
        super("TIPS_TEXT");
    }

    /**
     * Holds an icon url with a width and height read from w and h as strings, so readers must
     * parse them before numeric use.
     */
    public static class TipsIcon {
        @SerializedName("url")
        public String url;
        @SerializedName("w")
        public String width;
        @SerializedName("h")
        public String height;
    }
}
