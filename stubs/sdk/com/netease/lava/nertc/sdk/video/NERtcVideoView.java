/*
 * Stand-in for the RTC SDK's video renderer (a SurfaceView the engine draws frames into). No
 * engine draws here, so it stays blank, and scaling and release have nothing to act on. Only the
 * members the app calls.
 */
package com.netease.lava.nertc.sdk.video;

import android.content.Context;
import android.view.SurfaceView;

public class NERtcVideoView extends SurfaceView {

    public NERtcVideoView(Context context) {
        super(context);
    }

    public void setScalingType(int type) {
    }

    public void release() {
    }
}
