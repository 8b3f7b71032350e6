/*
 * Looks up the activity's two text views and its recycler view by id and stores them in its public
 * fields, then sets them back to null on unbind.
 */
package com.draletro.apppublicmodule.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.draletro.apppublicmodule.R;

public class SelectChargeWayActivity_ViewBinding implements Unbinder {
  private SelectChargeWayActivity target;

  @UiThread
  public SelectChargeWayActivity_ViewBinding(SelectChargeWayActivity target) {
    // Without an explicit source view, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChargeWayActivity_ViewBinding(SelectChargeWayActivity target, View source) {
    this.target = target;

    // A view that is missing, or of another type, makes the lookup throw instead of leaving the
    // field null.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rcyclvWay = Utils.findRequiredViewAsType(source, R.id.rcyclv_way, "field 'rcyclvWay'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChargeWayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.tvCoin = null;
    target.tvMoney = null;
    target.rcyclvWay = null;
  }
}
