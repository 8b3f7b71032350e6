/*
 * Butterknife binder for RedPacketDialog that assigns its nine view fields from the dialog's
 * inflated view. Clicks on the open button, close button and detail tip all go to the single
 * onViewClicked handler, which tells them apart by id. Each clickable view is kept both as a typed
 * field on the dialog and as a plain View here, so unbind can detach its listener. unbind clears
 * the fields and the three listeners and may run only once.
 */
package com.draletro.rc.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class RedPacketDialog_ViewBinding implements Unbinder {
    private RedPacketDialog target;
    private View btnOpenView;
    private View btnCloseView;
    private View detailTipsView;

    /**
     * Only the source-view form exists here, so callers must pass the dialog's root view.
     */
    @UiThread
    public RedPacketDialog_ViewBinding(RedPacketDialog target, View source) {
        this.target = target;
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        // The view is found untyped first so the same reference can be cast into the field and
        // also given the listener; the text names the field and method in any lookup error.
        View view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
        // castView throws if the found view is not a Button.
        target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
        this.btnOpenView = view;
        // Each listener passes the clicked view on, so onViewClicked's switch sees the right id.
        // Debouncing drops a second tap in the same frame, which keeps a double tap on open from
        // sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOpened = Utils.findRequiredViewAsType(source, R.id.tv_opened, "field 'tvOpened'", TextView.class);
        // The local variable is reused for each clickable view, and its value is saved into the
        // matching field before the next lookup.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageButton.class);
        this.btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound without a cast because the dialog declares it as a plain View.
        target.layoutOpened = Utils.findRequiredView(source, R.id.layout_opened, "field 'layoutOpened'");
        view = Utils.findRequiredView(source, R.id.tv_detail_tips, "field 'tv_detail_tips' and method 'onViewClicked'");
        target.tv_detail_tips = Utils.castView(view, R.id.tv_detail_tips, "field 'tv_detail_tips'", TextView.class);
        this.detailTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketDialog target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivHeader = null;
            target.tvName = null;
            target.tv_remark = null;
            target.tvError = null;
            target.btnOpen = null;
            target.tvOpened = null;
            target.btnClose = null;
            target.layoutOpened = null;
            target.tv_detail_tips = null;
            // Detaching the listeners drops the anonymous classes' references to the dialog.
            this.btnOpenView.setOnClickListener(null);
            this.btnOpenView = null;
            this.btnCloseView.setOnClickListener(null);
            this.btnCloseView = null;
            this.detailTipsView.setOnClickListener(null);
            this.detailTipsView = null;
        }
    }
}
