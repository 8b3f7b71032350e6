package com.draletro.apppublicmodule.module.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draletro.apppublicmodule.R;

/**
 * Binds the product list.
 */
public class ChargeCoinActivity_ViewBinding implements Unbinder {
  private ChargeCoinActivity target;

  @UiThread
  public ChargeCoinActivity_ViewBinding(ChargeCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeCoinActivity_ViewBinding(ChargeCoinActivity target, View source) {
    this.target = target;

    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
  }
}
