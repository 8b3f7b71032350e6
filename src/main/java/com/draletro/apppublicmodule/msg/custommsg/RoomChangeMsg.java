/*
 * Message with type "MSGROOMNAME" carrying a room name read from the msgroomname key.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class RoomChangeMsg extends BaseCustomMsg {

    @SerializedName("msgroomname")
    public String msgRoomName;

    public RoomChangeMsg() {
        super("MSGROOMNAME");
    }
}
