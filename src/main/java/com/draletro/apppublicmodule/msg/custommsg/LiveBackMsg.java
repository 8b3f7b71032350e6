/*
 * Message with no fields; its only content is the fixed type "LIVING_BACK".
 */
package com.draletro.apppublicmodule.msg.custommsg;

/**
 * 进入直播间，消息
 */
public class LiveBackMsg extends BaseCustomMsg {
    public LiveBackMsg() {
        super("LIVING_BACK");
    }
}
