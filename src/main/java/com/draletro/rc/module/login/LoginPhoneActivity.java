/*
 * Phone-and-password login screen that checks the two fields and calls the account login API with
 * the stored device token. The returned setinfo flag decides the route: the complete-info screen,
 * or the main screen after the session is recorded. initView decides from the app config, cached
 * or fetched, whether the registration row shows. It also creates the loading dialog and reads the
 * device token, both of which onLoginClicked later depends on. Back navigation, through the title
 * bar or the system key, always opens the third-party login screen before this one closes.
 */
package com.draletro.rc.module.login;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.baselibs.utils.PropertiesUtil;
import com.draletro.rc.R;
import com.draletro.rc.ui.login.RegisterActivity;
import com.rabbit.modellib.data.model.UserUpdateResp;

import account.login.session.SessionHelper;

import app.navigation.IntentLauncher;
import app.common.core.account.AccountApi;

import app.base.widget.loading.LoadingDialog2;
import app.common.base.util.ToastUtil2;
import app.data.source.net.ApiErrorUtil;
import app.data.source.net.observer.ResultObserver;
import app.data.source.repository.ConfigRepository;
import app.data.source.repository.UserRepository;
import app.data.source.local.session.SessionManager;
import app.data.source.local.entity.AppConfigInfo;
import app.data.source.local.entity.LoginResult;
import model.data.entity.RegisterResult;
import app.data.source.util.ChannelUtil;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class LoginPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_click_register)
    public TextView mTvClickRegister;
    @BindView(R.id.tv_click_resstpwd)
    public TextView mTvClickResetPwd;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_password)
    public EditText mEtPassword;
    @BindView(R.id.reg_layout)
    public RelativeLayout reg_layout;
    /**
     * Created in initView; every login path shows or dismisses it, so it must exist before any
     * click handler runs.
     */
    private LoadingDialog2 loadingDialog;
    /**
     * Read from preferences in initView, with an empty string when none has been stored.
     */
    private String deviceToken;

    // Uploads the device token, then loads the login info of the given user.
    private void updateTokenAndLogin(String userId) {
        // flatMap runs fetchLoginInfo only after the update call succeeds, and a failure in either
        // call goes to onError. Only the device token argument carries a value here; the rest are
        // empty strings or zero.
        UserRepository.updateUserInfo("", "", 0, "", this.deviceToken, "").flatMap(new Function<UserUpdateResp, SingleSource<LoginResult>>() {
            @Override
            public SingleSource<LoginResult> apply(UserUpdateResp resp) throws Exception {
                return UserRepository.fetchLoginInfo(userId);
            }
        }).subscribe(new ResultObserver<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Records the session for the fetched user id before opening the main screen and
                // closing this one.
                LoginPhoneActivity.this.loadingDialog.dismiss();
                SessionHelper.onLoginSuccess(LoginPhoneActivity.this, loginResult.realmGet$userid());
                IntentLauncher.openMain(LoginPhoneActivity.this);
                LoginPhoneActivity.this.finish();
            }

            @Override
            public void onError(String msg) {
                // On failure the main screen is still opened, but no session is recorded and this
                // activity is not finished.
                IntentLauncher.openMain(LoginPhoneActivity.this);
                LoginPhoneActivity.this.loadingDialog.dismiss();
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login_phone;
    }

    @Override
    public void initView() {
        this.setBack();
        this.setTitle(getString(R.string.phone_login));
        // The cached config is used when present; otherwise it is fetched and the visibility is
        // set in the callback.
        AppConfigInfo configInfo=SessionManager.getInstance().getAppConfig();
        // Registration is hidden on the Huawei channel while the config is limited
        if(configInfo!=null&&configInfo.realmGet$config()!=null){
            // Example: limited 1 on channel "huawei" hides the row; limited 0, or any other
            // channel, shows it.
            boolean limited = configInfo.realmGet$config().realmGet$limited()==1;
            boolean onHuawei = ChannelUtil.getChannel().equals("huawei");
            if(onHuawei&&limited){
                reg_layout.setVisibility(View.GONE);
            }else{
                reg_layout.setVisibility(View.VISIBLE);
            }
        }else{
            // Until this response arrives the row keeps the visibility from the layout, and
            // onError is empty, so a failed fetch leaves it that way.
            ConfigRepository.fetchAppConfig().subscribe(new ResultObserver<AppConfigInfo>() {
                @Override
                public void onSuccess(AppConfigInfo configInfo) {
                    // A null config or inner config from the fetch counts as not limited, so the
                    // row is shown.
                    boolean limited = configInfo!=null&&configInfo.realmGet$config()!=null&&configInfo.realmGet$config().realmGet$limited()==1;
                    boolean onHuawei = ChannelUtil.getChannel().equals("huawei");
                    if(onHuawei&&limited){
                        reg_layout.setVisibility(View.GONE);
                    }else{
                        reg_layout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(String msg) {

                }
            });
        }
        // setFlags replaces every paint flag with underline alone, which drops anti-aliasing; the
        // setAntiAlias call must come after it to turn that back on.
        this.mTvClickRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.mTvClickRegister.getPaint().setAntiAlias(true);
        this.mTvClickResetPwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        this.mTvClickResetPwd.getPaint().setAntiAlias(true);
        this.loadingDialog = new LoadingDialog2(this);
        this.deviceToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN, "");
    }

    @Override
    public void onClick(View v) {
        // The title-bar click reuses the back-key path, so both open the third-party login screen.
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Opened before super finishes this activity, so leaving this screen lands on third-party
        // login rather than on whatever was below.
        IntentLauncher.openThirdPartyLogin(this);
        super.onBackPressed();
    }

    @Override
    public void init() {
    }

    public void onClickRegister(View v) {
        // This screen finishes after starting registration, unlike the reset-password link, which
        // keeps it underneath.
        IntentLauncher.startActivityNewTask(this, RegisterActivity.class);
        this.finish();
    }

    public void onForgetPSClicked(View v) {
        IntentLauncher.startActivityNewTask(this, ResetPwdActivity.class);
    }

    /**
     * Suppressed because the Disposable returned by subscribe is discarded.
     */
    @SuppressLint("CheckResult")
    public void onLoginClicked(View v) {
        // The phone is trimmed but the password is not, so spaces count toward the password
        // length. Example: a 10-character phone is rejected with a toast and no request is made.
        String phone = this.mEtPhone.getText().toString().trim();
        if (phone.length() < 11) {
            ToastUtil2.showRes(R.string.input_correct_phone_please);
        } else {
            String pwd = this.mEtPassword.getText().toString();
            // Example: "abc12" (5 characters) is rejected, while "abc123" passes.
            if (pwd.length() < 6) {
                ToastUtil2.showRes(R.string.input_correct_password_please);
            } else {
                this.loadingDialog.show();
                Log.e("registerId", this.deviceToken);
                // flatMapMaybe lets the setinfo check stop the chain: an empty Maybe completes
                // without calling the success consumer, so this activity stays open behind the
                // complete-info screen.
                AccountApi.login(phone, pwd, this.deviceToken).flatMapMaybe(new Function<RegisterResult, MaybeSource<LoginResult>>() {
                    @Override
                    public MaybeSource<LoginResult> apply(RegisterResult registerResult) throws Exception {
                        // A setinfo of 1 in the login response opens the complete-info screen
                        // before any user info is fetched.
                        if (registerResult.realmGet$setinfo() == 1) {
                            IntentLauncher.openCompleteInfo(LoginPhoneActivity.this);
                            LoginPhoneActivity.this.loadingDialog.dismiss();
                            return Maybe.empty();
                        } else {
                            return UserRepository.fetchLoginInfo(registerResult.realmGet$userid()).toMaybe();
                        }
                    }
                }).subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult loginResult) throws Exception {
                        // The fetched login info is checked for setinfo again, and only otherwise
                        // is the session recorded and the main screen opened. Both branches finish
                        // this activity.
                        if (loginResult.realmGet$setinfo() == 1) {
                            IntentLauncher.openCompleteInfo(LoginPhoneActivity.this);
                        } else {
                            SessionHelper.onLoginSuccess(LoginPhoneActivity.this, loginResult.realmGet$userid());
                            IntentLauncher.openMain(LoginPhoneActivity.this);
                        }

                        LoginPhoneActivity.this.finish();
                        LoginPhoneActivity.this.loadingDialog.dismiss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from either the login call or the info fetch land here, and the
                        // activity stays open so the user can retry.
                        ToastUtil2.showText(ApiErrorUtil.getMessage(throwable));
                        LoginPhoneActivity.this.loadingDialog.dismiss();
                    }
                });
            }
        }
    }
}
