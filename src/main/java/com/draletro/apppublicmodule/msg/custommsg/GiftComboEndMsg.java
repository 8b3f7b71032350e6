/*
 * Gift-combo-end message built with the fixed type "GIFT_MULTI_END". Its fields mirror the sender,
 * recipient list, count, multiplier and gift of GiftChatMsg. It has no recipient user info, reward
 * or conversion method, so readers use the fields directly.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.MsgUserInfo;
import com.rabbit.modellib.data.model.gift.GiftInMsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftComboEndMsg extends BaseCustomMsg {

    // from_userinfo
    @SerializedName("from_userinfo")
    public MsgUserInfo msgUserInfo;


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

    public GiftComboEndMsg() {
        super("GIFT_MULTI_END");
    }
}
