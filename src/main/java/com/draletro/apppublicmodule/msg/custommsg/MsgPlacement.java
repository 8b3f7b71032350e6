/*
 * Message with type "chatroom_top" that wraps a single PlacementInfo read from the info key.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import app.live.module.core.model.room.PlacementInfo;
import com.google.gson.annotations.SerializedName;

public class MsgPlacement extends BaseCustomMsg {

    @SerializedName("info")
    public PlacementInfo info;

    public MsgPlacement() {
        super("chatroom_top");
    }
}
