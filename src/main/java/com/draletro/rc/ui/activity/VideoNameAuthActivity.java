/*
 * Runs a two-part identity check: the user picks an avatar image and records a video, and commit
 * then uploads the avatar, updates the profile with its URL, and only after that uploads the
 * video. Results from the pickers arrive in onActivityResult, which fills avatarPath and
 * videoThumbnail. onClick refuses to submit until both are set. The loading dialog shown at the
 * start of the upload chain stays up until an error dismisses it or the video upload succeeds and
 * the activity finishes.
 */
package com.draletro.rc.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.baselibs.base.BaseDialogFragment;
import com.draletro.baselibs.utils.PropertiesUtil;
import com.draletro.rc.R;
import com.draletro.rc.dialog.SelectPhotoDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import app.common.widget.dialog.LoadingDialog;
import com.rabbit.modellib.data.model.UserUpdateResp;

import app.core.base.permission.PermissionHelper;
import app.core.common.utils.ImageLoader;
import app.common.base.util.ToastUtil2;
import app.navigation.IntentLauncher;
import app.data.source.net.observer.ResultObserver;
import app.model.api.net.response.SendCodeResult;
import app.model.api.service.AuthApi;
import app.data.source.api.UserApi;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 视频真人认证
 */
public class VideoNameAuthActivity extends BaseActivity implements BaseDialogFragment.ResultListener {

    @BindView(R.id.iv_pic1)
    public ImageView ivPic1;

