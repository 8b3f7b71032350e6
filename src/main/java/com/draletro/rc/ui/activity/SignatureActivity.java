/*
 * Edits the user's signature text. init fills the field from the stored current user, and the save
 * text in the title bar sends it with UserApi.updateSignature while a loading dialog is shown.
 * Success finishes the screen with a result; failure shows the server's message and keeps the
 * screen open.
 */
package com.draletro.rc.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;
import com.rabbit.modellib.data.model.UserUpdateResp;

import app.base.widget.loading.LoadingDialog2;
import app.common.base.util.ToastUtil2;
import app.data.source.api.UserApi;
import app.data.source.local.entity.LoginResult;
import app.data.source.net.observer.ResultObserver;

/**
 * 个性签名: edits the signature; a saved one goes under review, and the screen returns
 * "tag" = "sign".
 */
public class SignatureActivity extends BaseActivity {

    public EditText etSignature;

    private LoadingDialog2 loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_signature;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.signature);
        setTitleRightText(getString(R.string.save), R.color.pink);
    }

    @Override
    public void init() {
        // Looked up by hand in init rather than bound by annotation, so it stays null until init
        // runs.
        etSignature = findViewById(R.id.et_signature);
        loadingDialog = new LoadingDialog2(this);
        LoginResult user = UserApi.getCurrentUser();
        // Leaves the field empty when no user is stored or the stored signature is empty.
        if (user != null && !TextUtils.isEmpty(user.realmGet$signtext())) {
            etSignature.setText(user.realmGet$signtext());
        }
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; only the right-hand title text triggers a save.
        super.onClick(view);
        if (view.getId() == R.id.tv_title_right) {
            submitSignature();
        }
    }

    private void submitSignature() {
        String signature = etSignature.getText().toString().trim();
        // The text is trimmed first, so a field of only spaces counts as empty and nothing is
        // sent.
        if (TextUtils.isEmpty(signature)) {
            ToastUtil2.showToastRes(R.string.input_signature_please);
            return;
        }
        // Both callbacks dismiss it, whether the call succeeds or fails.
        loadingDialog.show();
        UserApi.updateSignature(signature).subscribe(new ResultObserver<UserUpdateResp>() {
            @Override
            public void onSuccess(UserUpdateResp response) {
                ToastUtil2.showToast("提交成功，请耐心等待审核");
                loadingDialog.dismiss();
                setResult(RESULT_OK, new Intent().putExtra("tag", "sign"));
                finish();
            }

            @Override
            public void onError(String msg) {
                ToastUtil2.showToast(msg);
                loadingDialog.dismiss();
            }
        });
    }
}
