/*
 * Connects an UpdatePwdActivity to its layout. The constructor stores the four input fields and
 * the send-code label on the activity. It routes clicks on the send-code label and on btn_commit,
 * through debouncing listeners, to the activity's commit(View). unbind nulls those fields and
 * detaches both listeners, and it throws if called a second time.
 */
package com.draletro.rc.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  /**
   * Held so unbind can remove the listener. btn_commit has no field on the activity, so commitView
   * is the only reference to it.
   */
  private View sendCodeView;

  private View commitView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or is not an EditText, so the layout must contain
    // all four inputs.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_pwd_new = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'et_pwd_new'", EditText.class);
    target.et_pwd_sure = Utils.findRequiredViewAsType(source, R.id.et_pwd_sure, "field 'et_pwd_sure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'commit'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    sendCodeView = view;
    // Both views forward to the same commit method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.et_pwd_new = null;
    target.et_pwd_sure = null;
    target.tv_send_code = null;

    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
