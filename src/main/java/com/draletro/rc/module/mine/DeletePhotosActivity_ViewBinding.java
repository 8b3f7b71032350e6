/*
 * Binds DeletePhotosActivity's two text views and its photo list. Clicks on tv_delete_name,
 * tv_delete_report and tv_delete_back all go to the single onClick(View), which has to tell them
 * apart by id. The three clicked views are also kept in fields here, so unbind can detach their
 * listeners after the activity's fields are cleared.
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
import com.draletro.rc.module.blogs.VerticalRecyclerView;

public class DeletePhotosActivity_ViewBinding implements Unbinder {
  private DeletePhotosActivity target;

  private View nameView;

  private View reportView;

  /**
   * The back view has no field on the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View backView;

  @UiThread
  public DeletePhotosActivity_ViewBinding(DeletePhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeletePhotosActivity_ViewBinding(final DeletePhotosActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_delete_name throws with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_delete_name, "field 'tv_delete_name' and method 'onClick'");
    target.tv_delete_name = Utils.castView(view, R.id.tv_delete_name, "field 'tv_delete_name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view under rv_delete_list must be a VerticalRecyclerView, not a plain RecyclerView, or
    // the class check fails at binding.
    target.rv_delete_list = Utils.findRequiredViewAsType(source, R.id.rv_delete_list, "field 'rv_delete_list'", VerticalRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_report, "field 'tv_delete_report' and method 'onClick'");
    target.tv_delete_report = Utils.castView(view, R.id.tv_delete_report, "field 'tv_delete_report'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeletePhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_delete_name = null;
    target.rv_delete_list = null;
    target.tv_delete_report = null;

    // Each listener holds the target captured by the constructor, so leaving one set would keep
    // the activity reachable from its view.
    nameView.setOnClickListener(null);
    nameView = null;
    reportView.setOnClickListener(null);
    reportView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
