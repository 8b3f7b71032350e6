/*
 * Gift-sending message model that Gson fills from JSON by the keys in its SerializedName
 * annotations, with toGiftModel turning a received message into the GiftModel used by the live
 * module. The sender and recipient arrive as MsgUserInfo objects, the gift as GiftInMsg and any
 * prize as GiftReward. The no-arg constructor fixes the message type to "gift", so every instance
 * built in code carries that type.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.MsgUserInfo;
import com.rabbit.modellib.data.model.gift.GiftInMsg;
import com.rabbit.modellib.data.model.gift.GiftReward;

import app.base.common.util.ListUtils;
import app.live.module.core.model.gift.GiftModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 送礼物，消息
 */
public class GiftChatMsg extends BaseCustomMsg {

    // from_userinfo
    @SerializedName("from_userinfo")
    public MsgUserInfo msgUserInfo;
    @SerializedName("to_userinfo")
    public MsgUserInfo toUserInfo;

    @SerializedName("to")
    public List<String> to;
    @SerializedName("forward")
    public String forward;
    @SerializedName("from")
    public String from;
    @SerializedName("number")
    public int number;
    @SerializedName("multi_amount")
    public int multi_amount;
    @SerializedName("gift")
    public GiftInMsg gift;
    @SerializedName("reward")
    public GiftReward reward;
    @SerializedName("type")
    public int type;
    @SerializedName("streams_id")
    public String streams_id;


    public GiftChatMsg() {
        super("gift");
    }

    /**
     * Returns null for a null message; otherwise msgUserInfo, toUserInfo and gift must all be
     * non-null, or the field reads throw NullPointerException. forward, from, type and streams_id
     * are not carried over, and time is the local clock at conversion, not a value from the
     * message.
     */
    public static GiftModel toGiftModel(GiftChatMsg giftChatMsg) {
        if (giftChatMsg == null) return null;
        GiftModel model = new GiftModel();
        model.userId = giftChatMsg.msgUserInfo.userid;
        model.nickname = giftChatMsg.msgUserInfo.nickname;
        model.avatar = giftChatMsg.msgUserInfo.avatar;
        model.toNickname = giftChatMsg.toUserInfo.nickname;
        model.number = giftChatMsg.number;
        model.multiAmount = giftChatMsg.multi_amount;
        model.src = giftChatMsg.gift.src;
        model.to = ListUtils.join(giftChatMsg.to);
        model.id = giftChatMsg.gift.id;
        model.name = giftChatMsg.gift.name;
        model.reward = giftChatMsg.reward;
        model.time = System.currentTimeMillis();
        model.animType = giftChatMsg.gift.animType;
        return model;
    }
}
