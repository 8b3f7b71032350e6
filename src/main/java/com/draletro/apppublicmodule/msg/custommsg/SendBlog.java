/*
 * Message carrying a VideoPost under the blogdetail key.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import app.message.model.VideoPost;
import com.google.gson.annotations.SerializedName;

public class SendBlog extends BaseCustomMsg {
    @SerializedName("blogdetail")
    public VideoPost blogdetail;

    /**
     * The type is always "userblog", whatever the argument is.
     */
    public SendBlog(String type) {
        super("userblog");
    }
}
