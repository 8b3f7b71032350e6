/*
 * Registers a new account by phone number, verification code and password, then routes the user to
 * a profile-completion screen or to the main screen. Tapping the send-code view requests a code
 * and starts the countdown timer built in init. onRegisterClicked validates the inputs, calls
 * AccountApi.register with the device token read in initView, and chains a user-info fetch only
 * when registration does not ask for more profile data. A shared loading dialog is shown before
 * each request and dismissed on each outcome. loginAfterRegister chains a user update and a
 * user-info fetch and opens the main screen whether or not they succeed.
 */
package com.draletro.rc.ui.login;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.baselibs.utils.PropertiesUtil;
import com.draletro.rc.R;
import com.rabbit.modellib.data.model.UserUpdateResp;

import stats.user.login.LoginTracker;

import app.navigation.IntentLauncher;
import app.common.core.account.AccountApi;
import app.common.core.timer.SendCodeTimer;
import lib.base.common.util.ToastUtil;
import app.common.widget.dialog.LoadingDialog;
import app.data.source.api.UserApi;
import model.data.entity.RegisterResult;
import app.model.lib.data.entity.UserInfo;
import app.model.lib.net.observer.BaseRespObserver;
import app.model.lib.net.observer.BaseResponse;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_vert_code)
    public EditText etVertCode;
    @BindView(R.id.tv_send_code)
    public TextView tvSendCode;
    @BindView(R.id.et_password)
    public EditText etPassword;
    /**
     * Read from stored properties in initView and falls back to "" when absent; passed unchanged
     * to register and to updateUserInfo.
     */
    public String deviceToken;
    /**
     * Started only after a code has been sent successfully; onFinish is invoked on it in
     * onDestroy.
     */
    private SendCodeTimer countDownTimer;
    /**
     * Written only by loginAfterRegister from the update response.
     */
    private UserUpdateResp user;
    private LoadingDialog loadingDialog;


    @Override
    public int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void init() {
        countDownTimer = new SendCodeTimer(this, 60000, 1000, tvSendCode);
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.register));
        loadingDialog = new LoadingDialog(this);
        // Must run before either register path, because both send deviceToken; a missing key
        // yields an empty token rather than null.
        deviceToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN, "");
    }

    @Override
    public void onClick(View v) {
        // Any click routed to this handler behaves exactly like the back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The login-by-phone screen is opened before super finishes this one, so going back from
        // registration returns to login instead of leaving the flow.
        IntentLauncher.openLoginPhone(this);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Invokes onFinish on the timer directly during teardown, whether or not a countdown was
        // ever started.
        countDownTimer.onFinish();
        super.onDestroy();
    }

    @OnClick(R.id.tv_send_code)
    public void onViewClicked() {
        String phone = etPhone.getText().toString().trim();
        // Only the trimmed length is checked, not the characters: "1380013800" (10 characters) is
        // rejected before any request, while any 11 characters pass.
        if (phone.length() < 11) {
            ToastUtil.showRes(R.string.input_correct_phone_please);
            return;
        }
        loadingDialog.show();
        UserApi.sendVerifyCode(1, phone).subscribe(new BaseRespObserver<BaseResponse>() {
            @Override
            public void onError(String string) {
                ToastUtil.showText(string);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(BaseResponse sendCodeResult) {
                // The countdown starts only on success, so a failed send leaves the send-code view
                // without a countdown.
                countDownTimer.start();
                ToastUtil.showRes(R.string.send_success);
                loadingDialog.dismiss();
            }
        });
    }

    @SuppressLint("CheckResult")
    public void onRegisterClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        if (phone.length() < 11) {
            ToastUtil.showRes(R.string.input_correct_phone_please);
            return;
        }
        String vertCode = etVertCode.getText().toString().trim();
        if (vertCode.length() < 1) {
            ToastUtil.showRes(R.string.input_correct_verifycode_please);
            return;
        }
        // Unlike phone and code, the password is not trimmed, so "12345 " counts as 6 characters
        // and passes.
        String password = etPassword.getText().toString();
        if (password.length() < 6) {
            ToastUtil.showRes(R.string.input_correct_password_please);
            return;
        }

        loadingDialog.show();
        AccountApi.register(phone, vertCode, password, deviceToken)
                .flatMapMaybe(new Function<RegisterResult, MaybeSource<UserInfo>>() {
                    @Override
                    public MaybeSource<UserInfo> apply(RegisterResult registerResult) throws Exception {
                        // When registration reports setinfo 1, the profile-completion screen
                        // opens, the dialog is dismissed here, and Maybe.empty ends the chain; no
                        // completion handler is subscribed, so neither consumer below runs.
                        if (registerResult.realmGet$setinfo() == 1) {
                            IntentLauncher.openCompleteInfo(RegisterActivity.this);
                            loadingDialog.dismiss();
                            return Maybe.empty();
                        }
                        String userId = registerResult.realmGet$userid();
                        // The Single from getUserInfo is turned into a Maybe so both branches
                        // return the same type for flatMapMaybe.
                        return UserApi.getUserInfo(userId).toMaybe();
                    }
                }).subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo loginResult) throws Exception {
                // The fetched user is checked again, so a user whose setinfo is 1 is still sent to
                // profile completion instead of the main screen.
                if (loginResult.realmGet$setinfo() == 1) {
                    IntentLauncher.openCompleteInfo(RegisterActivity.this);
                } else {
                    try {
                        // Clearing "user_clip" is best effort: any exception is printed and
                        // ignored so navigation to the main screen still happens.
                        if (PropertiesUtil.getInstance() != null) {
                            PropertiesUtil.getInstance().putString("user_clip", "");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    IntentLauncher.openMain(RegisterActivity.this);
                    // Only this branch finishes the activity; after profile completion opens, this
                    // screen stays in the back stack.
                    finish();
                }
                loadingDialog.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Failures of either register or getUserInfo land here, and the throwable's
                // message is shown as-is.
                ToastUtil.showText(e.getMessage());
                loadingDialog.dismiss();
            }
        });

    }

    private void loginAfterRegister(String userId) {
        // Sends empty profile fields, 0, and the device token; the response is kept in user, and
        // then the given userId's info is fetched.
        UserApi.updateUserInfo("", "", 0,
                "", deviceToken, "")
                .flatMap(new Function<UserUpdateResp, SingleSource<UserInfo>>() {
                    @Override
                    public SingleSource<UserInfo> apply(UserUpdateResp userUpdateResp) throws Exception {
                        RegisterActivity.this.user = userUpdateResp;
                        return UserApi.getUserInfo(userId);
                    }
                })
                .subscribe(new BaseRespObserver<UserInfo>() {

                    @Override
                    public void onSuccess(UserInfo loginResult) {
                        loadingDialog.dismiss();
                        try {
                            if (PropertiesUtil.getInstance() != null) {
                                PropertiesUtil.getInstance().putString("user_clip", "");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // The login is recorded with the id from the fetched user, not with the
                        // userId argument.
                        LoginTracker.onLogin(RegisterActivity.this, loginResult.realmGet$userid());
                        IntentLauncher.openMain(RegisterActivity.this);
                        RegisterActivity.this.finish();
                    }

                    @Override
                    public void onError(String string) {
                        // On failure the main screen still opens, but no login is tracked and this
                        // activity is not finished.
                        IntentLauncher.openMain(RegisterActivity.this);
                        loadingDialog.dismiss();
                    }
                });
    }
}
