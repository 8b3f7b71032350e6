/*
 * Collects identity details for review: two text fields, two ID photos, a phone with its
 * verification code and a payment account, all posted together by AuthApi.bindIdCard. Tapping a
 * card side records selectedSide and opens the photo dialog. Once the gallery or camera permission
 * is granted the picker starts; its result returns through onActivityResult, and onPicked hands
 * the path to uploadPhoto for that side. frontUrl and backUrl are the shared state: each holds a
 * server address only after its upload succeeds, and submit refuses to send while either is empty.
 * The code timer starts only after the code request succeeds and is cancelled when the screen is
 * destroyed.
 */
package com.draletro.rc.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;

import app.common.base.util.ToastUtil2;
import app.common.core.timer.SendCodeTimer;
import app.core.base.permission.PermissionHelper;
import app.core.common.utils.ImageLoader;
import app.data.source.api.UserApi;
import app.data.source.net.observer.ResultObserver;
import app.model.api.net.response.SendCodeResult;
import app.model.api.service.AuthApi;
import shared.base.tools.dialog.PhotoSelectDialog;
import shared.base.tools.util.ImagePicker;

/**
 * 身份证绑定: the real name, the ID number, photos of both sides of the card (each uploaded as soon
 * as it is picked), the phone checked by a code, and the Alipay account, sent for review.
 */
public class IDCardBindActivity extends BaseActivity {

    @BindView(R.id.real_name_edit)
    public EditText real_name_edit;
    @BindView(R.id.real_number_edit)
    public EditText real_number_edit;
    @BindView(R.id.id_card_front_layout)
    public RelativeLayout id_card_front_layout;
    @BindView(R.id.id_card_opposite_layout)
    public RelativeLayout id_card_opposite_layout;
    /**
     * One loading overlay serves both sides; uploadPhoto shows it and either upload callback hides
     * it.
     */
    @BindView(R.id.image_rl_loading)
    public RelativeLayout image_rl_loading;
    @BindView(R.id.opposite_img)
    public ImageView opposite_img;
    @BindView(R.id.front_img)
    public ImageView front_img;
    @BindView(R.id.add_front_img)
    public ImageView add_front_img;
    @BindView(R.id.add_front_text)
    public TextView add_front_text;
    @BindView(R.id.add_opposite_img)
    public ImageView add_opposite_img;
    @BindView(R.id.add_opposite_text)
    public TextView add_opposite_text;
    @BindView(R.id.tv_send_code)
    public TextView tv_send_code;
    @BindView(R.id.et_vert_code)
    public TextView et_vert_code;
    @BindView(R.id.mobile_edit)
    public EditText et_phone;
    @BindView(R.id.alipay_edit)
    public EditText alipay_edit;
    @BindView(R.id.iv_delete)
    public ImageView iv_delete;
    @BindView(R.id.iv_opposite_delete)
    public ImageView iv_opposite_delete;

    /**
     * Started only after sendCode succeeds, and cancelled in onDestroy so it does not keep running
     * after the screen is gone.
     */
    private SendCodeTimer countDownTimer;
    private PhotoSelectDialog photoDialog;
    private ImagePicker imagePicker;

    /**
     * 0 while the front photo is being chosen, 1 for the back.
     */
    private int selectedSide;
    /**
     * Server address of the uploaded front photo. It is null until the upload succeeds, and goes
     * back to null when a new photo is picked or the delete icon is tapped.
     */
    private String frontUrl;
    private String backUrl;

    @Override
    public int getContentViewId() {
        return R.layout.activity_id_card_bind;
    }

    @Override
    public void initView() {
        setBack();
        setTitle("身份证绑定");
    }

