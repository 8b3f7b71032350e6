package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

import java.util.List;

/**
 * Extends CustomCmdMsg rather than BaseCustomMsg. userids can name several users at once.
 */
public class TeamKickOutMsg extends CustomCmdMsg {

    @c_2("msgroomid")
    public String msgroomid;//  根据msgroomid就可知道是哪间房
    @c_2("userids")
    public List<String> userids; //被踢出的用户的id的列表
    @c_2("msg")
    public String msg;

    public TeamKickOutMsg() {
        super("room_admin_out");
    }
}
