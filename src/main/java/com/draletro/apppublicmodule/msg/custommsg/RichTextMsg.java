package com.draletro.apppublicmodule.msg.custommsg;

import app.live.module.core.model.room.ChatUserInfo;
import e.l.d.a.c_2;

public class RichTextMsg extends BaseCustomMsg {

    @c_2("image")
    public String image;
    @c_2("msg")
    public String msg;
    @c_2("userinfo")
    public ChatUserInfo userinfo;
    @c_2("href")
    public String href;

    /**
     * Type tag RICH_TEXT. userinfo uses ChatUserInfo, as TeamJoinMsg does.
     */
    public RichTextMsg() {
        super("RICH_TEXT");
    }
}
