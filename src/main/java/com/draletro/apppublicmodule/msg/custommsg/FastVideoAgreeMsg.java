/*
 * Message with a command name the caller chooses and a channel id, read from the camel-case key
 * channelId rather than channelid.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class FastVideoAgreeMsg extends BaseCustomMsg {
    @SerializedName("channelId")
    public String channelId;

    public FastVideoAgreeMsg(String cmd) {
        super(cmd);
    }
}
