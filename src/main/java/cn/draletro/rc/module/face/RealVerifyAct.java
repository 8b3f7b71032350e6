/*
 * Runs a two-step real-person verification screen. First the user picks and crops a photo, which
 * is uploaded and then registered as their verification photo. After a storage permission grant, a
 * protocol page offers a button that starts face verification through FaceVerifyHelper.
 * contentLayout holds one step view at a time: each step clears it, inflates its own layout and
 * re-points stepButton at that layout's button. showVerifyResult receives the outcome and either
 * records the user as verified or offers a retry, and init reads contentLayout and loadingDialog,
 * so initView must have run first.
 */
package cn.draletro.rc.module.face;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draletro.rc.R;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.draletro.baselibs.base.BaseActivity;
import com.rabbit.modellib.data.model.UserUpdateResp;

import core.base.app.face.verify.FaceVerifyHelper;
import core.base.app.util.DisplayUtil;

import lib.base.common.util.ClickUtil;
import app.core.ui.permission.PermissionUtil;
import lib.base.common.util.ToastUtil;
import app.core.common.utils.ImageLoader;
import lib.data.model.biz.CommonBiz;
import lib.data.model.biz.UserBiz;
import lib.data.model.net.observer.ApiObserver;
import app.model.lib.data.entity.UserInfo;
import app.common.widget.dialog.LoadingDialog;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

public class RealVerifyAct extends BaseActivity {

    public ImageView avatarImage;
    public TextView stepButton;
    public LinearLayout contentLayout;
    /**
     * Set when a verification attempt starts and cleared in showVerifyResult, so repeated taps on
     * the continue or retry buttons do not start a second attempt while one is running.
     */
    public boolean busy = false;
    public View stepView;
    public RelativeLayout tabLayout;
    public LoadingDialog loadingDialog;
    public FaceVerifyHelper verifyPresenter;
    public View stepOneView, stepOneFinishView;
    public TextView step1StatusText, step2StatusText;
    /**
     * Snapshot of the cached user taken in init; showVerifyResult edits and saves this same
     * object.
     */
    public UserInfo currentUser;

    @Override
    public int getContentViewId() {
        return R.layout.act_real_verify;
    }

