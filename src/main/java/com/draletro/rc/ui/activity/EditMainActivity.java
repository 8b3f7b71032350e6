/*
 * Shows and edits the user's profile from the locally stored login info. On each resume it fills
 * the avatar, the avatar_video_pictures image, nickname, gender, birthday and signature. Row
 * clicks open the photo dialog, the nickname or signature screens, the birthday picker or video
 * recording, and the photo and video rows first check gender and videoVerified, which may lead to
 * video name auth or a toast instead. An album choice flows from onResult through a permission
 * request to the media selector, then back through onActivityResult to uploadAvatar, while a
 * picked date flows from the picker listener to requestBirthdayUpdate. init must run before clicks
 * or requests, since they use loadingDialog and birthdayPicker.
 */
package com.draletro.rc.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.draletro.baselibs.base.BaseActivity;
import com.draletro.baselibs.base.BaseDialogFragment;
import com.draletro.rc.R;
import com.draletro.rc.dialog.SelectPhotoDialog;
import com.draletro.rc.module.mine.recordvideo.VideoRecordActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.rabbit.modellib.data.model.UserUpdateResp;

import app.data.source.api.UserApi;
import app.data.source.net.observer.ResultObserver;
import app.data.source.local.entity.LoginResult;
import app.navigation.IntentLauncher;
import app.common.route.picker.DatePickerUtil;

import app.common.base.permission.PermissionRequester;
import app.base.widget.loading.LoadingDialog2;
import app.core.common.utils.ImageLoader;
import app.common.base.util.ToastUtil2;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.List;

public class EditMainActivity extends BaseActivity implements BaseDialogFragment.OnResultListener {

