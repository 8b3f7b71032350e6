/*
 * Connects a FloatAdView to its layout. The constructor looks up the three image views by id,
 * assigns them to the view's fields and sends taps on the ad and close images to click through
 * debouncing listeners. unbind reverses this once, clearing the fields and the listeners.
 */
package com.draletro.rc.module.home.floatad;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class FloatAdView_ViewBinding implements Unbinder {
  private FloatAdView target;

  private View adView;

  private View closeView;

  @UiThread
  public FloatAdView_ViewBinding(FloatAdView target) {
    // The view is its own source, so the ids are looked up inside the FloatAdView itself.
    this(target, target);
  }

  @UiThread
  public FloatAdView_ViewBinding(final FloatAdView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'click'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    adView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_bg_ad = Utils.findRequiredViewAsType(source, R.id.iv_bg_ad, "field 'iv_bg_ad'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'click'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FloatAdView target = this.target;
    // A second unbind call fails here, before it can touch views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ad = null;
    target.iv_bg_ad = null;
    target.iv_close = null;

    // Removing the listeners drops their references to the target view.
    adView.setOnClickListener(null);
    adView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