    @Override
    public void init() {
        // Clears whatever step view is present so init can rebuild the first step from scratch.
        contentLayout.removeAllViews();
        currentUser = UserBiz.getCurrentUser();

        tabLayout = findViewById(R.id.tab_ll);
        tabLayout.getChildAt(0).setSelected(true);
        // Posted so the width is changed after the tab has been laid out and has layout params;
        // each tab gets 52 percent of the screen width, truncated, e.g. a 1080 px screen gives
        // (int) 561.6 = 561 px.
        tabLayout.getChildAt(0).post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = tabLayout.getChildAt(0).getLayoutParams();
                layoutParams.width = (int) (DisplayUtil.getScreenWidth(RealVerifyAct.this) * 0.52);
                tabLayout.getChildAt(0).setLayoutParams(layoutParams);
            }
        });
        tabLayout.getChildAt(1).post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = tabLayout.getChildAt(1).getLayoutParams();
                layoutParams.width = (int) (DisplayUtil.getScreenWidth(RealVerifyAct.this) * 0.52);
                tabLayout.getChildAt(1).setLayoutParams(layoutParams);
            }
        });
        stepView = getLayoutInflater().inflate(R.layout.view_verify_upload, contentLayout, false);
        stepButton = stepView.findViewById(R.id.btn_step);
        // The button starts unselected and has no listener until showAvatar runs, so the user
        // cannot continue before a photo exists.
        stepButton.setSelected(false);

        avatarImage = stepView.findViewById(R.id.iv_avatar);
        stepView.findViewById(R.id.upload_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Goes through onDialogResult with no intent data, which asks for the permission
                // and then opens the picker.
                onDialogResult(DIALOG_RESULT_SELECTPHOTO, null);
            }
        });

        // A user whose verification photo status is "1" and who already has a photo skips
        // uploading: the stored photo is shown and the continue button is enabled at once.
        if ("1".equals(currentUser.getVerifyPhotoStatus()) && currentUser.getVerifyPhoto() != null) {
            showAvatar(currentUser.getVerifyPhoto(), false);
        }

        contentLayout.addView(stepView);
    }

    @Override
    public void initView() {
        setBack();
        getTitleBar().backTextView.setText("");
        setTitle(R.string.face_verify_title);

        loadingDialog = new LoadingDialog(this);

        verifyPresenter = FaceVerifyHelper.create(this);

        contentLayout = findViewById(R.id.content_ll);

        verifyPresenter.setLoadingDialog(loadingDialog);

        stepOneView = findViewById(R.id.step_one_tv);
        stepOneFinishView = findViewById(R.id.step_one_finish_iv);
        step1StatusText = findViewById(R.id.step1_status_tv);
        step2StatusText = findViewById(R.id.step2_status_tv);
    }

    /**
     * Second step: marks the first tab finished, swaps in the protocol page and binds its button
     * to start verification.
     */
    public void showUploadingStep() {

        tabLayout.getChildAt(0).setSelected(false);
        tabLayout.getChildAt(1).setSelected(true);
        stepOneView.setVisibility(View.GONE);
        stepOneFinishView.setVisibility(View.VISIBLE);

        contentLayout.removeAllViews();
        step1StatusText.setText(getString(R.string.face_verify_status_uploading));
        step2StatusText.setText(getString(R.string.face_verify_status_doing));

        stepView = getLayoutInflater().inflate(R.layout.view_face_protocol, contentLayout, false);

        TextView contentTv = stepView.findViewById(R.id.content_tv);
        // The protocol string is rendered as HTML so its markup shows formatted.
        contentTv.setText(Html.fromHtml(getString(R.string.face_verify_protocl)));

        contentLayout.addView(stepView);

        stepButton = stepView.findViewById(R.id.btn_step);
        stepButton.setSelected(true);
        stepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyPresenter.startVerify();
            }
        });
    }

    /**
     * Success inflates the success page, which gets no button, and persists realVerified = 1 on
     * the cached user; failure inflates the failure page, whose button retries, guarded by busy.
     */
    public void showVerifyResult(boolean success) {
        busy = false;
        contentLayout.removeAllViews();
        if (success) {
            stepView = getLayoutInflater().inflate(R.layout.view_face_verify_true, contentLayout, false);
            currentUser.setRealVerified(1);
            UserBiz.saveUser(currentUser);
        } else {
            stepView = getLayoutInflater().inflate(R.layout.view_face_verify_false, contentLayout, false);

            stepButton = stepView.findViewById(R.id.btn_step);
            stepButton.setSelected(true);
            stepButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (busy) {
                        return;
                    }
                    busy = true;
                    verifyPresenter.startVerify();
                }
            });
        }

        contentLayout.addView(stepView);
    }

    /**
     * Displays the photo with rounded corners and enables the continue button; isLocalTempFile is
     * not read. A continue tap is ignored while busy; otherwise it asks for read and write storage
     * permission as one group and moves to the uploading step only on grant, while denial shows a
     * toast.
     */
    public void showAvatar(final String path, boolean isLocalTempFile) {
        ImageLoader.loadRounded(path, avatarImage, 10);
        // Also closes the dialog that uploadImage opened; when called from init nothing was shown.
        loadingDialog.dismiss();
        stepButton.setSelected(true);
        stepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (busy) {
                    return;
                }

                PermissionUtil.requestGroups((Activity) getMContext(), new PermissionUtil.OnGrantedListener() {
                    @Override
                    public void onRequestSuccess() {
                        busy = true;
                        showUploadingStep();
                    }
                }, new PermissionUtil.OnDeniedListener() {
                    @Override
                    public void onRequestFail(int requestCode) {
                        ToastUtil.showText("请同意【存储】权限,才可以使用人脸认证功能");
                    }
                }, new String[][]{{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}});

            }
        });
    }

    private static final int DIALOG_RESULT_SELECTPHOTO = 1;

    /**
     * Only DIALOG_RESULT_SELECTPHOTO is handled and data is ignored; the picker opens only after
     * the permission request with its tip succeeds, and its result comes back in onActivityResult.
     */
    public void onDialogResult(int which, Intent data) {
        switch (which) {
            case DIALOG_RESULT_SELECTPHOTO:

                PermissionUtil.requestWithTip(this, getString(R.string.local_upload_head_target), new PermissionUtil.OnGrantedListener() {
                    @Override
                    public void onRequestSuccess() {
                        MediaSelectorUtil.selectAvatar(RealVerifyAct.this, true);
                    }
                });

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled. Each picked item is uploaded by its cropped path.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == MediaSelectorUtil.REQUEST_CODE) {
                List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                // A null list ends handling; an empty list uploads nothing.
                if (resultList == null) return;
                for (LocalMedia media : resultList) {
                    uploadImage(media.getCutPath());
                    Log.e("media", media.getCutPath());
                }
            }
        }
    }

    /**
     * Uploads the local file, then passes the returned string to updateVerifyPhoto; the zip with
     * Single.just(s) waits for the update and re-emits that string, discarding the update's
     * response. A failure in either call lands in onError, which closes the dialog. On success the
     * avatar is shown from the local cropped path, not from the returned string.
     */
    private void uploadImage(final String path) {
        loadingDialog.show();

        UserBiz.uploadImage(path)
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String s) throws Exception {

                        return Single.zip(UserBiz.updateVerifyPhoto(s),
                                Single.just(s),
                                new BiFunction<UserUpdateResp, String, String>() {
                                    @Override
                                    public String apply(UserUpdateResp resp, String s) throws Exception {
                                        return s;
                                    }
                                });
                    }
                })
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.show(R.string.upload_image_success);
                        showAvatar(path, true);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(R.string.upload_failed);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Sends the pair through CommonBiz.submit; the map passes values through unchanged, success
     * does nothing and failure shows the upload-failed toast.
     */
    private void submitPair(String txt, String url) {
        CommonBiz.submit(txt, url)
                .map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object value) throws Exception {
                        return value;
                    }
                })
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(R.string.upload_failed);
                    }
                });
    }

}
