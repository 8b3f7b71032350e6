/*
 * Co-streaming message that names the sender, the sender's MsgUserInfo, the recipient, a link-type
 * string and an int position.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.MsgUserInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 连麦，消息
 */
public class LiveLinkMsg extends BaseCustomMsg {

    @SerializedName("from")
    public String from;
    @SerializedName("from_userinfo")
    public MsgUserInfo from_userinfo;
    @SerializedName("to")
    public String to;
    @SerializedName("linkType")
    public String linkType;
    @SerializedName("position")
    public int position;

    public LiveLinkMsg() {
        super("Living_PushVideo");
    }

    /**
     * Builds the same set of fields under a type the caller chooses; the no-arg constructor fixes
     * the type to "Living_PushVideo" instead.
     */
    public LiveLinkMsg(String type) {
        super(type);
    }
}
