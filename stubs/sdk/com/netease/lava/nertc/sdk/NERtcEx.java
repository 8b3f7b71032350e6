/*
 * Stand-in for the RTC engine's entry (a device SDK: camera capture, encoding, the call's media
 * channel). No engine runs here: each call is taken and answered 0 (success), and no media flows.
 * Only the members the app calls, and localCanvas() for tests.
 */
package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;

public class NERtcEx {

    private static final NERtcEx INSTANCE = new NERtcEx();

    private NERtcVideoView localCanvas;

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    public int setupLocalVideoCanvas(NERtcVideoView render) {
        localCanvas = render;
        return 0;
    }

    /** For tests: the render the local video was last set up on, or null. */
    public NERtcVideoView localCanvas() {
        return localCanvas;
    }

    public int setupRemoteVideoCanvas(NERtcVideoView render, long uid) {
        return 0;
    }

    public int enableLocalVideo(boolean enable) {
        return 0;
    }

    public int muteLocalVideoStream(boolean mute) {
        return 0;
    }

    public int muteLocalAudioStream(boolean mute) {
        return 0;
    }

    public int startVideoPreview() {
        return 0;
    }
}
