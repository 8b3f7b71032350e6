/*
 * Fills twelve view fields of a CompleteinfoDialog from a view tree it is handed, and clears them
 * again in unbind. Each field is found by id in source, so the constructor has to run after the
 * dialog's layout exists. unbind nulls the same twelve fields and may run only once. No click
 * listeners are set here, so any handling of taps has to be wired by the dialog itself.
 */
package com.draletro.rc.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draletro.rc.R;

public class CompleteinfoDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null here is how a second unbind is detected.
   */
  private CompleteinfoDialog target;

  @UiThread
  public CompleteinfoDialog_ViewBinding(CompleteinfoDialog target, View source) {
    this.target = target;

    target.rb_male = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rb_male'", RadioButton.class);
    target.rg_gender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    target.ll_register = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'll_register'", LinearLayout.class);
    target.ll_again = Utils.findRequiredViewAsType(source, R.id.ll_again, "field 'll_again'", LinearLayout.class);
    target.ic_random = Utils.findRequiredViewAsType(source, R.id.ic_random, "field 'ic_random'", RelativeLayout.class);
    target.tv_again = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tv_again'", TextView.class);
    target.again_confirm = Utils.findRequiredViewAsType(source, R.id.again_confirm, "field 'again_confirm'", TextView.class);
    target.again_centent = Utils.findRequiredViewAsType(source, R.id.again_centent, "field 'again_centent'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteinfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the dialog is dropped before its fields are nulled, so even a failure
    // partway through leaves this binding unable to run again.
    this.target = null;

    target.rb_male = null;
    target.rg_gender = null;
    target.edit_name = null;
    target.tv_code = null;
    target.btn_confirm = null;
    target.ll_register = null;
    target.ll_again = null;
    target.ic_random = null;
    target.tv_again = null;
    target.again_confirm = null;
    target.again_centent = null;
    target.et_code = null;
  }
}
