/*
 * Message that holds only a command name, which the caller chooses.
 */
package com.draletro.apppublicmodule.msg.custommsg;

public class CustomCmdMsg extends BaseCustomMsg {
    public CustomCmdMsg(String cmd) {
        super(cmd);
    }
}
