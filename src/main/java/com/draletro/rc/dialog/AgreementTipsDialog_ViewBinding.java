/*
 * Wires an AgreementTipsDialog to its inflated layout. It fills tv_clause_content and routes the
 * agree and disagree views to the dialog's onClick through debounced listeners. unbind undoes all
 * of this exactly once.
 */
package com.draletro.rc.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class AgreementTipsDialog_ViewBinding implements Unbinder {

    private AgreementTipsDialog target;


    private View disagreeView;

    private View agreeView;

    @UiThread
    public AgreementTipsDialog_ViewBinding(final AgreementTipsDialog target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id; the text names the field in the error.
        target.tv_clause_content = Utils.findRequiredViewAsType(source, R.id.tv_clause_content, "field 'tv_clause_content'", TextView.class);

        disagreeView = Utils.findRequiredView(source, R.id.tv_disagree, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // cannot fire onClick twice.
        disagreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        agreeView = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        AgreementTipsDialog target = this.target;
        // Clearing target first makes unbind single-use: a second call throws instead of touching
        // null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_clause_content = null;

        // Removing the listeners drops the views' references back to the dialog.
        disagreeView.setOnClickListener(null);
        disagreeView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;

    }
}
