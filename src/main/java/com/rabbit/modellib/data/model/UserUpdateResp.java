/*
 * redpacket stays null when the reply carries none, so callers must check it before use.
 */
package com.rabbit.modellib.data.model;

import java.io.Serializable;

/**
 * The server's answer to a profile update; it may carry a red packet for the user.
 */
public class UserUpdateResp implements Serializable {
    public Redpacket redpacket;

    public static class Redpacket implements Serializable {
        public String redpacketId;
        public String money;
        public String content;
        public String avatar;
        public String nickname;
        public String description;
        /**
         * Uses the same ButtonInfo type as the server-defined dialogs.
         */
        public ButtonInfo button;
    }
}
