package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

public class TipsTextMsg extends BaseCustomMsg {

    @c_2("style")
    public String style;
    @c_2("msg")
    public String msg;
    @c_2("icon")
    public TipsIcon icon;

    public TipsTextMsg() {
        super("TIPS_TEXT");
    }

    public static class TipsIcon {
        @c_2("url")
        public String url;
        /**
         * Width and height arrive as strings under keys w and h. Parse them before using them for
         * sizing.
         */
        @c_2("w")
        public String width;
        @c_2("h")
        public String height;
    }
}
