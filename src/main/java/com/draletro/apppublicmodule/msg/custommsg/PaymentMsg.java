/*
 * Payment message with type "payment" carrying a text, an href and two int amounts, recharge and
 * goldcoin, which default to 0.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 支付，消息
 */
public class PaymentMsg extends BaseCustomMsg {

    @SerializedName("msg")
    public String msg;
    @SerializedName("href")
    public String href;
    @SerializedName("recharge")
    public int recharge;
    @SerializedName("goldcoin")
    public int goldcoin;

    public PaymentMsg(){
        super("payment");
    }
}
