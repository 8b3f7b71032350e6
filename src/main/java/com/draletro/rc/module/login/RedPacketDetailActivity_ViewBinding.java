/*
 * Butterknife binder for RedPacketDetailActivity that assigns the list field and wires the back
 * icon to back(). The back view is kept in a field so unbind can remove its listener.
 */
package com.draletro.rc.module.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class RedPacketDetailActivity_ViewBinding implements Unbinder {
    private RedPacketDetailActivity target;
    private View ivBackView;

    @UiThread
    public RedPacketDetailActivity_ViewBinding(RedPacketDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPacketDetailActivity_ViewBinding(final RedPacketDetailActivity target, View source) {
        this.target = target;
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        // Found without a type cast because it serves only as a click source and is not assigned
        // to a field of the activity.
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        this.ivBackView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending in the same frame, so rapid taps call back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rv_list = null;
            // Removing the listener drops the anonymous class's reference to the activity.
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
        }
    }
}
