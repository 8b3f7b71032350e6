/*
 * Account and security screen. It loads the user's bound phone and WeChat values from UserApi and
 * offers four actions: bind a phone, bind a third-party account, open the password reset screen,
 * or open an account cancellation page in a browser. Bind flows return through onActivityResult. A
 * result tagged bind_phone updates the phone text and reloads. A result without a tag carries a
 * TPUserInfo under userInfoKey, which is sent to the server, and the bind info is reloaded
 * afterwards.
 */
package com.draletro.rc.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.baselibs.utils.PropertiesUtil;
import com.draletro.rc.R;
import com.draletro.rc.module.login.UpdatePwdActivity;
import com.draletro.rc.thirdparty.wx.WXActionActivity;
import com.rabbit.modellib.data.model.QQUserInfo;
import com.rabbit.modellib.data.model.TPUserInfo;
import com.rabbit.modellib.data.model.WXUserInfo;

import app.common.base.util.ToastUtil2;
import app.navigation.IntentLauncher;
import app.data.source.api.UserApi;
import model.data.entity.BindInfo;
import model.data.entity.RegisterResult;
import app.data.source.util.ChannelUtil;
import app.api.subscriber.ApiSubscriber;

public class AccountSafeActivity extends BaseActivity {

    /**
     * Name of the extra under which a returning activity puts the third-party user info that
     * bindThirdPartyAccount reads.
     */
    public static final String userInfoKey = "userInfo";
    @BindView(R.id.tv_bind_phone)
    public TextView tv_bind_phone;
    @BindView(R.id.tv_bind_wx)
    public TextView tv_bind_wx;

    @Override
    public int getContentViewId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {
        setTitle("账号与安全");
        setBack();
    }


    @Override
    public void init() {
        loadAccountInfo();
    }

    /**
     * Called from init and again after each successful bind. Results arrive through ApiSubscriber,
     * and errors are shown as a toast.
     */
    public void loadAccountInfo() {
        UserApi.getBindInfo()
                .toFlowable()
                .subscribe(new ApiSubscriber<BindInfo>() {
                    @Override
                    public void onNext(BindInfo bindInfo) {
                        super.onNext(bindInfo);
                        showAccountInfo(bindInfo);
                    }

                    @Override
                    public void onError(String reason) {
                        ToastUtil2.showToast(reason);
                    }
                });
    }

    public void showAccountInfo(BindInfo bindInfo) {
        // Any exception, such as a null phone or wx entry, is printed and skipped. The phone is
        // set before wx, so a failure on wx leaves the phone text already updated.
        try {
            if (!TextUtils.isEmpty(bindInfo.phone.value)) {
                tv_bind_phone.setText(bindInfo.phone.value);
            }

            if (!TextUtils.isEmpty(bindInfo.wx.value)) {
                tv_bind_wx.setText(bindInfo.wx.value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the first three characters and everything after index 6, replacing indexes 3 through 6
     * with asterisks. For example, 12345678901 becomes 123****8901. Null, empty or input of 6
     * characters or fewer leaves the view unchanged.
     */
    public void maskPhone(String phone, TextView view) {
        //mask phone
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (i < 3 || i > 6) {
                    buffer.append(c);
                } else {
                    buffer.append('*');
                }
            }
            view.setText(buffer.toString());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result with data is handled. A tag other than bind_phone matches no
        // case and is ignored.
        if (resultCode == RESULT_OK && data != null) {
            String tag = data.getStringExtra("tag");
            if (tag != null) {
                switch (tag) {
                    case "bind_phone"://绑定手机成功
                        tv_bind_phone.setText("已绑定");
                        loadAccountInfo();
                        break;
                }
            } else {
                //绑定第三方账号
                bindThirdPartyAccount(data);
            }
        }
    }

    /**
     * Returns false when no user info is attached. Otherwise it starts the bind request and
     * returns true at once, before the server answers.
     */
    private boolean bindThirdPartyAccount(Intent data) {
        TPUserInfo serializable = (TPUserInfo) data.getSerializableExtra(userInfoKey);
        if (serializable == null) {
            return false;
        }
        String openId;
        String unionId;
        String nickName;
        String avatar;
        String platform;
        // Anything that is not a WXUserInfo is cast to QQUserInfo, and platform is set to "wx" or
        // "qq" to match. The QQ avatar is passed without safeString, unlike the other fields.
        if (serializable instanceof WXUserInfo) {
            WXUserInfo wxUserInfo = (WXUserInfo) serializable;
            openId = ChannelUtil.safeString(wxUserInfo.openid);
            unionId = ChannelUtil.safeString(wxUserInfo.unionid);
            nickName = ChannelUtil.safeString(wxUserInfo.nickname);
            avatar = ChannelUtil.safeString(wxUserInfo.headimgurl);
            platform = "wx";
        } else {
            QQUserInfo qqUserInfo = (QQUserInfo) serializable;
            openId = ChannelUtil.safeString(qqUserInfo.openid);
            unionId = ChannelUtil.safeString(qqUserInfo.unionid);
            nickName = ChannelUtil.safeString(qqUserInfo.nickname);
            avatar = qqUserInfo.figureurl;
            platform = "qq";
        }

        String deviceToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN,"");

        UserApi.bindThirdParty(deviceToken,platform, openId, unionId,nickName, 0, avatar)
                .toFlowable()
                .subscribe(new ApiSubscriber<RegisterResult>() {
                    @Override
                    public void onNext(RegisterResult registerResult) {
                        super.onNext(registerResult);
                        loadAccountInfo();
                    }

                    @Override
                    public void onError(String reason) {
                        ToastUtil2.showToast(reason);
                    }
                });


        return true;
    }

    @OnClick({R.id.ll_phond_bd, R.id.up_password,R.id.write_off,R.id.ll_wx_bind})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_phond_bd://绑定手机
                // The same bind_phone tag is matched in onActivityResult to choose the phone
                // branch.
                IntentLauncher.openBindPhoneForResult(AccountSafeActivity.this, "bind_phone");
                break;

            case R.id.ll_wx_bind://微信绑定
                // Opens the WeChat action in bind mode with request code 0xa (10).
                // onActivityResult never checks the request code, so a result from here without a
                // tag goes to bindThirdPartyAccount.
                startActivityForResult(new Intent(this, WXActionActivity.class)
                        .putExtra(WXActionActivity.KEY_ACTION, WXActionActivity.ActionType.ACTION_BIND), 0xa);
                break;

            case R.id.write_off://注销账号
                IntentLauncher.openBrowserWithoutCustomAction(this,"https://account.example/user/logout.php",getString(R.string.write_off),false);
                break;

            case R.id.up_password:
                // Starts the password reset screen through startActivityNewTask rather than for a
                // result, so nothing comes back into onActivityResult.
                IntentLauncher.startActivityNewTask(AccountSafeActivity.this,UpdatePwdActivity.class);
                break;
        }
    }
}
