package com.draletro.rc.module.mine;

import android.widget.TextView;
import android.widget.VideoView;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;
import com.rabbit.modellib.data.model.UserUpdateResp;

import app.base.widget.loading.LoadingDialog2;
import app.common.base.util.ToastUtil2;
import app.data.source.api.UserApi;
import app.data.source.net.observer.ResultObserver;

/**
 * Plays the video just recorded (or picked) for the video avatar and uploads it on request; the
 * video avatar then waits for review.
 */
public class ImageVideoActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_auth_play;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.video_avatar);
    }

    @Override
    public void init() {
        String videoPath = getIntent().getStringExtra("video_path");
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoPath(videoPath);
        videoView.start();
        LoadingDialog2 loadingDialog = new LoadingDialog2(this);
        TextView uploadView = findViewById(R.id.tv_use_video);
        uploadView.setText(R.string.upload_video_avatar);
        uploadView.setOnClickListener(v -> {
            loadingDialog.show();
            UserApi.uploadImageVideo(videoPath).subscribe(new ResultObserver<UserUpdateResp>() {
                @Override
                public void onSuccess(UserUpdateResp resp) {
                    loadingDialog.dismiss();
                    ToastUtil2.showRes(R.string.video_avatar_uploaded);
                    finish();
                }

                @Override
                public void onError(String msg) {
                    loadingDialog.dismiss();
                    ToastUtil2.showText(msg);
                }
            });
        });
    }
}
