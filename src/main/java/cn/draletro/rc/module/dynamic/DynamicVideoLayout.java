/*
 * Wraps a WxPlayer video view and a play icon in a frame, with a WxMediaController attached when
 * the layout is built. playVideo releases any current playback, puts the title on the controller,
 * and then starts the new path. The pause, resume and toggle methods act on the player, and the
 * toggle and click handlers also show the play icon while paused and hide it while playing.
 * releaseVideo frees both the player and the controller.
 */
package cn.draletro.rc.module.dynamic;

import android.app.Activity;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.draletro.rc.R;
import cn.draletro.rc.module.dynamic.wxplayer.WxMediaController;
import cn.draletro.rc.module.dynamic.wxplayer.WxPlayer;

public class DynamicVideoLayout extends FrameLayout {
    @BindView(R.id.videoView)
    public WxPlayer videoView;
    @BindView(R.id.iv_play)
    public ImageView iv_play;
    public Activity activity;
    public WxMediaController mediaController;

    public DynamicVideoLayout(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.item_dynamic_video, this);
        ButterKnife.bind(this, view);
        initController();
    }

    /**
     * The controller must exist before playVideo is called, because playVideo sets the title on
     * it.
     */
    private void initController() {
        mediaController = new WxMediaController(activity);
        videoView.setMediaController(mediaController);
    }

    public void playVideo(String title, String videoUrl) {
        iv_play.setVisibility(View.GONE);
        if (videoView != null) {
            // The previous stream is released before a new path is set, so two sources never play
            // at once.
            videoView.release();
        }
        mediaController.setVideoTitle(title);
        videoView.setVideoPath(videoUrl);
        videoView.play();
    }

    public void pauseVideo() {
        // Calls pause only while the player is playing.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * Unlike togglePlayback, this method leaves the play icon unchanged.
     */
    public void resumeVideo() {
        if (videoView != null) {
            videoView.play();
        }
    }

    public void togglePlayback() {
        if (videoView == null) {
            return;
        }
        if (videoView.isPlaying()) {
            videoView.pause();
            iv_play.setVisibility(View.VISIBLE);
        } else {
            videoView.play();
            iv_play.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.videoView, R.id.iv_play})
    public void onClick(View view) {
        // A tap on the video pauses it and shows the icon, and a tap on the icon resumes playback
        // and hides it.
        switch (view.getId()) {
            case R.id.videoView:
                if (videoView != null) {
                    videoView.pause();
                    iv_play.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_play:
                if (videoView != null) {
                    videoView.play();
                    iv_play.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void releaseVideo() {
        if (videoView != null) {
            videoView.release();
        }
        if (mediaController != null) {
            mediaController.release();
        }
    }
}
