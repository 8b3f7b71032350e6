/*
 * Carries one barrage entry, read from the JSON key giftbarrage, under a command name the caller
 * chooses.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.BarrageInfo;

import com.google.gson.annotations.SerializedName;

public class BarrageMsg extends BaseCustomMsg {
    @SerializedName("giftbarrage")
    public BarrageInfo barrage;

    public BarrageMsg(String cmd) {
        super(cmd);
    }
}
