/*
 * Connects a CompleteInfoActivity to its views. The constructor finds seven views by id and stores
 * them in the activity's fields. It also sets debouncing click listeners on the two start buttons,
 * the change-nickname text and the birthday row, which all forward to onViewClicked. Finally it
 * copies three gender strings from resources. unbind clears those fields and listeners, and a
 * second call throws.
 */
package com.draletro.rc.module.login;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
  private CompleteInfoActivity target;

  private View btnStartView;

  private View changeTvView;

  private View birthLlView;

  private View startBtn2View;

  @UiThread
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    // The single-argument form searches the window's decor view, so the views are found only once
    // the activity's content is set. Otherwise findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is not of the stated class, and the
    // message names the field.
    target.rb_male = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rb_male'", RadioButton.class);
    target.rb_female = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rb_female'", RadioButton.class);
    target.rg_gender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.etInvite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'etInvite'", EditText.class);
    target.nick_name_et = Utils.findRequiredViewAsType(source, R.id.nick_name_et, "field 'nick_name_et'", EditText.class);
    target.birth_tv = Utils.findRequiredViewAsType(source, R.id.birth_tv, "field 'birth_tv'", TextView.class);
    // Views that only take clicks have no field on the activity. The binding holds them itself so
    // that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
    btnStartView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_tv, "method 'onViewClicked'");
    changeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_ll, "method 'onViewClicked'");
    birthLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_btn2, "method 'onViewClicked'");
    startBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The strings come from the resources of the source view's context and fill the @BindString
    // fields.
    Resources res = source.getContext().getResources();
    target.def = res.getString(R.string.gender_def);
    target.male = res.getString(R.string.gender_male);
    target.female = res.getString(R.string.gender_female);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // A second unbind fails here, before it reaches the views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_male = null;
    target.rb_female = null;
    target.rg_gender = null;
    target.tv_3 = null;
    target.etInvite = null;
    target.nick_name_et = null;
    target.birth_tv = null;

    // Each listener is removed before its reference is cleared, because the reference is needed to
    // reach the view.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    changeTvView.setOnClickListener(null);
    changeTvView = null;
    birthLlView.setOnClickListener(null);
    birthLlView = null;
    startBtn2View.setOnClickListener(null);
    startBtn2View = null;
  }
}
