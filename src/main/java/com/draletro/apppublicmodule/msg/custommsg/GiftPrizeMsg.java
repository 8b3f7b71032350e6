package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.gift.GiftReward;

import app.live.module.core.model.gift.PrizeModel;
import e.l.d.a.c_2;

/**
 * 送礼物，中奖消息
 */
public class GiftPrizeMsg extends BaseCustomMsg{

    @c_2("from")
    public String from;
    @c_2("forward")
    public String forward;
    @c_2("reward")
    public GiftReward reward;

    public GiftPrizeMsg(){
        super("GIFT_WINNING");
    }

    /**
     * Returns null for null input. reward is the same instance, not a copy, so changes made
     * through the model show here too.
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
