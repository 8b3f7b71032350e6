/*
 * Screen for resetting a password with a phone number and a verification code. init creates the
 * loading dialog, the presenter and the send-code timer. Both the commit button and the send-code
 * label run through commit, which validates the input and shows the dialog before asking the
 * presenter to send a code or reset the password. The presenter answers through onCodeSent,
 * onResetSuccess or onTipMsg. A successful reset logs the account out and returns to the login
 * screen.
 */
package com.draletro.rc.module.login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.mimilive.tim_lib.avchat.AudioCallActivity;
import cn.mimilive.tim_lib.avchat.VideoCallActivity;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;
import app.common.widget.dialog.LoadingDialog;
import com.tencent.bugly.crashreport.CrashReport;

import call.manager.CallManager;

import common.manager.ActivityStack;
import app.common.base.util.ToastUtil2;
import app.navigation.IntentLauncher;
import app.common.core.account.AccountApi;
import app.navigation.mvp.view.UpdatePwdView;
import app.navigation.mvp.presenter.UpdatePwdPresenter;
import app.common.core.timer.SendCodeTimer;

public class UpdatePwdActivity extends BaseActivity implements UpdatePwdView {

  @BindView(R.id.et_phone)
  public EditText et_phone;

  @BindView(R.id.et_code)
  public EditText et_code;

  @BindView(R.id.et_pwd_new)
  public EditText et_pwd_new;

  @BindView(R.id.et_pwd_sure)
  public EditText et_pwd_sure;

  @BindView(R.id.tv_send_code)
  public TextView tv_send_code;

  private LoadingDialog loadingDialog;

  private UpdatePwdPresenter presenter;

  private SendCodeTimer codeTimer;

  @OnClick({R.id.btn_commit,R.id.tv_send_code})
  public void commit(View view) {
    String phone = et_phone.getText()
        .toString()
        .trim();

    // Both clicks share this check, before the view id is even read. A trimmed phone under 11
    // characters, for example 10 digits, stops with a toast, so neither a code request nor a reset
    // request is sent.
    if (phone.length() < 11) {
      ToastUtil2.showToast(R.string.input_correct_phone_please);
      return;
    }

    int id = view.getId();
    // The reset branch checks, in order: a non-empty code, a new password of at least 6 characters
    // (not trimmed, so spaces count), and an exact match with the confirmation. The first failure
    // shows its toast and returns.
    if (id == R.id.btn_commit) {
      String code = et_code.getText().toString();
      if (TextUtils.isEmpty(code)) {
        ToastUtil2.showToast(R.string.input_correct_verifycode_please);
        return;
      }

      String pwdNew = et_pwd_new.getText().toString();
      if (pwdNew.length() < 6) {
        ToastUtil2.showToast(R.string.input_correct_password_please);
        return;
      }

      String sure = et_pwd_sure.getText().toString();
      if (!pwdNew.equals(sure)) {
        ToastUtil2.showToast(R.string.input_password_not_same);
        return;
      }
      // The dialog is shown before the request so that the callbacks onCodeSent or onTipMsg have a
      // dialog to dismiss.
      loadingDialog.show();
      presenter.resetPassword(phone, code, pwdNew);
    } else if (id == R.id.tv_send_code) {
      loadingDialog.show();
      presenter.sendCode(phone);
    }
  }

  /**
   * Closes an ongoing call screen first. It then clears the crash-report user id, logs the account
   * out, opens login with the given reason and finishes every activity in the stack.
   */
  private void exitToLogin(int reason) {
    if (CallManager.getInstance().isCalling()) {
      int callType = CallManager.getInstance().getCallType();
      // A call type of 2 looks up the video call activity; any other value looks up the audio one.
      // If no such activity is found, nothing is finished.
      Activity avCallActivity = ActivityStack.getInstance().findActivity(callType == 2 ? VideoCallActivity.class : AudioCallActivity.class);
      if (avCallActivity != null) {
        avCallActivity.finish();
      }
    }
    CrashReport.setUserId("");
    AccountApi.logout();
    IntentLauncher.openLoginForLogout(this, reason);
    ActivityStack.getInstance().finishAll();
  }

  @Override
  public void init() {
    loadingDialog = new LoadingDialog(this,R.string.str_requesting);
    presenter = new UpdatePwdPresenter(this);

    // Created once with the send-code label. onCodeSent starts it after each successful send, and
    // onDestroy calls its onFinish. The values passed are 60 * 1000 = 60 000 and 1 000.
    codeTimer = new SendCodeTimer(this, 60 * 1000L, 1000L, tv_send_code);
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_reset_pwd;
  }

  @Override
  public void initView() {
    getTitleBar().setTitle("修改密码");
    setBack();
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs the timer's finish step when the screen is destroyed. The dialog is then dismissed and
    // its reference cleared.
    codeTimer.onFinish();
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }

  @Override
  public void onCodeSent() {
    loadingDialog.dismiss();
    codeTimer.start();
    ToastUtil2.showToast(R.string.send_success);
  }

  @Override
  public void onResetSuccess() {
    ToastUtil2.showToast(R.string.str_pwd_reset_success);
    // Logs out right after a successful reset, so the user has to sign in again with the new
    // password.
    exitToLogin(1);
  }

  @Override
  public void onTipMsg(String msg) {
    loadingDialog.dismiss();
    ToastUtil2.showToast(msg);
  }

  @Override
  public void onTipMsg(int resId) {

  }
}
