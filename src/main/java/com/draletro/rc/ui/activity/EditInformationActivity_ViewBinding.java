/*
 * Binds the views of an EditInformationActivity. One clickable hometown row and five text labels
 * are looked up by id and stored in the activity's fields. Five clickable rows are wired so that
 * each click goes to the activity's onViewClicked with the clicked view. The row views are also
 * kept in this object so that unbind can detach their listeners and then clear the activity's
 * fields, after which the binding can't be used again.
 */
package com.draletro.rc.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class EditInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks the binding as already cleared.
   */
  private EditInformationActivity target;

  /**
   * This and the four row fields below are kept only so unbind can remove the click listener
   * installed on each row.
   */
  private View hometownLayoutView;

  private View shapeLayoutView;

  private View studyLayoutView;

  private View heightLayoutView;

  private View workLayoutView;

  @UiThread
  public EditInformationActivity_ViewBinding(EditInformationActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInformationActivity_ViewBinding(final EditInformationActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing from the
    // layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.hometown_layout, "field 'hometown_layout' and method 'onViewClicked'");
    target.hometown_layout = Utils.castView(view, R.id.hometown_layout, "field 'hometown_layout'", LinearLayout.class);
    hometownLayoutView = view;
    // The debounced listener drops a rapid repeat click instead of letting it reach onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.hometown_text = Utils.findRequiredViewAsType(source, R.id.hometown_text, "field 'hometown_text'", TextView.class);
    target.work_text = Utils.findRequiredViewAsType(source, R.id.work_text, "field 'work_text'", TextView.class);
    target.height_text = Utils.findRequiredViewAsType(source, R.id.height_text, "field 'height_text'", TextView.class);
    target.shape_text = Utils.findRequiredViewAsType(source, R.id.shape_text, "field 'shape_text'", TextView.class);
    target.study_text = Utils.findRequiredViewAsType(source, R.id.study_text, "field 'study_text'", TextView.class);
    // The work, height, shape and study rows are not stored on the activity and only get a
    // listener, so onViewClicked must tell all five rows apart by view id.
    view = Utils.findRequiredView(source, R.id.work_layout, "method 'onViewClicked'");
    workLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.height_layout, "method 'onViewClicked'");
    heightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shape_layout, "method 'onViewClicked'");
    shapeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.study_layout, "method 'onViewClicked'");
    studyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInformationActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hometown_layout = null;
    target.hometown_text = null;
    target.work_text = null;
    target.height_text = null;
    target.shape_text = null;
    target.study_text = null;

    // Detaching the listeners lets go of the anonymous objects that hold the activity, so these
    // views no longer reference it.
    hometownLayoutView.setOnClickListener(null);
    hometownLayoutView = null;
    workLayoutView.setOnClickListener(null);
    workLayoutView = null;
    heightLayoutView.setOnClickListener(null);
    heightLayoutView = null;
    shapeLayoutView.setOnClickListener(null);
    shapeLayoutView = null;
    studyLayoutView.setOnClickListener(null);
    studyLayoutView = null;
  }
}
