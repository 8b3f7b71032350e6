/*
 * Lets the user edit their nickname: init pre-fills the field from the stored login result and
 * registers the activity as its text watcher, and the title bar's right-hand save text triggers
 * submission. The delete icon clears the field, and afterTextChanged shows the icon only while the
 * text is not blank. Submission rejects blank input, then shows a loading dialog around
 * UserApi.updateNickname and closes the screen on success.
 */
package com.draletro.rc.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;
import com.rabbit.modellib.data.model.UserUpdateResp;

import app.base.widget.loading.LoadingDialog2;
import app.common.base.util.ToastUtil2;
import shared.base.tools.util.StringUtil;
import app.data.source.api.UserApi;
import app.data.source.local.entity.LoginResult;
import app.data.source.net.observer.ResultObserver;

/**
 * <pre>
 *     desc   : 修改昵称
 * </pre>
 */
public class NickNameActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_nickname)
    public EditText etNickname;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    private LoadingDialog2 loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_nick_name;
    }

    @Override
    public void initView() {
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog2(this);
        setBack();
        setTitle(R.string.nickname);
        setTitleRightText(getString(R.string.save), R.color.pink);
        // Starts GONE; afterTextChanged later switches only between INVISIBLE and VISIBLE, so once
        // the text has changed, the icon keeps its space even when hidden.
        ivDelete.setVisibility(View.GONE);
        // The watcher is added before the pre-fill below, so setting a stored nickname already
        // runs afterTextChanged and shows the icon.
        etNickname.addTextChangedListener(this);

        LoginResult loginResult = UserApi.getLoginResult();
        // With no login result, the field stays empty and the icon stays hidden.
        if (loginResult == null) {
            return;
        }
        etNickname.setText(loginResult.realmGet$nickname());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_title_right:
                submitNickname();
                break;
        }
    }

    private void submitNickname() {
        String nickname = etNickname.getText().toString();
        // The text is trimmed only for this check; the untrimmed text is sent, so "  Amy " passes
        // and is submitted with its spaces.
        if (TextUtils.isEmpty(nickname.trim())) {
            ToastUtil2.showToastRes(R.string.input_correct_nickname_please);
            return;
        }
        loadingDialog.show();
        UserApi.updateNickname(nickname).subscribe(new ResultObserver<UserUpdateResp>() {
            @Override
            public void onSuccess(UserUpdateResp response) {
                ToastUtil2.showToast("提交成功，请耐心等待审核");
                // The dialog is dismissed on both outcomes; on failure the screen stays open for
                // another try.
                loadingDialog.dismiss();
                finish();
            }

            @Override
            public void onError(String msg) {
                ToastUtil2.showToastRes(R.string.update_failed);
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.iv_delete)
    public void onViewClicked() {
        etNickname.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String input = editable.toString();
        // Uses INVISIBLE rather than GONE, so text that StringUtil.isBlank treats as blank hides
        // the icon without shifting the layout.
        ivDelete.setVisibility(StringUtil.isBlank(input) ? View.INVISIBLE : View.VISIBLE);
    }
}
