/*
 * Subclass of MaskVideoOpenMsg that keeps all its fields but sets the type "SCREENMASKOFF".
 */
package com.draletro.apppublicmodule.msg.custommsg;

/**
 * 主播关闭本地保护，消息
 */
public class MaskVideoCloseMsg extends MaskVideoOpenMsg {
    public MaskVideoCloseMsg() {
        super("SCREENMASKOFF");
    }
}
