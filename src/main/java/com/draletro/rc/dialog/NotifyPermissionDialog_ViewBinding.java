/*
 * Fills NotifyPermissionDialog's btn_open from the layout and clears it on unbind. The lookup
 * throws if btn_open is missing or is not a Button.
 */
package com.draletro.rc.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draletro.rc.R;

public class NotifyPermissionDialog_ViewBinding implements Unbinder {
  private NotifyPermissionDialog target;

  @UiThread
  public NotifyPermissionDialog_ViewBinding(NotifyPermissionDialog target, View source) {
    this.target = target;

    target.btn_open = Utils.findRequiredViewAsType(source, R.id.btn_open, "field 'btn_open'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyPermissionDialog target = this.target;
    // Unbind works once: target is nulled here, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_open = null;
  }
}
