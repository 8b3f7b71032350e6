/*
 * Binds WatchAdDialogActivity's header image, title, title spacer, content text and button
 * container by id into its public fields. Every lookup is required, so a missing id fails at bind
 * time. No click listeners are attached, so unbind only nulls those fields and clears target,
 * after which a second unbind throws.
 */
package com.draletro.rc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class WatchAdDialogActivity_ViewBinding implements Unbinder {
  private WatchAdDialogActivity target;

  @UiThread
  public WatchAdDialogActivity_ViewBinding(WatchAdDialogActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchAdDialogActivity_ViewBinding(WatchAdDialogActivity target, View source) {
    this.target = target;

    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_title_space = Utils.findRequiredView(source, R.id.v_title_space, "field 'v_title_space'");
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_option = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'll_option'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchAdDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top = null;
    target.tv_title = null;
    target.v_title_space = null;
    target.tv_content = null;
    target.ll_option = null;
  }
}
