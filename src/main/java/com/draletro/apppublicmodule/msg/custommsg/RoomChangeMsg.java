package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

public class RoomChangeMsg extends BaseCustomMsg {

    /**
     * The key is all lowercase msgroomname, though the field is camelCase.
     */
    @c_2("msgroomname")
    public String msgRoomName;

    public RoomChangeMsg() {
        super("MSGROOMNAME");
    }
}
