/*
 * endmicrophone message with text; the field roomId is filled from the JSON key channelid, not
 * from roomid.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ClubCloseMicMsg extends BaseCustomMsg {
    @SerializedName("msg")
    public String msg;
    @SerializedName("channelid")
    public String roomId;

    public ClubCloseMicMsg() {
        super("endmicrophone");
    }
}
