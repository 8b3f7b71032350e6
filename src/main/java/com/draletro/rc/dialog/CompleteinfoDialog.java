/*
 * Collects the nickname, gender and an optional code that finish a new account. The name field is
 * prefilled with the current nickname or with a random one from the server. Confirm checks these
 * inputs, sends the profile update, then fetches the login result for the registered user id and
 * starts a session. The fetched gender decides whether MainActivity is restarted or a red packet
 * dialog is shown here. Picking female swaps the form for the ll_again panel; tv_again returns to
 * the form with male checked, and again_confirm returns to it keeping female.
 */
package com.draletro.rc.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.draletro.baselibs.base.BaseDialogFragment;
import com.draletro.baselibs.utils.PropertiesUtil;
import com.draletro.rc.R;
import com.draletro.rc.module.MainActivity;
import com.draletro.rc.module.login.RedPacketDialog;
import com.rabbit.modellib.data.model.UserUpdateResp;

import account.login.session.SessionHelper;
import app.common.base.util.ToastUtil2;
import app.navigation.IntentLauncher;
import app.base.widget.loading.LoadingDialog2;
import app.data.source.api.UserApi;
import app.data.source.local.entity.LoginResult;
import app.data.source.realm.entity.RandomName;
import model.data.entity.RegisterResult;
import app.data.source.net.observer.ResultObserver;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class CompleteinfoDialog extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.rb_male)
    public RadioButton rb_male;

    @BindView(R.id.rg_gender)
    public RadioGroup rg_gender;

    @BindView(R.id.edit_name)
    public EditText edit_name;

    @BindView(R.id.tv_code)
    public TextView tv_code;

    @BindView(R.id.btn_confirm)
    public Button btn_confirm;

    @BindView(R.id.ll_register)
    public LinearLayout ll_register;

    @BindView(R.id.ll_again)
    public LinearLayout ll_again;

    @BindView(R.id.ic_random)
    public RelativeLayout ic_random;

    @BindView(R.id.tv_again)
    public TextView tv_again;

    @BindView(R.id.again_confirm)
    public TextView again_confirm;

    @BindView(R.id.again_centent)
    public TextView again_centent;

    @BindView(R.id.et_code)
    public EditText et_code;

    /**
     * 0 means no choice has been made yet, and confirm refuses to submit while it holds.
     */
    private int gender = 0; //1：男 2：女

    private LoadingDialog2 progressDialog;

    /**
     * Null when there is no pending registration; confirm then sends the user to third-party
     * login.
     */
    private RegisterResult registerResult;

    private String nickname;



    @Override
    public void init() {
        progressDialog = new LoadingDialog2(getContext());
        registerResult = UserApi.getRegisterResult();
        // Falls back to an empty string; the value is sent with the profile update.
        deviceToken = PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.DEVICE_TOKEN, "");


        //文本的改变监听
        btn_confirm.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        ic_random.setOnClickListener(this);
        tv_again.setOnClickListener(this);
        again_confirm.setOnClickListener(this);
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // This local is the current user, not the registration result held in registerResult.
        LoginResult loginInfo = UserApi.getCurrentUser();
        // Assumes a current user exists. Only an empty nickname triggers a request for a random
        // name.
        if (!TextUtils.isEmpty(loginInfo.realmGet$nickname())) {
            edit_name.setText(loginInfo.realmGet$nickname());
            edit_name.setSelection(edit_name.length());
        } else {
           loadRandomName();
        }



        //性别的选择
        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Male sets only the gender, while female also swaps the form for the ll_again
                // panel.
                switch (checkedId) {
                    case R.id.rb_male:
                        gender = 1;
                        break;
                    case R.id.rb_female:
                        gender = 2;
                        ll_register.setVisibility(View.GONE);
                        ll_again.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private String deviceToken;

    /**
     * Reset from et_code on every confirm, so it holds whatever that field contains, shown or not.
     */
    private String verifyCode = "";

    /**
     * Filled inside the request chain so onSuccess can read its red packet.
     */
    private UserUpdateResp updateResp;

    @Override
    public void onClick(View v) {
        // The checks run in order: registration, nickname, gender. Each failure shows a message
        // and returns without submitting, and only the first also dismisses.
        if (v.getId() == R.id.btn_confirm) {
            if (registerResult == null) {
                ToastUtil2.showRes(R.string.login_invalid);
                IntentLauncher.openThirdPartyLogin(getContext());
                this.dismiss();
                return;
            }
            // Stored untrimmed; a name of only spaces passes the emptiness check.
            nickname = edit_name.getText().toString();
            if (TextUtils.isEmpty(nickname)) {
                ToastUtil2.showText(getString(R.string.complete_nick_hint));
                return;
            }
            if (gender == 0) {
                ToastUtil2.showText(getString(R.string.complete_sex_hint));
                return;
            }

            verifyCode = et_code.getText().toString();
            submitInfo();
        }else if (v.getId() == R.id.tv_code) {
            // Reveals the code field in place of the prompt.
            tv_code.setVisibility(View.GONE);
            et_code.setVisibility(View.VISIBLE);
        }else if (v.getId() == R.id.ic_random) {
            loadRandomName();
        }else if (v.getId() == R.id.tv_again) {
            ll_again.setVisibility(View.GONE);
            ll_register.setVisibility(View.VISIBLE);
            // Checking male fires the group listener, which resets gender to 1.
            rb_male.setChecked(true);
        }else if (v.getId() == R.id.again_confirm) {
            // Only restores the form, so gender stays 2.
            ll_register.setVisibility(View.VISIBLE);
            ll_again.setVisibility(View.GONE);
        }
    }

    /**
     * On success the result replaces both the field and nickname, and on failure the field is left
     * as it was. Confirm rereads the field anyway.
     */
    private void loadRandomName() {
        UserApi.getRandomName()
                .subscribe(new ResultObserver<RandomName>() {
                    @Override
                    public void onSuccess(RandomName modelRandomName) {
                        nickname = modelRandomName.realmGet$data();
                        edit_name.setText(nickname);
                        // The cursor goes to the end of a loaded name; typing keeps it where it is.
                        edit_name.setSelection(edit_name.length());
                    }
                    @Override
                    public void onError(String msg) {
                        ToastUtil2.showText(msg);
                    }
                });
    }


    /**
     * registerResult is checked for null in onClick before this runs. The request sends an empty
     * second argument and the current user's avatar.
     */
    private void submitInfo( ) {
        LoginResult loginInfo = UserApi.getCurrentUser();
        progressDialog.show();
        UserApi.updateUserInfo(nickname, "", gender, loginInfo.realmGet$avatar(), deviceToken,verifyCode)
                .flatMap(new Function<UserUpdateResp, SingleSource<LoginResult>>() {
                    @Override
                    public SingleSource<LoginResult> apply(UserUpdateResp userUpdateResp) throws Exception {
                        updateResp = userUpdateResp;
                        // Chained so the session is built from the registered user's fresh login
                        // result, and only after the update succeeds.
                        return UserApi.fetchLoginResult(registerResult.realmGet$userid());
                    }
                })
                .subscribe(new ResultObserver<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginInfo) {
                        // The loading dialog is closed on both outcomes.
                        progressDialog.dismiss();
                        SessionHelper.login(getContext(), loginInfo.realmGet$userid());
                        // The gender checked is the one in the fetched login result, not the local
                        // field.
                        if(loginInfo.realmGet$gender() == 2){
                            Intent intent = new Intent(getContext(), MainActivity.class);
                            // For gender 2, MainActivity starts as a new task and clears the
                            // existing back stack, this dialog's host with it: Main shows the red
                            // packet.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // The extra is null when the update gave no response.
                            startActivity(intent.putExtra(RedPacketDialog.RED_PACKET_KEY, updateResp == null ? null : updateResp.redpacket));

                        } else if(updateResp!=null&&updateResp.redpacket!=null){
                            // Shown on the host only when the update response carries a red packet,
                            // and before this dialog dismisses itself.
                            new RedPacketDialog()
                                    .setOpened(false)
                                    .setRedPacket(updateResp.redpacket)
                                    .show(getFragmentManager(), null);
                        }
                        // Every success path ends by closing this dialog.
                        dismiss();
                    }
                    @Override
                    public void onError(String msg) {
                        // The dialog stays open, so the user can correct the input and confirm
                        // again.
                        ToastUtil2.showText(msg);
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public boolean cancelOutside() {
        // Unlike the agreement prompt, an outside tap may close this dialog.
        return true;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_complete_info;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
