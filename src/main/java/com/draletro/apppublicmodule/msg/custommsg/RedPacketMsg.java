package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.UserUpdateResp;

import e.l.d.a.c_2;

public class RedPacketMsg extends BaseCustomMsg {

    @c_2("userid")
    public String userid;
    @c_2("scene")
    public String scene;
    @c_2("redpacket_id")
    public String redpacketId;
    @c_2("avatar")
    public String avatar;
    @c_2("nickname")
    public String nickname;
    @c_2("description")
    public String description;
    @c_2("money")
    public String money;

    public RedPacketMsg() {
        super("redpacket_normal");
    }

    /**
     * Builds a new Redpacket on each call. userid and scene are not copied, and money stays a
     * string.
     */
    public UserUpdateResp.Redpacket toRedpacket() {
        UserUpdateResp.Redpacket redpacket = new UserUpdateResp.Redpacket();
        redpacket.redpacketId = this.redpacketId;
        redpacket.avatar = this.avatar;
        redpacket.nickname = this.nickname;
        redpacket.description = this.description;
        redpacket.money = this.money;
        return redpacket;
    }
}
