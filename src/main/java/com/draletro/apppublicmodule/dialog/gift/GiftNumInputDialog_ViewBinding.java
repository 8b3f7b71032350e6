/*
 * Binds the dialog's level image, number field and OK button from a given root view. OK clicks go
 * through a debouncing listener to target.onClick. unbind nulls the three fields, detaches the
 * listener, and throws if it is called a second time.
 */
package com.draletro.apppublicmodule.dialog.gift;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.apppublicmodule.R;

public class GiftNumInputDialog_ViewBinding implements Unbinder {
  private GiftNumInputDialog target;

  private View viewBtnOk;

  @UiThread
  public GiftNumInputDialog_ViewBinding(GiftNumInputDialog target, View source) {
    this.target = target;

    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    View view;
    // btn_ok is found once and used twice: as the click source and, after the cast below, as the
    // btnOk field.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    // castView fails if btn_ok is not a TextView.
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftNumInputDialog target = this.target;
    // Rejects a repeated unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLevel = null;
    target.etNum = null;
    target.btnOk = null;

    // Detaching the listener drops its captured reference to the dialog.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
