/*
 * Binds a phone number to the account using a verification code. Tapping tv_send_code asks the
 * server to send a code to the typed number, and on success starts a countdown on that same view.
 * Tapping bind_text sends the number and the code to bindPhone; on success it returns RESULT_OK
 * with a "tag" extra of "bind_phone" and closes. Both taps check the input locally first, and
 * server errors are shown as toasts.
 */
package com.draletro.rc.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;

import app.common.base.util.ToastUtil2;
import app.common.core.timer.SendCodeTimer;
import app.data.source.api.UserApi;
import com.model.core.data.entity.BindResult;
import app.data.source.net.observer.ResultObserver;
import app.model.api.net.response.SendCodeResult;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_vert_code)
    public EditText et_vert_code;
    @BindView(R.id.tv_send_code)
    public TextView tv_send_code;
    @BindView(R.id.bind_text)
    public TextView bind_text;

    /**
     * init creates this with a 60000 ms total and a 1000 ms tick, bound to tv_send_code. It starts
     * only after a successful send.
     */
    private SendCodeTimer countDownTimer;

    @Override
    public int getContentViewId() {
        return R.layout.activity_renzhen_mobile;
    }

    @Override
    public void init() {
        countDownTimer = new SendCodeTimer(this, 60*1000, 1000, tv_send_code);
    }

    @Override
    public void initView() {
        setBack();
        setTitle("手机认证");
    }

    @Override
    public void onDestroy() {
        // This needs init to have created the timer before the activity is destroyed.
        countDownTimer.onFinish();
        super.onDestroy();
    }

    @OnClick({R.id.bind_text, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_text:      //绑定手机
                final String phone = et_phone.getText().toString().trim();
                // Only the trimmed length is checked, so any text of 11 or more characters passes;
                // "1234567890", at 10 characters, is rejected.
                if (phone.length() < 11) {
                    ToastUtil2.showToast(R.string.input_correct_phone_please);
                    return;
                }

                String code = et_vert_code.getText().toString().trim();
                // Any non-empty code is accepted here; the server decides whether it matches.
                if (code.length() < 1) {
                    ToastUtil2.showToast(R.string.input_correct_verifycode_please);
                    return;
                }

                UserApi.bindPhone(phone, code)
                        .subscribe(new ResultObserver<BindResult>() {
                            @Override
                            public void onError(String message) {
                                ToastUtil2.showToast(message);
                            }
                            @Override
                            public void onSuccess(BindResult bindResult) {
                                ToastUtil2.showToast("绑定成功");
                                Intent intent = new Intent();
                                // The result carries only this tag, not the bound number.
                                intent.putExtra("tag", "bind_phone");
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });

                break;
            case R.id.tv_send_code:
                final String ph = et_phone.getText().toString().trim();
                if (ph.length() < 11) {
                    ToastUtil2.showToast(R.string.input_correct_phone_please);
                    return;
                }
                // The countdown starts only in onSuccess, so a failed send leaves tv_send_code as
                // it was and the user can tap again.
                UserApi.sendCode(3, ph)
                        .subscribe(new ResultObserver<SendCodeResult>() {
                            @Override
                            public void onError(String message) {
                                ToastUtil2.showToast(message);
                            }

                            @Override
                            public void onSuccess(SendCodeResult sendCodeResult) {
                                countDownTimer.start();
                                ToastUtil2.showToast(R.string.send_success);
                            }
                        });
                break;
        }
    }


}
