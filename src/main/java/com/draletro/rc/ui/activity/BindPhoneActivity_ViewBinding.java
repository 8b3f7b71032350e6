/*
 * Fills BindPhoneActivity's four ButterKnife fields with views found under the given root. Taps on
 * tv_send_code and bind_text go to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields and both
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.draletro.rc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View sendCodeView;
  private View bindTextView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }


  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity activity, View source) {
    this.target = activity;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted description names the field in that error.
    activity.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    activity.et_vert_code = Utils.findRequiredViewAsType(source, R.id.et_vert_code, "field 'et_vert_code'", EditText.class);
    View vSendCode = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
    activity.tv_send_code = Utils.castView(vSendCode, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    this.sendCodeView = vSendCode;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not send two requests.
    vSendCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });

    View vBind = Utils.findRequiredView(source, R.id.bind_text, "field 'bind_text' and method 'onViewClicked'");
    activity.bind_text = Utils.castView(vBind, R.id.bind_text, "field 'bind_text'", TextView.class);
    this.bindTextView = vBind;
    bindTextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity activity = this.target;
    // target also marks whether the binding is live: it is set to null right after this check.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;

    activity.et_phone = null;
    activity.et_vert_code = null;
    activity.tv_send_code = null;
    activity.bind_text = null;

    this.sendCodeView.setOnClickListener(null);
    this.sendCodeView = null;
    this.bindTextView.setOnClickListener(null);
    this.bindTextView = null;

  }
}
