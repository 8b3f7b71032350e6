/*
 * Reuses the recorded-video player but changes what its button does: instead of leaving the path
 * for another screen, useVideo uploads the file through UserApi.uploadImageVideo behind a loading
 * dialog. initView relabels the title and the button, while playback and the click wiring still
 * come from the inherited init.
 */
package com.draletro.rc.module.mine;

import android.widget.TextView;

import com.draletro.rc.R;
import com.draletro.rc.module.mine.recordvideo.VideoAuthPlayActivity;
import com.rabbit.modellib.data.model.UserUpdateResp;

import app.base.widget.loading.LoadingDialog2;
import app.common.base.util.ToastUtil2;
import app.data.source.api.UserApi;
import app.data.source.net.observer.ResultObserver;

/**
 * Plays the video just recorded (or picked) for the video avatar and uploads it on request; the
 * video avatar then waits for review.
 */
public class ImageVideoActivity extends VideoAuthPlayActivity {

    private LoadingDialog2 loadingDialog;

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.video_avatar);
        ((TextView) findViewById(R.id.tv_use_video)).setText(R.string.upload_video_avatar);
        loadingDialog = new LoadingDialog2(this);
    }

    /**
     * Replaces the parent's store-and-close step, so nothing is written under SELECT_PIC here. The
     * dialog is dismissed on both outcomes, and on error the screen stays open so the same file
     * can be sent again.
     */
    @Override
    protected void useVideo(String videoPath) {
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
    }
}
