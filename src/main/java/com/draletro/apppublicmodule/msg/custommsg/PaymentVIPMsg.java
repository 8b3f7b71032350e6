package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

/**
 * 支付VIP，消息
 */
public class PaymentVIPMsg extends BaseCustomMsg {

    @c_2("msg")
    public String msg;
    @c_2("vip")
    public int vip;
    @c_2("href")
    public String href;
    @c_2("recharge")
    public int recharge;
    @c_2("goldcoin")
    public int goldcoin;

    /**
     * Type tag payment_vip. Same fields as PaymentMsg plus the int vip.
     */
    public PaymentVIPMsg(){
        super("payment_vip");
    }
}
