/*
 * Like message with no fields; its fixed type is the mixed-case string "Living_Like".
 */
package com.draletro.apppublicmodule.msg.custommsg;

/**
 * 点赞，消息
 */
public class LiveLikeMsg extends BaseCustomMsg{

    public LiveLikeMsg(){
        super("Living_Like");
    }
}
