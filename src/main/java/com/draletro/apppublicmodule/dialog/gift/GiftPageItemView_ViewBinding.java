/*
 * Binds a GiftPageItemView's pager and page indicator, searching inside the view itself by
 * default. unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.draletro.apppublicmodule.dialog.gift;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletro.apppublicmodule.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GiftPageItemView_ViewBinding implements Unbinder {
  private GiftPageItemView target;

  @UiThread
  public GiftPageItemView_ViewBinding(GiftPageItemView target) {
    // The view is its own search root, so its layout must be inflated into it before binding.
    this(target, target);
  }

  @UiThread
  public GiftPageItemView_ViewBinding(GiftPageItemView target, View source) {
    this.target = target;

    // Fails if pager_item is missing or is not a ViewPager.
    target.pager_item = Utils.findRequiredViewAsType(source, R.id.pager_item, "field 'pager_item'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPageItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager_item = null;
    target.indicator = null;
  }
}
