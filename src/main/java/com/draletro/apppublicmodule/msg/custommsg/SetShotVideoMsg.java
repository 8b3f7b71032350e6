/*
 * Message with type "SETSHOTINTERVAL" giving a channel id and a shot interval, with the interval
 * kept as an unparsed string.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class SetShotVideoMsg extends BaseCustomMsg{

    @SerializedName("shotinterval")
    public String shotinterval;
    @SerializedName("channelid")
    public String channelid;

    public SetShotVideoMsg() {
        super("SETSHOTINTERVAL");
    }
}
