/*
 * Binds EditMainActivity's views, click handlers and two strings. Each annotated field is looked
 * up by id under the given root and stored on the activity. The five clickable rows get debounced
 * listeners that pass the clicked view to onViewClicked, and the gender strings are read from the
 * root's resources. The rows are kept here so unbind can detach their listeners after nulling
 * every bound field on the activity, and unbind may run only once.
 */
package com.draletro.rc.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class EditMainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is checked to reject a second call.
   */
  private EditMainActivity target;

  /**
   * This and the four row fields below are held only so unbind can remove the listener set on each
   * row.
   */
  private View photoLayoutView;

  private View nicknameLayoutView;

  private View birthdayLayoutView;

  private View signatureLayoutView;

  private View xxspLineView;

  @UiThread
  public EditMainActivity_ViewBinding(EditMainActivity target) {
    // The decor view is the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMainActivity_ViewBinding(final EditMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows at bind time rather than at first use.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.xxsp_icon = Utils.findRequiredViewAsType(source, R.id.xxsp_icon, "field 'xxsp_icon'", ImageView.class);
    // Each clickable row is found once and used for both the field and the listener, so both refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'llPhoto' and method 'onViewClicked'");
    target.llPhoto = Utils.castView(view, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    photoLayoutView = view;
    // The debounced listener drops a repeat click that comes too quickly, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onViewClicked'");
    target.llNickname = Utils.castView(view, R.id.ll_nickname, "field 'llNickname'", LinearLayout.class);
    nicknameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // llSex is bound but gets no listener, so the gender row does not react to clicks.
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_signature, "field 'llSignature' and method 'onViewClicked'");
    target.llSignature = Utils.castView(view, R.id.ll_signature, "field 'llSignature'", LinearLayout.class);
    signatureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xxsp_line, "field 'xxsp_line' and method 'onViewClicked'");
    target.xxsp_line = Utils.castView(view, R.id.xxsp_line, "field 'xxsp_line'", LinearLayout.class);
    xxspLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cb_tv = Utils.findRequiredViewAsType(source, R.id.cb_tv, "field 'cb_tv'", TextView.class);
    // The strings come from the root view's context, so they follow that context's resource
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.male = res.getString(R.string.gender_male);
    target.female = res.getString(R.string.gender_female);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMainActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.xxsp_icon = null;
    target.llPhoto = null;
    target.tvNickname = null;
    target.llNickname = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.tvSignature = null;
    target.llSignature = null;
    target.xxsp_line = null;
    target.cb_tv = null;

    // Removing the listeners releases the anonymous objects that hold the activity.
    photoLayoutView.setOnClickListener(null);
    photoLayoutView = null;
    nicknameLayoutView.setOnClickListener(null);
    nicknameLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    signatureLayoutView.setOnClickListener(null);
    signatureLayoutView = null;
    xxspLineView.setOnClickListener(null);
    xxspLineView = null;
  }
}
