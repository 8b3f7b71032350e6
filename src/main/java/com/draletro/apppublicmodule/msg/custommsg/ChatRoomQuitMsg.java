/*
 * CHATROOM_QUIT message naming a room and a streams id; the Java field roomId maps to the JSON key
 * roomid.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ChatRoomQuitMsg extends BaseCustomMsg {
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("streams_id")
    public String streams_id;

    public ChatRoomQuitMsg() {
        super("CHATROOM_QUIT");
    }
}
