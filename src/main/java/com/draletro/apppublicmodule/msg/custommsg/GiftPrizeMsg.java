/*
 * Prize-won message with type "GIFT_WINNING", whose toPrizeModel copies its sender, forward value
 * and reward into a PrizeModel.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.gift.GiftReward;

import app.live.module.core.model.gift.PrizeModel;
import com.google.gson.annotations.SerializedName;

/**
 * 送礼物，中奖消息
 */
public class GiftPrizeMsg extends BaseCustomMsg{

    @SerializedName("from")
    public String from;
    @SerializedName("forward")
    public String forward;
    @SerializedName("reward")
    public GiftReward reward;

    public GiftPrizeMsg(){
        super("GIFT_WINNING");
    }

    /**
     * Null in gives null out; the reward object is shared by reference, so changes made through
     * the model are seen by the message too.
     */
    public static PrizeModel toPrizeModel(GiftPrizeMsg giftPrizeMsg){
        if(giftPrizeMsg == null) return null;
        PrizeModel model = new PrizeModel();
        model.forward = giftPrizeMsg.forward;
        model.from = giftPrizeMsg.from;
        model.reward = giftPrizeMsg.reward;
        return model;
    }
}
