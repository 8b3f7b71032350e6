/*
 * Screen-mask message holding a text, a channel id and a user id. The no-arg constructor sets
 * "SCREENMASKON", while the String constructor lets MaskVideoCloseMsg reuse these fields under its
 * own type.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 打开本地保护，消息
 */
public class MaskVideoOpenMsg extends BaseCustomMsg{

    @SerializedName("msg")
    public String msg;
    @SerializedName("channelid")
    public String channelid;
    @SerializedName("userid")
    public String userid;

    public MaskVideoOpenMsg() {
        super("SCREENMASKON");
    }

    public MaskVideoOpenMsg(String type){
        super(type);
    }
}
