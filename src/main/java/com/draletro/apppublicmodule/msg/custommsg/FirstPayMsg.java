/*
 * Message whose command is set to firstPaySuccess.
 */
package com.draletro.apppublicmodule.msg.custommsg;

public class FirstPayMsg extends BaseCustomMsg {
    public FirstPayMsg(String cmd) {
        super("firstPaySuccess");
    }
}
