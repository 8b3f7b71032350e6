/*
 * Connects HeadTipsDialog's four view fields to the views of its inflated layout and clears them
 * again. The constructor looks up each view by id and requires it to exist with the stated type.
 * unbind nulls the fields and may run only once.
 */
package com.draletro.rc.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draletro.rc.R;

public class HeadTipsDialog_ViewBinding implements Unbinder {
  private HeadTipsDialog target;

  @UiThread
  public HeadTipsDialog_ViewBinding(HeadTipsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_not_pass = Utils.findRequiredViewAsType(source, R.id.tv_not_pass, "field 'tv_not_pass'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_option = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'll_option'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadTipsDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_not_pass = null;
    target.tv_content = null;
    target.ll_option = null;
  }
}
