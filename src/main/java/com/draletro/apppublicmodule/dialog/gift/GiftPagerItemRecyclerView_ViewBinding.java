/*
 * Binds the hint text and gift grid of a GiftPagerItemRecyclerView, searching inside the view
 * itself unless another root is given. unbind nulls both fields once and throws if it is called
 * again.
 */
package com.draletro.apppublicmodule.dialog.gift;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletro.apppublicmodule.R;

public class GiftPagerItemRecyclerView_ViewBinding implements Unbinder {
  private GiftPagerItemRecyclerView target;

  @UiThread
  public GiftPagerItemRecyclerView_ViewBinding(GiftPagerItemRecyclerView target) {
    // Using the view as its own root requires its layout to be inflated into it first.
    this(target, target);
  }

  @UiThread
  public GiftPagerItemRecyclerView_ViewBinding(GiftPagerItemRecyclerView target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the inflated layout or names a view of another
    // class.
    target.tv_gift_hint = Utils.findRequiredViewAsType(source, R.id.tv_gift_hint, "field 'tv_gift_hint'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPagerItemRecyclerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_gift_hint = null;
    target.rv_list = null;
  }
}
