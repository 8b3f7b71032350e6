/*
 * Binds NameAuthActivity's two image views and two text fields by resource id and sends clicks on
 * both images and the commit button to the activity's onClick, which tells them apart by view id.
 * The three clicked views are kept privately so unbind can remove their listeners after clearing
 * the four fields and the target. unbind works once and throws on any later call.
 */
package com.draletro.rc.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class NameAuthActivity_ViewBinding implements Unbinder {
    private NameAuthActivity target;

    private View viewPic1;
    private View viewPic2;
    private View viewCommit;


    @UiThread
    public NameAuthActivity_ViewBinding(NameAuthActivity target) {
        // Searches the whole window hierarchy through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NameAuthActivity_ViewBinding(final NameAuthActivity target, View source) {
        this.target = target;

        View view;
        // A missing or mistyped view throws with the quoted description, so the layout must
        // contain all five ids.
        view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onClick'");
        target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
        viewPic1 = view;
        // The debounced listener ignores rapid repeat taps, so a quick double tap reaches onClick
        // once, which matters most for the commit button that starts a request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onClick'");
        target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
        viewPic2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        // The commit button has no field, only a click handler, and is stored solely so unbind can
        // clear its listener.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NameAuthActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic1 = null;
        target.ivPic2 = null;
        target.etId = null;
        target.etName = null;

        // Detaching the listeners drops their captured reference to the activity from the views.
        viewPic1.setOnClickListener(null);
        viewPic1 = null;
        viewPic2.setOnClickListener(null);
        viewPic2 = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
