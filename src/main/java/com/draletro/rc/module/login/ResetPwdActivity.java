/*
 * Password reset screen: the user enters a phone number, requests a verification code, then
 * submits the code with a new password typed twice. Both buttons go through commit, which checks
 * the input and hands the request to a presenter. The presenter answers through the ResetPwdView
 * callbacks, which dismiss the loading dialog, start the resend countdown or close the screen.
 * init must have created the dialog, presenter and timer before either button is used.
 */
package com.draletro.rc.module.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;
import app.common.widget.dialog.LoadingDialog;

import app.common.base.util.ToastUtil2;
import app.common.feature.mvp.view.ResetPwdView;
import app.common.feature.mvp.presenter.ResetPwdPresenter;
import app.common.core.timer.SendCodeTimer;

public class ResetPwdActivity extends BaseActivity implements ResetPwdView {
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_pwd_new)
    public EditText et_pwd_new;
    @BindView(R.id.et_pwd_sure)
    public EditText et_pwd_sure;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.tv_send_code)
    public TextView tv_send_code;
    private ResetPwdPresenter presenter;
    private LoadingDialog loadingDialog;
    private SendCodeTimer countDownTimer;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reset_pwd;
    }

    /**
     * Both buttons share the phone check, so a phone shorter than 11 characters after trimming
     * blocks sending a code as well as submitting.
     */
    @OnClick({R.id.btn_commit, R.id.tv_send_code})
    public void commit(View view) {
        String phone = this.et_phone.getText().toString().trim();
        if (phone.length() < 11) {
            ToastUtil2.showRes(R.string.input_correct_phone_please);
        } else {
            switch (view.getId()) {
                case R.id.btn_commit:
                    // Checks run in order (code, password length, confirmation), and each stops
                    // with its own toast. Example: code "1234", new "abc123" and confirm "abc124"
                    // fail only the last check.
                    String code = this.et_code.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil2.showRes(R.string.input_correct_verifycode_please);
                        return;
                    }

                    String pwd_new = this.et_pwd_new.getText().toString();
                    if (pwd_new.length() < 6) {
                        ToastUtil2.showRes(R.string.input_correct_password_please);
                        return;
                    }

                    String pwd_sure = this.et_pwd_sure.getText().toString();
                    if (!pwd_new.equals(pwd_sure)) {
                        ToastUtil2.showRes(R.string.input_password_not_same);
                        return;
                    }

                    this.loadingDialog.show();
                    this.presenter.resetPassword(phone, code, pwd_new);
                    break;
                case R.id.tv_send_code:
                    this.loadingDialog.show();
                    this.presenter.sendCode(phone);
            }
        }

    }

    @Override
    public void initView() {
        this.getTitleBar().setTitleText("忘记密码");
        this.setBack();
    }

    @Override
    public void init() {
        this.loadingDialog = new LoadingDialog(this, R.string.str_requesting);
        this.presenter = new ResetPwdPresenter(this);
        // Counts down 60 seconds in 1-second ticks, driving the send-code text view.
        this.countDownTimer = new SendCodeTimer(this, 60000L, 1000L, this.tv_send_code);
    }

    @Override
    public void onCodeSent() {
        this.loadingDialog.dismiss();
        // The countdown starts only after the server reports the code as sent, not on the tap.
        this.countDownTimer.start();
        ToastUtil2.showRes(R.string.send_success);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls the timer's finish callback directly, then releases the dialog.
        this.countDownTimer.onFinish();
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }

    }

    @Override
    public void onTipMsg(String msg) {
        // Server messages also end the loading state, so a failed send or reset leaves the form
        // usable.
        this.loadingDialog.dismiss();
        ToastUtil2.showText(msg);
    }

    @Override
    public void onTipMsg(int strResId) {
    }

    @Override
    public void onResetSuccess() {
        // The loading dialog shown in commit is not dismissed here; onDestroy, which follows
        // finish, dismisses it.
        ToastUtil2.showRes(R.string.str_pwd_reset_success);
        this.finish();
    }
}
