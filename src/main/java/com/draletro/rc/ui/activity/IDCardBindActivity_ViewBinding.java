/*
 * Wires an IDCardBindActivity's views to its fields and sends clicks on six views to its
 * onViewClicked handler, following ButterKnife's Unbinder contract. The constructor looks up each
 * view in the source hierarchy by resource id and casts it to the field's widget type. For each
 * clickable view it also keeps a private reference so the listener can be removed later. unbind
 * undoes all of this: it clears every bound field on the activity, detaches each stored listener
 * and drops the target, so it can be called only once per binding.
 */
package com.draletro.rc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class IDCardBindActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as cleared and makes a second unbind
     * throw.
     */
    private IDCardBindActivity target;

    /**
     * These six references exist only so unbind can detach the click listeners; five are the same
     * views as the matching activity fields, while viewBindText has no field on the activity.
     */
    private View viewFrontLayout;
    private View viewOppositeLayout;
    private View viewSendCode;
    private View viewDelete;
    private View viewOppositeDelete;
    private View viewBindText;

    @UiThread
    public IDCardBindActivity_ViewBinding(IDCardBindActivity target) {
        // Uses the activity window's decor view as the search root, so views anywhere in the
        // activity's hierarchy are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IDCardBindActivity_ViewBinding(final IDCardBindActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted description if the id is
        // absent or the view has another type. A layout missing any of these ids therefore fails
        // at binding time rather than later with a null field.
        target.real_name_edit = Utils.findRequiredViewAsType(source, R.id.real_name_edit, "field 'real_name_edit'", EditText.class);
        target.real_number_edit = Utils.findRequiredViewAsType(source, R.id.real_number_edit, "field 'real_number_edit'", EditText.class);
        // Clickable views are found once as plain Views and then cast for the field, so the same
        // instance both fills the field and gets the listener stored for unbind.
        view = Utils.findRequiredView(source, R.id.id_card_front_layout, "field 'id_card_front_layout' and method 'onViewClicked'");
        target.id_card_front_layout = Utils.castView(view, R.id.id_card_front_layout, "field 'id_card_front_layout'", RelativeLayout.class);
        viewFrontLayout = view;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession. Every
        // listener here passes the clicked view, so onViewClicked can tell the six views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_card_opposite_layout, "field 'id_card_opposite_layout' and method 'onViewClicked'");
        target.id_card_opposite_layout = Utils.castView(view, R.id.id_card_opposite_layout, "field 'id_card_opposite_layout'", RelativeLayout.class);
        viewOppositeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.image_rl_loading = Utils.findRequiredViewAsType(source, R.id.image_rl_loading, "field 'image_rl_loading'", RelativeLayout.class);
        target.opposite_img = Utils.findRequiredViewAsType(source, R.id.opposite_img, "field 'opposite_img'", ImageView.class);
        target.front_img = Utils.findRequiredViewAsType(source, R.id.front_img, "field 'front_img'", ImageView.class);
        target.add_front_img = Utils.findRequiredViewAsType(source, R.id.add_front_img, "field 'add_front_img'", ImageView.class);
        target.add_front_text = Utils.findRequiredViewAsType(source, R.id.add_front_text, "field 'add_front_text'", TextView.class);
        target.add_opposite_img = Utils.findRequiredViewAsType(source, R.id.add_opposite_img, "field 'add_opposite_img'", ImageView.class);
        target.add_opposite_text = Utils.findRequiredViewAsType(source, R.id.add_opposite_text, "field 'add_opposite_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
        target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
        viewSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_vert_code = Utils.findRequiredViewAsType(source, R.id.et_vert_code, "field 'et_vert_code'", TextView.class);
        // The field et_phone is bound to the layout id mobile_edit; the description uses the field
        // name, so a lookup failure reports 'et_phone'.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'et_phone'", EditText.class);
        target.alipay_edit = Utils.findRequiredViewAsType(source, R.id.alipay_edit, "field 'alipay_edit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_opposite_delete, "field 'iv_opposite_delete' and method 'onViewClicked'");
        target.iv_opposite_delete = Utils.castView(view, R.id.iv_opposite_delete, "field 'iv_opposite_delete'", ImageView.class);
        viewOppositeDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound only for its click, with no activity field, and is stored only for
        // listener removal.
        view = Utils.findRequiredView(source, R.id.id_card_bind_text, "method 'onViewClicked'");
        viewBindText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        IDCardBindActivity target = this.target;
        // Any call after the first completed unbind throws here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the remaining steps, so the check above rejects every later
        // call.
        this.target = null;

        // After this, code on the activity that reads these fields sees null rather than the
        // discarded views.
        target.real_name_edit = null;
        target.real_number_edit = null;
        target.id_card_front_layout = null;
        target.id_card_opposite_layout = null;
        target.image_rl_loading = null;
        target.opposite_img = null;
        target.front_img = null;
        target.add_front_img = null;
        target.add_front_text = null;
        target.add_opposite_img = null;
        target.add_opposite_text = null;
        target.tv_send_code = null;
        target.et_vert_code = null;
        target.et_phone = null;
        target.alipay_edit = null;
        target.iv_delete = null;
        target.iv_opposite_delete = null;

        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which captures target.
        viewFrontLayout.setOnClickListener(null);
        viewFrontLayout = null;
        viewOppositeLayout.setOnClickListener(null);
        viewOppositeLayout = null;
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewOppositeDelete.setOnClickListener(null);
        viewOppositeDelete = null;
        viewBindText.setOnClickListener(null);
        viewBindText = null;
    }
}