    @BindView(R.id.name_video_one)
    public ImageView name_video_one;
    /**
     * Compressed path of the chosen avatar; while it is empty or null, commit only shows a toast.
     */
    private String avatarPath;
    private String videoPath;
    /**
     * Preview frame of the recorded video. The commit check tests this bitmap, not videoPath. It
     * is recycled in onDestroy.
     */
    private Bitmap videoThumbnail;
    /**
     * init overwrites this default with the intent extra, which may be null; the TextUtils.isEmpty
     * check in uploadVideo treats null and empty alike.
     */
    private String jumpTag = "";//跳转标记，非空时认证成功后回传结果
    private List<LocalMedia> selectedMedia;
    private LoadingDialog loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_name;
    }

    @Override
    public void init() {
        jumpTag = getIntent().getStringExtra("jump_tag");
        loadingDialog = new LoadingDialog(this);
    }

    @Override
    public void initView() {
        getTitleBar().setTitle("真人认证").setLeftClickListener(v -> finish());
    }

    //选择视频和图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 100 the video path is read from the SELECT_PIC preference rather than from
        // the returned Intent, and resultCode is not checked. The preview is replaced only when a
        // frame can be extracted.
        if (requestCode == 100) {
            videoPath = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SELECT_PIC, "");
            if (extractVideoFrame() != null) {
                videoThumbnail = extractVideoFrame();
                name_video_one.setImageBitmap(videoThumbnail);
            }
        } else {
            if (resultCode == RESULT_OK && data != null) {
                if (requestCode == MediaSelectorUtil.REQUEST_CODE) {
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // Each selected item overwrites avatarPath and the preview, so with several
                    // items the last one's compressed path is the one uploaded.
                    for (LocalMedia it : selectedMedia) {
                        ImageLoader.getInstance().load(it.getCompressPath(), ivPic1);
                        avatarPath = it.getCompressPath();
                    }
                }
            }
        }
    }

    @OnClick({R.id.name_head, R.id.btn_commit, R.id.name_video})
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.name_head) {
            SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog();
            selectPhotoDialog.setResultListener(this).show(getSupportFragmentManager(), null);
        } else if (viewId == R.id.name_video) {
            requestLiveVideoPermission();
        } else if (viewId == R.id.btn_commit) {
            // The checks run in order, so with nothing picked the user is asked for the avatar
            // first. Submission starts only when both an avatar path and a video frame exist.
            if (TextUtils.isEmpty(avatarPath)) {
                ToastUtil2.show("请选择您的头像！");
            } else if (videoThumbnail == null) {
                ToastUtil2.show("请选择视频！");
            } else {
                submitAuth();
            }

        }
    }

    private void submitAuth() {
        uploadAvatar(avatarPath);
    }

    /**
     * Opens the video recorder only after camera permission is granted; the recording is picked up
     * in onActivityResult.
     */
    private void requestLiveVideoPermission() {
        PermissionHelper.requestCameraPermission(this, getString(R.string.live_video_target), new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                IntentLauncher.openVideoRecordForResultDefault(VideoNameAuthActivity.this);
            }
        });
    }

    /**
     * Reached from onDialogResult. Once storage permission is granted the selector opens, and its
     * result is read in onActivityResult's MediaSelectorUtil.REQUEST_CODE branch.
     */
    private void requestAvatarPermission() {
        PermissionHelper.requestStoragePermission(this, getString(R.string.local_upload_head_target), new PermissionHelper.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                MediaSelectorUtil.selectAvatar(VideoNameAuthActivity.this, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the preview bitmap's pixels, so the image view must not draw it after this point.
        if (videoThumbnail != null) {
            videoThumbnail.recycle();
        }
    }

    /**
     * 提取视频第一帧
     */
    public Bitmap extractVideoFrame() {
        // Asks for the sync frame closest to 1 microsecond, which is the video's first keyframe.
        // Returns null when the path is rejected with IllegalArgumentException, and the retriever
        // is released on every path through the method.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoPath != null) {
                retriever.setDataSource(videoPath);
            }
            return retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void uploadAvatar(String path) {
        loadingDialog.show();
        // Uploads the image file, then zips the profile update with Single.just(imageUrl) so the
        // URL passes through once the update succeeds. A failure in either step goes to onError.
        UserApi.uploadImage(path)
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(final String imageUrl) throws Exception {
                        return Single.zip(UserApi.updateAvatar(imageUrl),
                                Single.just(imageUrl), new BiFunction<UserUpdateResp, String, String>() {
                                    @Override
                                    public String apply(UserUpdateResp userUpdateResp, String imageUrl) throws Exception {
                                        return imageUrl;
                                    }
                                });
                    }
                }).subscribe(new ResultObserver<String>() {

            @Override
            public void onSuccess(String o) {
                // The video upload starts only after the avatar chain succeeds, with the loading
                // dialog still shown.
                startVideoUpload(VideoNameAuthActivity.this);
            }

            @Override
            public void onError(String msg) {
                // Error paths dismiss the dialog so that commit can be pressed again.
                Toast.makeText(VideoNameAuthActivity.this, msg, Toast.LENGTH_LONG).show();
                getLoadingDialog(VideoNameAuthActivity.this).dismiss();
            }
        });
    }

    public static void startVideoUpload(VideoNameAuthActivity activity) {
        activity.uploadVideo();
    }

    private void uploadVideo() {
        Log.d("wwwwdd", "uploadVideo: " + videoPath);
        AuthApi.uploadAuthVideo(new File(videoPath)).subscribe(new ResultObserver<SendCodeResult>() {
            @Override
            public void onError(String msg) {
                Toast.makeText(VideoNameAuthActivity.this, msg, Toast.LENGTH_LONG).show();
                getLoadingDialog(VideoNameAuthActivity.this).dismiss();
            }

            @Override
            public void onSuccess(SendCodeResult result) {
                // The recorded file is removed only after the server accepts it; on error it
                // stays, so a retry can send it again.
                File file = new File(getVideoPath(VideoNameAuthActivity.this));
                if (file.exists()) {
                    file.delete();
                }
                ToastUtil2.show("提交资料成功");

                //带有跳转标记时，认证成功后通过 setResult 回传结果
                if (!TextUtils.isEmpty(getJumpTag(VideoNameAuthActivity.this))) {
                    Intent intent = new Intent();
                    intent.putExtra("tag", "video_name");
                    setResult(RESULT_OK, intent);
                }

                finish();
            }
        });
    }

    /**
     * These static accessors return the activity's fields to the anonymous observers above.
     */
    public static LoadingDialog getLoadingDialog(VideoNameAuthActivity activity) {
        return activity.loadingDialog;
    }

    public static String getVideoPath(VideoNameAuthActivity activity) {
        return activity.videoPath;
    }

    public static String getJumpTag(VideoNameAuthActivity activity) {
        return activity.jumpTag;
    }

    @Override
    public void onDialogResult(int tag, Intent intent) {
        // Any result from the photo dialog, whatever its tag or intent, leads to the storage
        // permission request and then the avatar selector.
        requestAvatarPermission();
    }

}
