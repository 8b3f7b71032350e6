/*
 * Stand-in for the older audio/video call engine of the chat SDK. The app only asks it whether
 * the local camera or microphone is muted; it mutes through the RTC engine, so this one never is.
 * Only the members the app calls.
 */
package com.netease.nimlib.sdk.avchat;

public class AVChatManager {

    private static final AVChatManager INSTANCE = new AVChatManager();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public boolean isLocalVideoMuted() {
        return false;
    }

    public boolean isLocalAudioMuted() {
        return false;
    }
}
