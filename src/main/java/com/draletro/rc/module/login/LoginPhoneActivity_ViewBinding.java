/*
 * Butterknife binder that looks up the five views LoginPhoneActivity declares with @BindView and
 * assigns them to its fields. unbind clears those fields again and may run only once.
 */
package com.draletro.rc.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class LoginPhoneActivity_ViewBinding implements Unbinder {
    private LoginPhoneActivity target;

    @UiThread
    public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
        // The decor view is the window's root, so every id in the content layout is reachable from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the named class;
        // the quoted text names the field in that error.
        target.mTvClickRegister = Utils.findRequiredViewAsType(source, R.id.tv_click_register, "field 'mTvClickRegister'", TextView.class);
        target.mTvClickResetPwd = Utils.findRequiredViewAsType(source, R.id.tv_click_resstpwd, "field 'mTvClickResetPwd'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        target.reg_layout = Utils.findRequiredViewAsType(source, R.id.reg_layout, "field 'reg_layout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is nulled first, so a second unbind hits the exception above.
            this.target = null;
            target.mTvClickRegister = null;
            target.mTvClickResetPwd = null;
            target.mEtPhone = null;
            target.mEtPassword = null;
            target.reg_layout = null;
        }
    }
}
