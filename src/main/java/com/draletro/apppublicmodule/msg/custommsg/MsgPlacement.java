package com.draletro.apppublicmodule.msg.custommsg;

import app.live.module.core.model.room.PlacementInfo;
import e.l.d.a.c_2;

public class MsgPlacement extends BaseCustomMsg {

    @c_2("info")
    public PlacementInfo info;

    /**
     * Type tag chatroom_top. The whole payload sits in info.
     */
    public MsgPlacement() {
        super("chatroom_top");
    }
}
