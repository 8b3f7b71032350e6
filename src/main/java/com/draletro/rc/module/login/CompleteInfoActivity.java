/*
 * A screen where a newly signed-in user completes a profile with nickname, gender, birthday and an
 * optional invite code before reaching the main screen. init prefills the nickname and avatar URL
 * from a WeChat or QQ profile passed in the intent, or else requests a random nickname. It also
 * reads the stored device token and current user, and asks OpenInstall for install data to prefill
 * the invite code. initView wires the gender radio group and the date picker into the gender and
 * birthday fields. submitInfo checks those fields, sends them with updateUserInfo, fetches the
 * refreshed login result, saves the session and opens the main screen.
 */
package com.draletro.rc.module.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.fm.openinstall.model.AppData;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.draletro.baselibs.base.BaseActivity;
import com.draletro.baselibs.utils.PropertiesUtil;
import com.draletro.rc.R;
import com.rabbit.modellib.data.model.QQUserInfo;
import com.rabbit.modellib.data.model.TPUserInfo;
import com.rabbit.modellib.data.model.UserUpdateResp;
import com.rabbit.modellib.data.model.WXUserInfo;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.model.Error;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import app.base.widget.loading.LoadingDialog2;
import app.common.base.util.ToastUtil2;
import app.data.source.api.UserApi;
import app.data.source.local.entity.LoginResult;
import model.data.entity.RegisterResult;
import app.data.source.net.observer.ResultObserver;

import app.navigation.IntentLauncher;
import app.core.navigation.picker.DatePickerHelper;
import account.login.session.SessionHelper;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 完善个人信息
 */
public class CompleteInfoActivity extends BaseActivity {

    public static final String USER_INFO_KEY = "userInfo";  //第三方用户信息
    public static final int REQUEST_CODE = 2035;

    @BindView(R.id.rb_male)      public RadioButton rb_male;    // 男
    @BindView(R.id.rb_female)    public RadioButton rb_female;  // 女
    @BindView(R.id.rg_gender)    public RadioGroup  rg_gender;
    @BindString(R.string.gender_def) public String def;
    @BindString(R.string.gender_male) public String male;
    @BindString(R.string.gender_female) public String female;
    @BindView(R.id.tv_3)         public TextView       tv_3;
    @BindView(R.id.et_invite)    public EditText       etInvite;
    @BindView(R.id.nick_name_et) public EditText       nick_name_et;
    @BindView(R.id.birth_tv)     public TextView       birth_tv;

    private DatePicker           datePicker;
    private String               headImgUrl; //第三方 头像地址
    private String               nickName = ""; //填写的昵称
    private String               birthday;
    private String               inviteCode;  // 邀请码
    /**
     * 0 means no choice yet. The radio group sets 1 for rb_male and 2 for rb_female, and
     * submitInfo refuses 0.
     */
    private int                  gender = 0;
    private LoginResult          user;  // 用户信息
    /**
     * Filled inside the flatMap step of submitInfo, so the later success callback can pass its red
     * packet to the main screen.
     */
    private UserUpdateResp       updateResp;
    private LoadingDialog2       loadingDialog;

    /**
     * Read from PropertiesUtil in init. It is an empty string when no token was stored.
     */
    public String deviceToken;


    @Override
    public void init() {
        setTitle(R.string.complete_base_info);

        // Any TPUserInfo other than WXUserInfo or QQUserInfo leaves nickName empty and headImgUrl
        // null. It still skips the random nickname request.
        TPUserInfo userInfo = (TPUserInfo) getIntent().getSerializableExtra(USER_INFO_KEY);
        if (userInfo != null) {
            if(userInfo instanceof WXUserInfo) {
                WXUserInfo info = (WXUserInfo) userInfo;
                nickName = info.nickname; //填写的昵称
                headImgUrl = info.headimgurl; //第三方 头像地址
            } else if(userInfo instanceof QQUserInfo) {
                QQUserInfo qqUserInfo = (QQUserInfo) userInfo;
                nickName = qqUserInfo.nickname; //填写的昵称
                headImgUrl = qqUserInfo.figureurlQq2; //第三方 头像地址
            }
            nick_name_et.setText(nickName);
            // Moves the cursor to the end of the prefilled nickname.
            if(!TextUtils.isEmpty(nickName)) nick_name_et.setSelection(nickName.length());
        } else {
           // Without third-party info, gender is still 0 here, so the random nickname is requested
           // for gender 1.
           loadRandomNick();
        }

        //设备token
        deviceToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN, "");

        //用户
        user = UserApi.getCurrentUser();

