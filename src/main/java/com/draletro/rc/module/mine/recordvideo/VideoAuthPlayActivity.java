/*
 * Plays the file named by the "video_path" extra as soon as the screen starts, and hands that path
 * to useVideo when the use button is tapped. Subclasses override useVideo to act on the path in
 * their own way; this version stores the path and closes.
 */
package com.draletro.rc.module.mine.recordvideo;

import android.widget.VideoView;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.baselibs.utils.PropertiesUtil;
import com.draletro.rc.R;

/**
 * Plays the recorded verification video. Using it leaves its path under SELECT_PIC, where the
 * verification screen reads it when the recorder returns.
 */
public class VideoAuthPlayActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_auth_play;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.video_auth_video);
    }

    @Override
    public void init() {
        String videoPath = getIntent().getStringExtra("video_path");
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(videoPath);
        videoView.start();
        findViewById(R.id.tv_use_video).setOnClickListener(v -> useVideo(videoPath));
    }

    protected void useVideo(String videoPath) {
        // No activity result is set, so the path reaches the caller only through this stored
        // value, which must be written before finish().
        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.SELECT_PIC, videoPath);
        finish();
    }
}
