/*
 * Looks up the tip view under the given root, stores it in the activity's tvTip, and clears that
 * field again on unbind.
 */
package com.draletro.rc.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletro.rc.R;

/**
 * Binds the success tip.
 */
public class CoinChargeSsActivity_ViewBinding implements Unbinder {
    private CoinChargeSsActivity target;

    @UiThread
    public CoinChargeSsActivity_ViewBinding(CoinChargeSsActivity target) {
        // With no explicit root, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoinChargeSsActivity_ViewBinding(CoinChargeSsActivity target, View source) {
        this.target = target;

        // Throws if tv_tip is missing or is not a TextView.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CoinChargeSsActivity target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTip = null;
    }
}
