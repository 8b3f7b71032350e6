/*
 * Handles the entry screen's taps in click. WeChat sign-in takes two steps: the tap starts
 * WXActionActivity for a result, and onActivityResult takes the returned WeChat user and signs in
 * with its openid. A session is recorded on that path only when the signed-in user needs no
 * profile completion.
 */
package com.draletro.rc.module.login;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;
import com.draletro.rc.thirdparty.wx.WXActionActivity;
import com.rabbit.modellib.data.model.WXUserInfo;

import account.login.session.SessionHelper;

import app.common.base.util.ToastUtil2;
import app.common.core.account.AccountApi;
import app.data.source.local.entity.LoginResult;
import app.data.source.net.ApiErrorUtil;
import app.data.source.repository.UserRepository;
import app.navigation.IntentLauncher;

import io.reactivex.Maybe;

/**
 * The sign-in entry: WeChat, or phone login and registration. The int extra "logout" is 1 when
 * the user was signed out after a password change.
 */
public class TPLoginActivity extends BaseActivity {

    /**
     * Ties the WeChat result back to this screen in onActivityResult.
     */
    private static final int REQUEST_WX_LOGIN = 1001;

    /**
     * Its selected state stands for the agreement tick and is toggled by taps on agreement_layout.
     */
    public TextView tvAgreementCheck;

    public LinearLayout agreement_layout;

    @Override
    public int getContentViewId() {
        return R.layout.activity_tp_login;
    }

    @Override
    public void initView() {
        setTitle(R.string.login);
    }

    @Override
    public void init() {
        // A missing extra reads as 0, so a plain start shows no message.
        if (getIntent().getIntExtra("logout", 0) == 1) {
            ToastUtil2.showRes(R.string.login_again_after_pwd_change);
        }
    }

    /**
     * Tells the tapped view apart by id; ids not listed do nothing.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.agreement_layout:
                tvAgreementCheck.setSelected(!tvAgreementCheck.isSelected());
                break;
            case R.id.fr_wenxin:
                startActivityForResult(new Intent(this, WXActionActivity.class)
                        .putExtra(WXActionActivity.KEY_ACTION, WXActionActivity.ActionType.ACTION_LOGIN), REQUEST_WX_LOGIN);
                break;
            case R.id.tv_login_or_regist:
                IntentLauncher.openLoginPhone(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled WeChat action, or one that returns no data, does nothing.
        if (requestCode == REQUEST_WX_LOGIN && resultCode == RESULT_OK && data != null) {
            WXUserInfo userInfo = (WXUserInfo) data.getSerializableExtra("userInfo");
            if (userInfo != null) {
                // Signs in with the openid; a user still to complete goes on with the WeChat user
                // to CompleteInfoActivity, another one is stored in full and opens the main screen.
                AccountApi.openIdLogin(userInfo.openid).flatMapMaybe(result -> {
                    if (result.realmGet$setinfo() == 1) {
                        IntentLauncher.openCompleteInfoWithUser(this, userInfo);
                        // An empty Maybe completes without a value, so the success callback is
                        // skipped. With it go onLoginSuccess, openMain and finish, and this screen
                        // stays below CompleteInfoActivity.
                        return Maybe.<LoginResult>empty();
                    }
                    return UserRepository.fetchLoginInfo(result.realmGet$userid()).toMaybe();
                }).subscribe(loginResult -> {
                    // Records the session under the fetched userid before the main screen opens.
                    SessionHelper.onLoginSuccess(this, loginResult.realmGet$userid());
                    IntentLauncher.openMain(this);
                    finish();
                }, throwable -> ToastUtil2.showText(ApiErrorUtil.getMessage(throwable)));
            }
        }
    }
}
