/*
 * Dice-roll message with type "LIVE_DICE" naming the sender, both as an id and as MsgUserInfo, and
 * the recipient, with the rolled point as an int. It also has a String field of its own named
 * type, read from the JSON "type" key.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.MsgUserInfo;

import com.google.gson.annotations.SerializedName;

/**
 *
 * 投掷骰子，消息
 */
public class LiveDiceMsg extends BaseCustomMsg {

    //from_userinfo
    @SerializedName("from_userinfo")
    public MsgUserInfo fromUser;


    @SerializedName("to")
    public String to;
    @SerializedName("from")
    public String from;
    @SerializedName("dicePoint")
    public int dicePoint;
    //type
    @SerializedName("type")
    public String type;
    //msg
    @SerializedName("msg")
    public String msg;



    public LiveDiceMsg(){
        super("LIVE_DICE");
    }
}
