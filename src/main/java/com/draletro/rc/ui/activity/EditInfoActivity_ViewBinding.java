/*
 * Finds every view EditInfoActivity uses under one root and writes each into the activity's
 * matching field. Clicks on eleven rows all go to the activity's single onViewClicked(View), which
 * must tell them apart by id. Each clickable view is also kept in a field of this class so unbind
 * can remove its listener. unbind first nulls the activity's fields and then detaches those
 * listeners. A binding is used once: after unbind, the activity's fields and this object's view
 * fields are all null.
 */
package com.draletro.rc.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;
import com.draletro.rc.utils.NestedRecyclerView;

/**
 * Binds EditInfoActivity's views and wires its clickable rows to onViewClicked.
 */
public class EditInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind; a null here marks the binding as
   * already cleared.
   */
  private EditInfoActivity target;

  /**
   * This field and the view fields after it are read only in unbind, where they let it reach the
   * clickable views and clear their listeners.
   */
  private View zhenRenLayoutView;

  private View realNameLayoutView;

  private View phoneLayoutView;

  private View headLayoutView;

  private View nickNameLayoutView;

  private View signLayoutView;

  private View interestLayoutView;

  private View basicInfoLayoutView;

  private View characterLayoutView;

  private View birthdayLayoutView;

  private View xxspLineView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or every
   * required lookup fails.
   */
  @UiThread
  public EditInfoActivity_ViewBinding(EditInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required. A missing id, or a view of a different type than the field
   * declares, throws at once, and the views after it are not bound.
   */
  @UiThread
  public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found first as a plain View, then cast for the
    // activity's field and kept for unbind.
    View view;
    // The description text is used only in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.zhen_ren_layout, "field 'zhen_ren_layout' and method 'onViewClicked'");
    // castView throws if zhen_ren_layout is not a RelativeLayout, so the layout file and the
    // field's type must agree.
    target.zhen_ren_layout = Utils.castView(view, R.id.zhen_ren_layout, "field 'zhen_ren_layout'", RelativeLayout.class);
    zhenRenLayoutView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on in a posted callback. A second tap on any of these rows before that callback runs is
    // therefore dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, which is why unbind must remove it so the views stop
        // referring to the activity.
        target.onViewClicked(p0);
      }
    });
    // The real-name row is wired the same way as the rows before and after it.
    view = Utils.findRequiredView(source, R.id.real_name_layout, "field 'real_name_layout' and method 'onViewClicked'");
    target.real_name_layout = Utils.castView(view, R.id.real_name_layout, "field 'real_name_layout'", RelativeLayout.class);
    realNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the first two rows, phone_layout must be a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phone_layout' and method 'onViewClicked'");
    target.phone_layout = Utils.castView(view, R.id.phone_layout, "field 'phone_layout'", RelativeLayout.class);
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // head_layout also goes to onViewClicked; only the id of p0 sets it apart from the other rows.
    view = Utils.findRequiredView(source, R.id.head_layout, "field 'head_layout' and method 'onViewClicked'");
    target.head_layout = Utils.castView(view, R.id.head_layout, "field 'head_layout'", RelativeLayout.class);
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the RelativeLayout rows above, nick_name_layout is cast to LinearLayout, so changing
    // its element in the layout means changing the field type as well.
    view = Utils.findRequiredView(source, R.id.nick_name_layout, "field 'nick_name_layout' and method 'onViewClicked'");
    target.nick_name_layout = Utils.castView(view, R.id.nick_name_layout, "field 'nick_name_layout'", LinearLayout.class);
    nickNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sign_layout is also a LinearLayout.
    view = Utils.findRequiredView(source, R.id.sign_layout, "field 'sign_layout' and method 'onViewClicked'");
    target.sign_layout = Utils.castView(view, R.id.sign_layout, "field 'sign_layout'", LinearLayout.class);
    signLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // interest_layout, basic_info_layout and character_layout are RelativeLayouts, and all three
    // report to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.interest_layout, "field 'interest_layout' and method 'onViewClicked'");
    target.interest_layout = Utils.castView(view, R.id.interest_layout, "field 'interest_layout'", RelativeLayout.class);
    interestLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basic_info_layout, "field 'basic_info_layout' and method 'onViewClicked'");
    target.basic_info_layout = Utils.castView(view, R.id.basic_info_layout, "field 'basic_info_layout'", RelativeLayout.class);
    basicInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.character_layout, "field 'character_layout' and method 'onViewClicked'");
    target.character_layout = Utils.castView(view, R.id.character_layout, "field 'character_layout'", RelativeLayout.class);
    characterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are display-only. They get no listener and no field in this class, so
    // unbind only nulls them on the activity.
    target.nick_name_text = Utils.findRequiredViewAsType(source, R.id.nick_name_text, "field 'nick_name_text'", TextView.class);
    target.gender_text = Utils.findRequiredViewAsType(source, R.id.gender_text, "field 'gender_text'", TextView.class);
    // birthday_layout sits among plain lookups but is clickable, so it does get a saved view and a
    // listener.
    view = Utils.findRequiredView(source, R.id.birthday_layout, "field 'birthday_layout' and method 'onViewClicked'");
    target.birthday_layout = Utils.castView(view, R.id.birthday_layout, "field 'birthday_layout'", LinearLayout.class);
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // birthday_text and conste_text are separate TextViews, and the binding does not link their
    // contents.
    target.birthday_text = Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'birthday_text'", TextView.class);
    target.conste_text = Utils.findRequiredViewAsType(source, R.id.conste_text, "field 'conste_text'", TextView.class);
    target.sign_text = Utils.findRequiredViewAsType(source, R.id.sign_text, "field 'sign_text'", TextView.class);
    // rv_info and rv_hobby must be NestedRecyclerView in the layout, while rv_photo below is a
    // plain RecyclerView.
    target.rv_info = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rv_info'", NestedRecyclerView.class);
    target.rv_hobby = Utils.findRequiredViewAsType(source, R.id.rv_hobby, "field 'rv_hobby'", NestedRecyclerView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.sign_status = Utils.findRequiredViewAsType(source, R.id.sign_status, "field 'sign_status'", TextView.class);
    target.phone_un_text = Utils.findRequiredViewAsType(source, R.id.phone_un_text, "field 'phone_un_text'", TextView.class);
    target.phone_img = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phone_img'", ImageView.class);
    target.real_name_un_text = Utils.findRequiredViewAsType(source, R.id.real_name_un_text, "field 'real_name_un_text'", TextView.class);
    target.real_name_img = Utils.findRequiredViewAsType(source, R.id.real_name_img, "field 'real_name_img'", ImageView.class);
    // xxsp_line is the last clickable view and the eleventh listener that unbind must clear.
    view = Utils.findRequiredView(source, R.id.xxsp_line, "field 'xxsp_line' and method 'onViewClicked'");
    target.xxsp_line = Utils.castView(view, R.id.xxsp_line, "field 'xxsp_line'", LinearLayout.class);
    xxspLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xxsp_icon = Utils.findRequiredViewAsType(source, R.id.xxsp_icon, "field 'xxsp_icon'", ImageView.class);
    target.cb_tv = Utils.findRequiredViewAsType(source, R.id.cb_tv, "field 'cb_tv'", TextView.class);
    // cb_iv is bound as a TextView, so the layout must declare a TextView, or a subclass of it,
    // under that id.
    target.cb_iv = Utils.findRequiredViewAsType(source, R.id.cb_iv, "field 'cb_iv'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.zhen_ren_un_text = Utils.findRequiredViewAsType(source, R.id.zhen_ren_un_text, "field 'zhen_ren_un_text'", TextView.class);
    // zhen_rem_img must match the activity's field name exactly as written.
    target.zhen_rem_img = Utils.findRequiredViewAsType(source, R.id.zhen_rem_img, "field 'zhen_rem_img'", ImageView.class);
    // rv_xq is the third NestedRecyclerView.
    target.rv_xq = Utils.findRequiredViewAsType(source, R.id.rv_xq, "field 'rv_xq'", NestedRecyclerView.class);
    target.character_un_set_text = Utils.findRequiredViewAsType(source, R.id.character_un_set_text, "field 'character_un_set_text'", TextView.class);
    // scrollview is bound as a NestedScrollView.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.basic_info_text = Utils.findRequiredViewAsType(source, R.id.basic_info_text, "field 'basic_info_text'", TextView.class);
    target.hobby_unset_text = Utils.findRequiredViewAsType(source, R.id.hobby_unset_text, "field 'hobby_unset_text'", TextView.class);
  }

  /**
   * Releases the activity's view fields and the click listeners. A second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a repeat call is rejected even if a later step
    // failed.
    this.target = null;

    // After this block, any activity code that touches these fields gets null, so such code must
    // not run after unbind.
    target.zhen_ren_layout = null;
    target.real_name_layout = null;
    target.phone_layout = null;
    target.head_layout = null;
    target.nick_name_layout = null;
    target.sign_layout = null;
    target.interest_layout = null;
    target.basic_info_layout = null;
    target.character_layout = null;
    target.nick_name_text = null;
    target.gender_text = null;
    target.birthday_layout = null;
    target.birthday_text = null;
    target.conste_text = null;
    target.sign_text = null;
    target.rv_info = null;
    target.rv_hobby = null;
    target.rv_photo = null;
    target.sign_status = null;
    target.phone_un_text = null;
    target.phone_img = null;
    target.real_name_un_text = null;
    target.real_name_img = null;
    target.xxsp_line = null;
    target.xxsp_icon = null;
    target.cb_tv = null;
    target.cb_iv = null;
    target.iv_head = null;
    target.zhen_ren_un_text = null;
    target.zhen_rem_img = null;
    target.rv_xq = null;
    target.character_un_set_text = null;
    target.scrollview = null;
    target.basic_info_text = null;
    target.hobby_unset_text = null;

    // The listeners come off after the fields. Each saved view is then dropped, so this object
    // keeps no views either.
    zhenRenLayoutView.setOnClickListener(null);
    zhenRenLayoutView = null;
    realNameLayoutView.setOnClickListener(null);
    realNameLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    nickNameLayoutView.setOnClickListener(null);
    nickNameLayoutView = null;
    signLayoutView.setOnClickListener(null);
    signLayoutView = null;
    interestLayoutView.setOnClickListener(null);
    interestLayoutView = null;
    basicInfoLayoutView.setOnClickListener(null);
    basicInfoLayoutView = null;
    characterLayoutView.setOnClickListener(null);
    characterLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    xxspLineView.setOnClickListener(null);
    xxspLineView = null;
  }
}
