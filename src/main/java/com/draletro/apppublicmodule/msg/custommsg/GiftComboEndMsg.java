package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.MsgUserInfo;
import com.rabbit.modellib.data.model.gift.GiftInMsg;

import e.l.d.a.c_2;

import java.util.List;

/**
 * Type GIFT_MULTI_END. Has the same sender, to, number, multi_amount and gift fields as
 * GiftChatMsg, but no reward or to_userinfo.
 */
public class GiftComboEndMsg extends BaseCustomMsg {

    // from_userinfo
    @c_2("from_userinfo")
    public MsgUserInfo msgUserInfo;


    @c_2("to")
    public List<String> to;
    @c_2("forward")
    public String forward;
    @c_2("from")
    public String from;
    @c_2("number")
    public int number;
    @c_2("multi_amount")
    public int multi_amount;
    @c_2("gift")
    public GiftInMsg gift;

    public GiftComboEndMsg() {
        super("GIFT_MULTI_END");
    }
}
