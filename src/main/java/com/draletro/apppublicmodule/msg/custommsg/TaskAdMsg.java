/*
 * Message carrying gold and content, both as strings.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class TaskAdMsg extends BaseCustomMsg{

    @SerializedName("gold")
    public String gold;
    @SerializedName("content")
    public String content;



    /**
     * Sets the type "TaskAd" no matter what string is passed.
     */
    public TaskAdMsg(String type) {
        super("TaskAd");
    }
}
