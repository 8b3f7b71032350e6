/*
 * Binds the gift test activity's views and click handlers. The constructor finds the two field
 * views and the seven buttons under a root view. It keeps a reference to each button and gives it
 * a debouncing listener that forwards to target.onClick. unbind reverses all of this and may run
 * only once. Binding must happen on the UI thread after the content view exists, because each
 * required lookup fails when its id is absent.
 */
package com.draletro.apppublicmodule.dialog.gift;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.apppublicmodule.R;
import com.draletro.apppublicmodule.anim.gift.GiftComboLayout;

public class GiftAnimTestActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  private GiftAnimTestActivity target;

  /**
   * Button references are kept only so unbind can detach their listeners later.
   */
  private View viewBtn1;

  private View viewBtn30;

  private View viewBtn188;

  private View viewBtn520;

  private View viewBtn1314;

  private View viewBtn3344;

  private View viewBtn9999;

  @UiThread
  public GiftAnimTestActivity_ViewBinding(GiftAnimTestActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found. The content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftAnimTestActivity_ViewBinding(final GiftAnimTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class.
    target.vGift = Utils.findRequiredViewAsType(source, R.id.v_gift, "field 'vGift'", GiftComboLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'onClick'");
    viewBtn1 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap sends one gift.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven buttons call the same onClick. The button's label decides the count, so no
        // per-button method is needed.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_30, "method 'onClick'");
    viewBtn30 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_188, "method 'onClick'");
    viewBtn188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_520, "method 'onClick'");
    viewBtn520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_1314, "method 'onClick'");
    viewBtn1314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3344, "method 'onClick'");
    viewBtn3344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_9999, "method 'onClick'");
    viewBtn9999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftAnimTestActivity target = this.target;
    // A second unbind throws instead of silently nulling an already-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any later unbind call hits the check above.
    this.target = null;

    target.vGift = null;
    target.etNum = null;

    // Each anonymous listener captures the activity, so removing it stops the buttons from keeping
    // the activity reachable after unbind.
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn30.setOnClickListener(null);
    viewBtn30 = null;
    viewBtn188.setOnClickListener(null);
    viewBtn188 = null;
    viewBtn520.setOnClickListener(null);
    viewBtn520 = null;
    viewBtn1314.setOnClickListener(null);
    viewBtn1314 = null;
    viewBtn3344.setOnClickListener(null);
    viewBtn3344 = null;
    viewBtn9999.setOnClickListener(null);
    viewBtn9999 = null;
  }
}
