/*
 * Wraps a platform VideoView built in code; setVideoPath, play, pause, isPlaying and release pass
 * straight to it, while setMediaController swaps the overlay bar.
 */
package cn.draletro.rc.module.dynamic.wxplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A video cell: the platform player fills it, and the media controller, when set, lies over its
 * top edge.
 */
public class WxPlayer extends FrameLayout {

    private final VideoView videoView;

    private WxMediaController mediaController;

    public WxPlayer(Context context) {
        this(context, null);
    }

    public WxPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        // The video is added first, so a controller added later draws above it, because a
        // FrameLayout draws its children in order.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setMediaController(WxMediaController controller) {
        // The previous controller is removed before the new one is added, so at most one
        // controller is ever a child; passing null only removes the current one.
        if (mediaController != null) {
            removeView(mediaController);
        }
        mediaController = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public void setVideoPath(String path) {
        videoView.setVideoPath(path);
    }

    public void play() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public void release() {
        // Stops playback; the VideoView stays a child of this frame.
        videoView.stopPlayback();
    }
}
