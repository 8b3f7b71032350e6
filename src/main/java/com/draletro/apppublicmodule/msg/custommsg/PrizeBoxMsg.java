/*
 * Message with no fields whose type is whatever string the caller passes.
 */
package com.draletro.apppublicmodule.msg.custommsg;

public class PrizeBoxMsg extends BaseCustomMsg {
    public PrizeBoxMsg(String type) {
        super(type);
    }
}
