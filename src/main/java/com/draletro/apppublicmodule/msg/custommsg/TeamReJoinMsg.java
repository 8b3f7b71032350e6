package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

/**
 * Extends CustomCmdMsg like TeamKickOutMsg. msgroomid is its only payload.
 */
public class TeamReJoinMsg extends CustomCmdMsg {

    @c_2("msgroomid")
    public String msgroomid;    //未正常退出的用户所在房间的id

    public TeamReJoinMsg() {
        super("room_abnormal_out");
    }
}
