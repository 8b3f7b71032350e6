/*
 * Message with no fields; its only content is the fixed type "LIVING_LEAVE".
 */
package com.draletro.apppublicmodule.msg.custommsg;

/**
 * 离开房间
 */
public class LiveLeaveMsg extends BaseCustomMsg {
    public LiveLeaveMsg() {
        super("LIVING_LEAVE");
    }
}