    @Override
    public void init() {
        // Needs tv_send_code, so it is created in init, where the bound views are already in use.
        countDownTimer = new SendCodeTimer(this, 60 * 1000, 1000, tv_send_code);
        imagePicker = new ImagePicker(this, false);
        imagePicker.setOnPickListener(new ImagePicker.OnPickListener() {
            @Override
            public void onPicked(String path) {
                // Reads selectedSide when the pick finishes, so the side tapped last receives the
                // photo; both layouts set it before showing the dialog.
                uploadPhoto(selectedSide, path);
            }
        });
        photoDialog = new PhotoSelectDialog(this);
        photoDialog.setTitle("请选择照片");
        photoDialog.setListener(new PhotoSelectDialog.Listener() {
            @Override
            public void onAlbumSelected() {
                // Only the success callback opens the album, so no pick starts without the
                // permission; the camera branch below works the same way.
                PermissionHelper.requestGallery(IDCardBindActivity.this, getString(R.string.local_upload_target), new PermissionHelper.Callback() {
                    @Override
                    public void onRequestSuccess() {
                        imagePicker.pickFromAlbum();
                    }
                });
            }

            @Override
            public void onTakePhoto() {
                PermissionHelper.requestCamera(IDCardBindActivity.this, getString(R.string.camera_upload_target), new PermissionHelper.Callback() {
                    @Override
                    public void onRequestSuccess() {
                        imagePicker.takePhoto();
                    }
                });
            }
        });
        // Both sides start empty, with the photos hidden and the add icon and text shown, and the
        // loading overlay hidden.
        image_rl_loading.setVisibility(View.GONE);
        showPhoto(0, null);
        showPhoto(1, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's result arrives here; without forwarding it, onPicked would never run and no
        // upload would start.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Cancelled before super so the countdown does not outlive the screen.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.id_card_front_layout, R.id.id_card_opposite_layout, R.id.tv_send_code, R.id.iv_delete,
            R.id.iv_opposite_delete, R.id.id_card_bind_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_card_front_layout:
                // Set before the dialog opens because onPicked reads it later to choose the side.
                selectedSide = 0;
                photoDialog.show();
                break;
            case R.id.id_card_opposite_layout:
                selectedSide = 1;
                photoDialog.show();
                break;
            case R.id.iv_delete:
                // Clearing the address makes submit refuse until a new front photo is uploaded.
                frontUrl = null;
                showPhoto(0, null);
                break;
            case R.id.iv_opposite_delete:
                backUrl = null;
                showPhoto(1, null);
                break;
            case R.id.tv_send_code:
                String phone = et_phone.getText().toString().trim();
                // Only the length is checked: 11 or more characters pass, and a 10-character entry
                // is rejected here and again in submit.
                if (phone.length() < 11) {
                    ToastUtil2.showToast(R.string.input_correct_phone_please);
                    return;
                }
                // The countdown starts only in onSuccess; a failed request shows the server's
                // message and starts no countdown.
                UserApi.sendCode(3, phone).subscribe(new ResultObserver<SendCodeResult>() {
                    @Override
                    public void onSuccess(SendCodeResult result) {
                        countDownTimer.start();
                        ToastUtil2.showToast(R.string.send_success);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil2.showToast(msg);
                    }
                });
                break;
            case R.id.id_card_bind_text:
                submit();
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a single toast, so one
     * problem shows at a time; the bind request goes out only when all checks pass.
     */
    private void submit() {
        String name = real_name_edit.getText().toString().trim();
        String idNo = real_number_edit.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String code = et_vert_code.getText().toString().trim();
        String alipay = alipay_edit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil2.showToast("请填写姓名！");
            return;
        }
        if (TextUtils.isEmpty(idNo)) {
            ToastUtil2.showToast("请填写身份证号码！");
            return;
        }
        // Empty both before and during an upload, so a photo that is still uploading counts as
        // missing.
        if (TextUtils.isEmpty(frontUrl)) {
            ToastUtil2.showToast("请上传身份证正面照片！");
            return;
        }
        if (TextUtils.isEmpty(backUrl)) {
            ToastUtil2.showToast("请上传身份证反面照片！");
            return;
        }
        if (phone.length() < 11) {
            ToastUtil2.showToast(R.string.input_correct_phone_please);
            return;
        }
        // Any non-empty code passes; whether it is correct is left to the server.
        if (code.length() < 1) {
            ToastUtil2.showToast(R.string.input_correct_verifycode_please);
            return;
        }
        if (TextUtils.isEmpty(alipay)) {
            ToastUtil2.showToast("请填写支付宝账号！");
            return;
        }
        AuthApi.bindIdCard(name, idNo, frontUrl, backUrl, phone, code, alipay).subscribe(new ResultObserver<SendCodeResult>() {
            @Override
            public void onSuccess(SendCodeResult result) {
                ToastUtil2.showToast("提交成功，请耐心等待审核");
                // The caller gets RESULT_OK with the extra tag set to id_card, the same key
                // SignatureActivity fills with sign.
                setResult(RESULT_OK, new Intent().putExtra("tag", "id_card"));
                finish();
            }

            @Override
            public void onError(String msg) {
                ToastUtil2.showToast(msg);
            }
        });
    }

    /**
     * Shows the picked file while it uploads; the side keeps the server's address once it is in.
     */
    private void uploadPhoto(final int side, String path) {
        // The local file is shown at once, before the upload finishes.
        ImageLoader.loadImage(path, side == 0 ? front_img : opposite_img);
        showPhoto(side, path);
        // Drops the side's earlier address so that a failed upload cannot leave the old photo's
        // address behind for submit.
        setUrl(side, null);
        image_rl_loading.setVisibility(View.VISIBLE);
        UserApi.uploadImage(path).subscribe(new ResultObserver<String>() {
            @Override
            public void onSuccess(String url) {
                image_rl_loading.setVisibility(View.GONE);
                // Only now does the side count as uploaded for submit.
                setUrl(side, url);
            }

            @Override
            public void onError(String msg) {
                image_rl_loading.setVisibility(View.GONE);
                // On failure the side returns to its empty state; its address is already null from
                // the earlier setUrl.
                showPhoto(side, null);
                ToastUtil2.showToast(msg);
            }
        });
    }

    /**
     * Side 0 is the front; any other value writes the back address.
     */
    private void setUrl(int side, String url) {
        if (side == 0) {
            frontUrl = url;
        } else {
            backUrl = url;
        }
    }

    /**
     * With a photo the side shows it and its delete icon; without one, the add icon and text.
     */
    private void showPhoto(int side, String path) {
        // A null path means the empty state; the image itself is loaded by uploadPhoto, not here.
        boolean shown = path != null;
        ImageView photo = side == 0 ? front_img : opposite_img;
        if (!shown) {
            // Clears the old bitmap so the hidden view no longer holds the removed photo.
            photo.setImageDrawable(null);
        }
        photo.setVisibility(shown ? View.VISIBLE : View.GONE);
        (side == 0 ? iv_delete : iv_opposite_delete).setVisibility(shown ? View.VISIBLE : View.GONE);
        (side == 0 ? add_front_img : add_opposite_img).setVisibility(shown ? View.GONE : View.VISIBLE);
        (side == 0 ? add_front_text : add_opposite_text).setVisibility(shown ? View.GONE : View.VISIBLE);
    }
}
