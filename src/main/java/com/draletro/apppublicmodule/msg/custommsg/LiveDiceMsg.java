package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.MsgUserInfo;

import e.l.d.a.c_2;

/**
 *
 * 投掷骰子，消息
 */
public class LiveDiceMsg extends BaseCustomMsg {

    //from_userinfo
    @c_2("from_userinfo")
    public MsgUserInfo fromUser;


    @c_2("to")
    public String to;
    @c_2("from")
    public String from;
    /**
     * dicePoint is an int. Its key is camelCase and must match exactly.
     */
    @c_2("dicePoint")
    public int dicePoint;
    //type
    @c_2("type")
    public String type;
    //msg
    @c_2("msg")
    public String msg;



    public LiveDiceMsg(){
        super("LIVE_DICE");
    }
}
