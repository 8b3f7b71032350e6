/*
 * Assigns HintDialog's four public text views from an inflated view by id, throwing if any is
 * missing or has the wrong type. unbind sets them back to null and may run only once.
 */
package com.draletro.apppublicmodule.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletro.apppublicmodule.R;

public class HintDialog_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind; this is what marks the bindings as cleared.
     */
    private HintDialog target;

    @UiThread
    public HintDialog_ViewBinding(HintDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws naming the field if the id is absent or the view is not a
        // TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
        target.tvDismiss = Utils.findRequiredViewAsType(source, R.id.tv_dismiss, "field 'tvDismiss'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HintDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvOption = null;
        target.tvDismiss = null;
    }
}
