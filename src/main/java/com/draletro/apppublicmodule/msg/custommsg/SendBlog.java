package com.draletro.apppublicmodule.msg.custommsg;

import app.message.model.VideoPost;
import e.l.d.a.c_2;

public class SendBlog extends BaseCustomMsg {
    @c_2("blogdetail")
    public VideoPost blogdetail;

    /**
     * The type tag is fixed at userblog. The payload is a VideoPost.
     */
    public SendBlog(String type) {
        super("userblog");
    }
}
