/*
 * Connects an AccountSafeActivity to its layout. The constructor stores the phone and WeChat
 * labels on the activity. It also gives the phone-bind, password, write-off and WeChat-bind views
 * debouncing listeners, and all four pass the clicked view to onViewClicked. unbind nulls the two
 * fields and detaches all four listeners, and it throws on a second call.
 */
package com.draletro.rc.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
  private AccountSafeActivity target;

  /**
   * None of the four clickable views is stored on the activity, so unbind relies on these fields
   * to detach their listeners.
   */
  private View phoneBindView;

  private View passwordView;

  private View writeOffView;

  private View wxBindView;

  @UiThread
  public AccountSafeActivity_ViewBinding(AccountSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeActivity_ViewBinding(final AccountSafeActivity target, View source) {
    this.target = target;

    View view;
    // Both labels are required: a missing id or a view that is not a TextView makes binding throw.
    target.tv_bind_phone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tv_bind_phone'", TextView.class);
    target.tv_bind_wx = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'tv_bind_wx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phond_bd, "method 'onViewClicked'");
    phoneBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes on the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_password, "method 'onViewClicked'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_off, "method 'onViewClicked'");
    writeOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_bind, "method 'onViewClicked'");
    wxBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSafeActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails instead of
    // dereferencing views that were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bind_phone = null;
    target.tv_bind_wx = null;

    phoneBindView.setOnClickListener(null);
    phoneBindView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    writeOffView.setOnClickListener(null);
    writeOffView = null;
    wxBindView.setOnClickListener(null);
    wxBindView = null;
  }
}