        //填写邀请码
        fetchInstallInvite();
    }



    @Override
    public void initView(){

        loadingDialog = new LoadingDialog2(this);
        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, including -1 when the check is cleared, leaves gender
                // unchanged.
                switch (checkedId){
                    case R.id.rb_male:
                        gender = 1;
                        break;
                    case R.id.rb_female:
                        gender = 2;
                        break;

                    default:break;
                }
            }
        });
        datePicker = DatePickerHelper.createDatePicker(this, "1998-02-08");
        datePicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // The fields are not zero-padded, so year 2001, month 3 and day 5 give "2001-3-5".
                birthday = String.format("%s-%s-%s", year,month,day);
                birth_tv.setText(birthday);
            }
        });
        // Until the user picks a date, birthday holds whatever text the layout gives birth_tv, and
        // submitInfo sends it unchanged.
        birthday = birth_tv.getText().toString();
    }


    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId(){
        return R.layout.activity_complete_info;
    }

    /**
     * 通过已有邀请码的人安装，可以获取到邀请码
     */
    private void fetchInstallInvite() {
        // OpenInstall is initialised just before the query, each time init runs.
        OpenInstall.init(this);
        OpenInstall.getInstall(new AppInstallListener() {
            @Override
            public void onInstallFinish(AppData appData, Error installError) {
                // A retryable error stops here. A non-retryable error still falls through to the
                // appData check.
                if (null != installError && installError.shouldRetry()) return;
                if(appData == null) return;

                String channelCode = appData.getChannel();
                String bindData = appData.getData();
                try {
                    // Only a non-empty bind payload is parsed. A malformed payload, or one without
                    // "id", throws JSONException, which is printed and leaves the invite field
                    // untouched.
                    if (!TextUtils.isEmpty(bindData)) {
                        //自动填充邀请码
                      etInvite.setText(parseUserId(bindData));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String parseUserId(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // get accepts any JSON type, so a numeric id 123 and a string id "123" both give "123".
        Object id = jsonObject.get("id");
        return id.toString();
    }

    @OnClick({R.id.btn_start,
            R.id.change_tv,
            R.id.birth_ll,
            R.id.start_btn2})
    public void onViewClicked(View v) {
        // Both start buttons submit in the same way.
        switch (v.getId()){
            case R.id.btn_start:
            case R.id.start_btn2:
                submitInfo();
                break;

            case R.id.change_tv:
                loadRandomNick();
                break;

            case R.id.birth_ll:
                datePicker.show();
                break;
        }
    }

    private void showGenderTip(){
        new AlertDialog.Builder(this)
                        .setTitle(R.string.tip)
                        .setMessage(R.string.gender_confirm_tip)
                        .setPositiveButton(R.string.iknow,null)
                        .show();
    }

    /**
     * 提交用户信息
     */
    private void submitInfo() {

        // fetchLoginResult needs the current user's id. Without a user, the screen switches to
        // third-party login and closes.
        if(user == null) {
            ToastUtil2.showToast(R.string.login_invalid);
            IntentLauncher.openThirdPartyLogin(this);
            finish();
            return;
        }

        // The checks run in order: user, then gender, then nickname. The first failure shows a
        // toast and stops.
        if (gender == 0) {
            ToastUtil2.showToast(getString(R.string.complete_sex_hint));
            return;
        }

        // The nickname is read again from the field, so edits made after prefill or after a random
        // load are what gets sent. Text made only of spaces passes the empty check.
        nickName = nick_name_et.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil2.showToast("请输入昵称");
            return;
        }
        //上传昵称性别
        loadingDialog.show();

            // An empty invite field is sent as an empty string.
            inviteCode = etInvite.getText().toString();
            // The two requests run in sequence. The update response is kept for its red packet,
            // then the login result is fetched for the same user id.
            UserApi.updateUserInfo(nickName,birthday,  gender, headImgUrl,deviceToken,inviteCode)
                    .flatMap(new Function<UserUpdateResp, SingleSource<LoginResult>>() {
                        @Override
                        public SingleSource<LoginResult> apply(UserUpdateResp updateResp) throws Exception {
                            CompleteInfoActivity.this.updateResp = updateResp;
                            return UserApi.fetchLoginResult(user.realmGet$userid());
                        }
                    })
                    .subscribe(new ResultObserver<LoginResult>() {

                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            loadingDialog.dismiss();
                            // The session is saved before Main opens. This screen finishes at
                            // once, so Main shows the red packet, if the update brought one.
                            SessionHelper.saveSession(CompleteInfoActivity.this,loginResult.realmGet$userid());
                            IntentLauncher.openMainWithRedPacket(CompleteInfoActivity.this, updateResp == null ? null : updateResp.redpacket);
                            finish();
                        }

                        @Override
                        public void onError(String msg) {
                            ToastUtil2.showToast(msg);
                            // The dialog is dismissed on failure too, so the user can submit
                            // again.
                            loadingDialog.dismiss();
                        }
                    });
    }

    /**
     * 加载随机昵称
     */
    public void loadRandomNick() {
        // Gender 0 is sent as 1, so a user who has not chosen gets the same request as one who
        // picked rb_male.
        UserApi.fetchRandomNick(String.valueOf(gender == 0? 1: gender))
                .subscribe(new ResultObserver<Map<String, String>>() {

                    @Override
                    public void onSuccess(Map<String, String> data) {
                        if(data != null) {
                            // A response without "nickname" leaves the field as it was.
                            if(data.containsKey("nickname")) {
                                nick_name_et.setText(data.get("nickname"));
                                if(!TextUtils.isEmpty(nick_name_et.getText())) {
                                    nick_name_et.setSelection(nick_name_et.getText().length());
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil2.showToast(msg);
                        loadingDialog.dismiss();
                    }
                });
    }


}
