/*
 * Built on a FastNertcView and its root view, it finds each required child by id, stores it in the
 * matching field of the target, and wires a tap on the touch zone to target.click. unbind later
 * nulls those fields and the listener; the target and the touch-zone view are kept only so that
 * unbind can reach them.
 */
package cn.draletro.rc.module.fastav;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.draletro.rc.R;

/**
 * Binds the render windows of FastNertcView and routes a tap on the touch zone to click.
 */
public class FastNertcView_ViewBinding implements Unbinder {
  public FastNertcView target;

  public View touchZoneTarget;

  @UiThread
  public FastNertcView_ViewBinding(FastNertcView target) {
    // The one-argument form searches the target view itself for the children.
    this(target, target);
  }

  @UiThread
  public FastNertcView_ViewBinding(final FastNertcView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent, so a layout
    // missing any of these ids fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.touch_zone, "field 'touchLayout' and method 'click'");
    target.touchLayout = view;
    touchZoneTarget = view;
    // The debouncing listener ignores further taps until the main thread has handled the first
    // one, so a quick burst of taps calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.largeSizePreviewLayout = Utils.findRequiredViewAsType(source, R.id.large_size_preview, "field 'largeSizePreviewLayout'", LinearLayout.class);
    target.ivLargeCover = Utils.findRequiredViewAsType(source, R.id.iv_large_cover, "field 'ivLargeCover'", ImageView.class);
    target.smallSizePreviewFrameLayout = Utils.findRequiredViewAsType(source, R.id.small_size_preview_layout, "field 'smallSizePreviewFrameLayout'", FrameLayout.class);
    target.smallSizePreviewLayout = Utils.findRequiredViewAsType(source, R.id.small_size_preview, "field 'smallSizePreviewLayout'", LinearLayout.class);
    target.smallSizePreviewCoverImg = Utils.findRequiredViewAsType(source, R.id.smallSizePreviewCoverImg, "field 'smallSizePreviewCoverImg'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.notificationLayout, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastNertcView target = this.target;
    // Clearing the target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touchLayout = null;
    target.largeSizePreviewLayout = null;
    target.ivLargeCover = null;
    target.smallSizePreviewFrameLayout = null;
    target.smallSizePreviewLayout = null;
    target.smallSizePreviewCoverImg = null;
    target.tvTips = null;

    // The listener is removed so that the touch zone no longer holds the target through the click
    // callback.
    touchZoneTarget.setOnClickListener(null);
    touchZoneTarget = null;
  }
}
