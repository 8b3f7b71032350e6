/*
 * chatctrl message whose whole payload is one send-message info object under the key send_msg.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.msg.SendMsgInfo;

import com.google.gson.annotations.SerializedName;

public class ChatctrlMsg extends BaseCustomMsg {
    @SerializedName("send_msg")
    public SendMsgInfo send_msg;

    public ChatctrlMsg() {
        super("chatctrl");
    }
}
