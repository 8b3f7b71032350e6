/*
 * Message with the fixed type "invite_videoverify" that carries only a userid read from the userid
 * key.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class InviteVideoverifyMsg extends BaseCustomMsg{

    @SerializedName("userid")
    public String userid;

    public InviteVideoverifyMsg() {
        super("invite_videoverify");
    }
}
