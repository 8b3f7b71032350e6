/*
 * Connects a TPLoginActivity to its layout. The constructor finds the agreement check text and the
 * agreement layout and stores them on the activity. It also gives the agreement layout, the
 * fr_wenxin view and the tv_login_or_regist view debouncing click listeners, and each of them
 * calls the activity's click(View). unbind undoes all of this by nulling the activity's fields and
 * detaching every listener; it may run only once per binding.
 */
package com.draletro.rc.module.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class TPLoginActivity_ViewBinding implements Unbinder {
  private TPLoginActivity target;

  /**
   * Kept here so unbind can detach the listener. The two views below have no field on the activity
   * at all, so these references are the only way back to them.
   */
  private View agreementLayoutView;

  private View wenxinView;

  private View loginOrRegistView;

  @UiThread
  public TPLoginActivity_ViewBinding(TPLoginActivity target) {
    // The window's decor view is used as the lookup root, so every bound id must exist somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TPLoginActivity_ViewBinding(final TPLoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type. The string
    // only labels that error.
    target.tvAgreementCheck = Utils.findRequiredViewAsType(source, R.id.tv_agreement_check, "field 'tvAgreementCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreement_layout, "field 'agreement_layout' and method 'click'");
    target.agreement_layout = Utils.castView(view, R.id.agreement_layout, "field 'agreement_layout'", LinearLayout.class);
    agreementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_wenxin, "method 'click'");
    wenxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_or_regist, "method 'click'");
    loginOrRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TPLoginActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgreementCheck = null;
    target.agreement_layout = null;

    agreementLayoutView.setOnClickListener(null);
    agreementLayoutView = null;
    wenxinView.setOnClickListener(null);
    wenxinView = null;
    loginOrRegistView.setOnClickListener(null);
    loginOrRegistView = null;
  }
}
