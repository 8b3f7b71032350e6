/*
 * Collects a real-name verification: the user types a name and an ID number and picks a front and
 * a back ID image, and all four are sent to MsgApi.realNameAuth as a multipart request. Tapping
 * either image slot records the active slot in selectedIndex and opens a photo dialog. The
 * dialog's album or camera choice first requests the matching permission, then asks ImagePicker
 * for an image. The result comes back through onActivityResult to the pick listener, which shows
 * the image in the active slot and stores its path. Submit checks the four inputs in order and
 * stops at the first missing one with a toast.
 */
package com.draletro.rc.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;

import app.core.base.permission.PermissionHelper;
import app.core.common.utils.ImageLoader;
import app.common.base.util.ToastUtil2;
import shared.base.tools.dialog.PhotoSelectDialog;
import shared.base.tools.util.ImagePicker;
import app.data.source.net.observer.ResultObserver;
import app.model.api.net.response.SendCodeResult;
import app.model.lib.api.MsgApi;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : 实名认证
 * </pre>
 */
public class NameAuthActivity extends BaseActivity {

    @BindView(R.id.iv_pic1)
    public ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    public ImageView ivPic2;
    @BindView(R.id.et_id)
    public EditText etId;
    @BindView(R.id.et_name)
    public EditText etName;

    /**
     * 0 means the front slot (ivPic1) and any other value the back slot (ivPic2). It is set before
     * the dialog opens because the pick listener reads it when the image arrives.
     */
    private int selectedIndex;
    /**
     * Null until an image is picked for that slot; the submit check rejects a null or empty path.
     */
    private String frontImagePath;
    private String backImagePath;

    private PhotoSelectDialog photoDialog;
    private ImagePicker imagePicker;

    /**
     * Sends both images as multipart parts named "positive" and "back". On success it shows a
     * toast and closes the screen; on error it shows the returned message and keeps the screen
     * open for another try.
     */
    private void submitAuth(String name, String cardNo) {
        MsgApi.realNameAuth(
                name,
                cardNo,
                createImagePart("positive", frontImagePath),
                createImagePart("back", backImagePath)
        )
                .subscribe(new ResultObserver<SendCodeResult>() {
                    @Override
                    public void onSuccess(SendCodeResult result) {
                        ToastUtil2.showToast("实名认证资料提交成功, 请耐心等待审核");
                        finish();
                    }

                    @Override
                    public void onError(String errMsg) {
                        ToastUtil2.showToast(errMsg);
                    }
                });
    }

    /**
     * Wraps the file at path as an octet-stream body under the form field key, with the file's own
     * name as the part's filename; for example, a path ending in /img/a.jpg gives the filename
     * a.jpg. It is reached only through submitAuth, after both paths have passed the non-empty
     * check.
     */
    private MultipartBody.Part createImagePart(String key, String path) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData(key, file.getName(), requestBody);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_name_auth;
    }

    @Override
    public void initView() {
        getTitleBar().setTitleText("实名验证")
                .setBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public void init() {
        // onActivityResult forwards to this picker, so the picker must exist before any picker
        // result arrives.
        imagePicker = new ImagePicker(this, false);
        imagePicker.setOnPickListener(new ImagePicker.OnPickListener() {
            @Override
            public void onPicked(String path) {
                // Both the displayed slot and the stored path follow selectedIndex, so picking
                // again for a slot replaces its earlier image and path.
                ImageLoader.getInstance().loadImage(path, selectedIndex == 0 ? ivPic1 : ivPic2);
                if (selectedIndex == 0) {
                    frontImagePath = path;
                } else {
                    backImagePath = path;
                }
            }
        });

        photoDialog = new PhotoSelectDialog(this);
        photoDialog.setTitle("请选择照片");
        photoDialog.setListener(new PhotoSelectDialog.Listener() {
            @Override
            public void onAlbumSelected() {
                openGallery();
            }

            @Override
            public void onTakePhoto() {
                openCamera();
            }
        });
    }

    private void openCamera() {
        // The picker starts only in the success callback, so a denied permission leaves both
        // stored paths unchanged.
        PermissionHelper.requestCamera(this, getString(R.string.camera_upload_target), new PermissionHelper.Callback() {
            @Override
            public void onRequestSuccess() {
                imagePicker.takePhoto();
            }
        });
    }

    private void openGallery() {
        PermissionHelper.requestGallery(this, getString(R.string.local_upload_target), new PermissionHelper.Callback() {
            @Override
            public void onRequestSuccess() {
                imagePicker.pickFromAlbum();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the picker can deliver the chosen image to the pick listener.
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @OnClick({R.id.iv_pic1, R.id.iv_pic2, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pic1:
                selectedIndex = 0;
                photoDialog.show();
                break;
            case R.id.iv_pic2:
                selectedIndex = 1;
                photoDialog.show();
                break;
            case R.id.btn_commit:
                // Name and number are taken as typed and only checked for emptiness, so a name
                // made only of spaces is accepted.
                String name = etName.getText().toString();
                String cardNo = etId.getText().toString();
                // Checks run in a fixed order: name, number, front, back. The first failure shows
                // its toast and returns; for example, with a name but no number and no images,
                // only the number message appears.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil2.showToast("请填写姓名！");
                    return;
                }
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtil2.showToast("请填写身份证号码！");
                    return;
                }
                if (TextUtils.isEmpty(frontImagePath)) {
                    ToastUtil2.showToast("请选择身份证正面图片！");
                    return;
                }
                if (TextUtils.isEmpty(backImagePath)) {
                    ToastUtil2.showToast("请选择身份证反面图片！");
                    return;
                }
                submitAuth(name, cardNo);
                break;
        }
    }
}
