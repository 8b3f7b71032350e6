/*
 * Red-packet message with type "redpacket_normal" carrying the sender id, a scene string and the
 * packet details. toRedpacket turns it into the UserUpdateResp.Redpacket model.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.UserUpdateResp;

import com.google.gson.annotations.SerializedName;

public class RedPacketMsg extends BaseCustomMsg {

    @SerializedName("userid")
    public String userid;
    @SerializedName("scene")
    public String scene;
    @SerializedName("redpacket_id")
    public String redpacketId;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("description")
    public String description;
    @SerializedName("money")
    public String money;

    public RedPacketMsg() {
        super("redpacket_normal");
    }

    /**
     * Copies the id, avatar, nickname, description and money into a new Redpacket. userid and
     * scene are not carried over, and money stays a String with no numeric parsing.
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
