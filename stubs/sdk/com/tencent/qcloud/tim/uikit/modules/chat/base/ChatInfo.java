/*
 * Stand-in for the chat UI kit's conversation descriptor (an IM SDK module, not served by the
 * registry): what the app hands to a chat screen. Only the members the app calls.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

public class ChatInfo implements Serializable {

    private int type;
    private String id;
    private String chatName;

    public void setType(int type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
