package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

/**
 * 支付，消息
 */
public class PaymentMsg extends BaseCustomMsg {

    @c_2("msg")
    public String msg;
    @c_2("href")
    public String href;
    @c_2("recharge")
    public int recharge;
    @c_2("goldcoin")
    public int goldcoin;

    /**
     * Type tag payment. PaymentVIPMsg has these same fields plus vip.
     */
    public PaymentMsg(){
        super("payment");
    }
}
