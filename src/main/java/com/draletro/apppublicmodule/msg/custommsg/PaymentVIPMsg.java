/*
 * VIP payment message with type "payment_vip". It has the same fields as PaymentMsg plus an int
 * vip, but it does not extend PaymentMsg, so the shared fields must be changed in both classes.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 支付VIP，消息
 */
public class PaymentVIPMsg extends BaseCustomMsg {

    @SerializedName("msg")
    public String msg;
    @SerializedName("vip")
    public int vip;
    @SerializedName("href")
    public String href;
    @SerializedName("recharge")
    public int recharge;
    @SerializedName("goldcoin")
    public int goldcoin;

    public PaymentVIPMsg(){
        super("payment_vip");
    }
}
