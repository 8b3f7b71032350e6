/*
 * Sets the activity's two public view fields from its window or from a given view. unbind nulls
 * them again and may run only once.
 */
package com.draletro.rc.module.blogs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletro.rc.R;

/**
 * Binds the media grid and the text field.
 */
public class PostImgDynamicActivity_ViewBinding implements Unbinder {
    private PostImgDynamicActivity target;

    @UiThread
    public PostImgDynamicActivity_ViewBinding(PostImgDynamicActivity target) {
        // The one-argument form searches the activity's whole decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostImgDynamicActivity_ViewBinding(PostImgDynamicActivity target, View source) {
        this.target = target;

        // Both ids must be present in source with the right class, otherwise binding throws with
        // the field's name.
        target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PostImgDynamicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMedia = null;
        target.etContent = null;
    }
}
