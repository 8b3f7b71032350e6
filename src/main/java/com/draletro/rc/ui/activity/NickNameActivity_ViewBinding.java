/*
 * Binds NickNameActivity's nickname field and delete icon by resource id and sends debounced
 * clicks on the icon to onViewClicked, which takes no view argument. unbind clears both fields,
 * removes the icon's listener and drops the target, and throws if called again.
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

public class NickNameActivity_ViewBinding implements Unbinder {
    private NickNameActivity target;

    private View viewDelete;


    @UiThread
    public NickNameActivity_ViewBinding(NickNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if et_nickname is missing or is not an EditText.
        target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        // Kept only so unbind can remove the click listener.
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        NickNameActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNickname = null;
        target.ivDelete = null;

        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
