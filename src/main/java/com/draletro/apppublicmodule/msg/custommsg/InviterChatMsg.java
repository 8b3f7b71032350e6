/*
 * Message with type "chatinviter" carrying one userid.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class InviterChatMsg extends BaseCustomMsg {

    @SerializedName("userid")
    public String userid;

    /**
     * Whatever string is passed, the type set is "chatinviter".
     */
    public InviterChatMsg(String type) {
        super("chatinviter");
    }
}
