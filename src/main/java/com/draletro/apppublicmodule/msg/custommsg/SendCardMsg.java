/*
 * Message with no fields whose type is always "SendCardNoGuard", whatever string the constructor
 * receives.
 */
package com.draletro.apppublicmodule.msg.custommsg;

public class SendCardMsg extends BaseCustomMsg{
    public SendCardMsg(String type) {
        super("SendCardNoGuard");
    }
}