    /**
     * These fields are filled by the view binding before use, and they are public so the binding
     * can assign them directly.
     */
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.xxsp_icon)
    public ImageView xxsp_icon;
    @BindView(R.id.ll_photo)
    public LinearLayout llPhoto;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.ll_nickname)
    public LinearLayout llNickname;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.ll_sex)
    public LinearLayout llSex;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    public LinearLayout llBirthday;
    @BindView(R.id.tv_signature)
    public TextView tvSignature;
    @BindView(R.id.ll_signature)
    public LinearLayout llSignature;
    @BindView(R.id.xxsp_line)
    public LinearLayout xxsp_line;
    @BindView(R.id.cb_tv)
    public TextView cb_tv;


    public static final int REQUEST_CODE = 2035;
    /**
     * Read from string resources when the views are bound, and refreshProfile picks one of the two
     * for the gender label.
     */
    @BindString(R.string.gender_male)
    public String male;
    @BindString(R.string.gender_female)
    public String female;

    /**
     * 生日选择器
     */
    private DatePicker birthdayPicker;
    /**
     * Created in init and shared by both network requests, which show it before subscribing and
     * dismiss it in both the success and error callbacks.
     */
    private LoadingDialog2 loadingDialog;

    @OnClick({R.id.ll_photo, R.id.ll_nickname, R.id.ll_birthday, R.id.ll_signature, R.id.xxsp_line})
    public void onViewClicked(View view) {
        // Shared by the photo and video branches, which each read the stored login info afresh.
        LoginResult loginResult;
        switch (view.getId()) {
            case R.id.ll_photo:
                // select and upload
                loginResult = UserApi.getLoginInfo();
                // When no login info is stored, or gender is anything other than 2, the photo
                // dialog opens with no video check.
                if (loginResult != null && loginResult.realmGet$gender() == 2) {
                    // A value of 1 opens the dialog and 2 shows a toast and leaves the photo as it
                    // is. Any other value opens the video name auth screen.
                    int videoVerified = loginResult.realmGet$videoVerified();
                    if (videoVerified == 1) {
                        // The dialog reports back through onResult because this activity is set as
                        // its result listener.
                        new SelectPhotoDialog().setResultListener(this).show(getSupportFragmentManager(), null);
                    } else if (videoVerified == 2) {
                        ToastUtil2.showToast("视频认证审核通过后，才可以上传头像");
                    } else {
                        IntentLauncher.openVideoNameAuth(this);
                    }
                } else {
                    new SelectPhotoDialog().setResultListener(this).show(getSupportFragmentManager(), null);
                }

                break;
            case R.id.ll_nickname:
                Intent intent = new Intent(this, NickNameActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_birthday:
                // Relies on init having created the picker already; a null picker here would
                // throw.
                birthdayPicker.show();
                break;
            case R.id.ll_signature:
                Intent signature = new Intent(this, SignatureActivity.class);
                startActivity(signature);
                break;
            // Uses the same gender and videoVerified gate as the photo row, but the allowed path
            // asks for video permission and then opens recording with the image-video tag and the
            // video type.
            case R.id.xxsp_line:
                loginResult = UserApi.getLoginInfo();
                if (loginResult != null && loginResult.realmGet$gender() == 2) {
                    int videoVerified = loginResult.realmGet$videoVerified();
                    if (videoVerified == 1) {
                        // Recording is opened only from the granted callback, and nothing else in
                        // this branch starts it.
                        PermissionRequester.requestVideoPermission(this,
                                getString(R.string.live_video_target),
                                new PermissionRequester.OnPermissionGrantedListener() {
                                    @Override
                                    public void onRequestSuccess() {
                                        IntentLauncher.openVideoRecordWithType(EditMainActivity.this, VideoRecordActivity.TAG_IMAGE_VIDEO, VideoRecordActivity.TYPE_VIDEO);
                                    }
                                });
                    } else if (videoVerified == 2) {
                        ToastUtil2.showToast("视频认证审核通过后，才可以上传视频头像");
                    } else {
                        IntentLauncher.openVideoNameAuth(this);
                    }
                } else {
                    PermissionRequester.requestVideoPermission(this,
                            getString(R.string.live_video_target),
                            new PermissionRequester.OnPermissionGrantedListener() {
                                @Override
                                public void onRequestSuccess() {
                                    IntentLauncher.openVideoRecordWithType(EditMainActivity.this, VideoRecordActivity.TAG_IMAGE_VIDEO, VideoRecordActivity.TYPE_VIDEO);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更新生日信息
     *
     * @param birthday birthday
     */
    private void requestBirthdayUpdate(final String birthday) {
        // Shown before subscribing so that it covers the whole request.
        loadingDialog.show();

        Single<UserUpdateResp> single = UserApi.updateBirthday(birthday);
        single.subscribe(new ResultObserver<UserUpdateResp>() {
            @Override
            public void onSuccess(UserUpdateResp data) {
                ToastUtil2.showToast(R.string.update_success);
                loadingDialog.dismiss();
                // The label changes only on success, so after an error it keeps the old date.
                tvBirthday.setText(birthday);
            }

            @Override
            public void onError(String msg) {
                ToastUtil2.showToast(R.string.update_failed);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 刷新个人资料显示
     */
    private void refreshProfile() {
        // Returns without touching any view when no login info is stored, so the screen keeps
        // whatever it showed before.
        LoginResult info = UserApi.getLoginInfo();
        if (info == null) {
            return;
        }
        // An empty or null avatar_video_pictures hides xxsp_icon and shows cb_tv. Otherwise
        // xxsp_icon is shown and loaded and cb_tv is hidden.
        if (TextUtils.isEmpty(info.realmGet$avatar_video_pictures())) {
            xxsp_icon.setVisibility(View.GONE);
            cb_tv.setVisibility(View.VISIBLE);
        } else {
            xxsp_icon.setVisibility(View.VISIBLE);
            cb_tv.setVisibility(View.GONE);
            ImageLoader.getInstance().load(info.realmGet$avatar_video_pictures(), xxsp_icon);
        }
        ImageLoader.getInstance().load(info.realmGet$avatar(), ivPhoto);
        tvNickname.setText(info.realmGet$nickname());
        // Only gender 1 maps to the male string, and every other value, including 0, shows the
        // female string.
        tvSex.setText(info.realmGet$gender() == 1 ? male : female);
        tvBirthday.setText(info.realmGet$birthday());
        tvSignature.setText(info.realmGet$signtext());
    }


    /**
     * 上传用户头像
     *
     * @param imagePath image path
     */
    private void uploadAvatar(String imagePath) {
        loadingDialog.show();

        // Uploads the file first to get its URL, then saves that URL as the avatar. zip waits for
        // the update call and passes the URL on, discarding the UserUpdateResp, so the result is
        // the URL and it fails if either step fails.
        Single<String> result = UserApi.uploadAvatarFile(imagePath)
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String avatarUrl) throws Exception {
                        return Single.zip(UserApi.updateAvatar(avatarUrl),
                                Single.just(avatarUrl),
                                new BiFunction<UserUpdateResp, String, String>() {
                                    @Override
                                    public String apply(UserUpdateResp userUpdateResp, String s) throws Exception {
                                        return s;
                                    }
                                });
                    }
                });

        result.subscribe(new ResultObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // The returned URL is not used here, and this callback does not change ivPhoto.
                ToastUtil2.showToast(R.string.upload_image_success);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {
                ToastUtil2.showToast(R.string.upload_failed);
                loadingDialog.dismiss();
            }
        });

    }


    @Override
    public void init() {
        // Created before the picker is built, so both exist before any click or request needs
        // them.
        loadingDialog = new LoadingDialog2(this);
        initBirthdayPicker();
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.edit_info);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_main;
    }

    @Override
    public void onResult(int requestCode, Intent data) {
        // Only the album result is handled, and any other request code from the dialog is ignored.
        if (requestCode == SelectPhotoDialog.RESULT_ALBUM) {
            PermissionRequester.requestAvatarPermission(this,
                    getString(R.string.local_upload_head_target),
                    new PermissionRequester.OnPermissionGrantedListener() {
                        @Override
                        public void onRequestSuccess() {
                            // The selector's result comes back through onActivityResult under
                            // MediaSelectorUtil.REQUEST_CODE.
                            MediaSelectorUtil.selectAvatar(EditMainActivity.this, true);
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data are ignored, as are other request codes.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == MediaSelectorUtil.REQUEST_CODE) {
                List<LocalMedia> selectResults = PictureSelector.obtainMultipleResult(data);
                if (selectResults == null) {
                    return;
                }
                // Each selected item starts its own upload using its compressed path.
                for (LocalMedia media : selectResults) {
                    uploadAvatar(media.getCompressPath());
                    Log.e("media", media.getCompressPath());
                }
            }
        }
    }

    /**
     * 初始化生日选择器
     */
    private void initBirthdayPicker() {
        LoginResult loginResult = UserApi.getLoginInfo();
        if (loginResult != null) {
            // The picker starts at the stored birthday, or at the fixed 1998-02-08 when no login
            // info is stored.
            birthdayPicker = DatePickerUtil.createDatePicker(this, loginResult.realmGet$birthday());
        } else {
            birthdayPicker = DatePickerUtil.createDatePicker(this, "1998-02-08");
        }
        birthdayPicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // There is no zero padding, so year 2000, month 3, day 7 becomes 2000-3-7. That
                // text is sent to the server and, on success, shown in tvBirthday.
                String birthday = String.format("%s-%s-%s", year, month, day);
                requestBirthdayUpdate(birthday);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the login info each time the activity comes to the front, so changes stored
        // while another screen was open can show on return.
        refreshProfile();
    }
}
