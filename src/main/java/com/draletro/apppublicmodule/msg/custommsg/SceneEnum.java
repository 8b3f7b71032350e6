/*
 * Maps the scene strings chat, userinfo, video and audio to constants.
 */
package com.draletro.apppublicmodule.msg.custommsg;

public enum  SceneEnum {
    CHAT("chat"),
    USER_INFO("userinfo"),
    VIDEO("video"),
    AUDIO("audio");

    public String getValue() {
        return value;
    }

    private String value;

    SceneEnum(String value) {
        this.value = value;
    }

    /**
     * Does a case-sensitive linear match on value, and unknown or null input falls back to CHAT.
     * For example, "video" gives VIDEO but "Video" gives CHAT.
     */
    public static SceneEnum getEnum(String value) {
        for (SceneEnum sceneEnum : SceneEnum.values()) {
            if (sceneEnum.getValue().equals(value)) {
                return sceneEnum;
            }
        }
        return CHAT;
    }
}
