/*
 * Wires the album and cancel rows of SelectPhotoDialog's layout to its click method and undoes
 * this on unbind. Each row gets a DebouncingOnClickListener, which ignores a click that arrives
 * before the previous one has been handled, so a quick double tap leads to a single click call.
 * The two rows are kept in fields so unbind can remove their listeners.
 */
package com.draletro.rc.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class SelectPhotoDialog_ViewBinding implements Unbinder {
  private SelectPhotoDialog target;

  private View albumView;

  private View cancelView;

  @UiThread
  public SelectPhotoDialog_ViewBinding(SelectPhotoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_dialog_album, "method 'click'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dialog_cancel, "method 'click'");
    cancelView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    target = null;

    // The listeners hold the dialog captured in the constructor, so they are removed here to stop
    // a late tap from calling click after unbinding.
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
