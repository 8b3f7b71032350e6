/*
 * The three constructors chain down to the one that calls BaseFrameView's; initView forwards to
 * init, an empty hook for subclasses, and destroy tears the view down through destroyView.
 */
package cn.draletro.rc.module.fastav;

import android.content.Context;
import android.util.AttributeSet;

import com.draletro.baselibs.base.BaseFrameView;

/**
 * Base of the call screen's views: a BaseFrameView whose initView() runs init(); destroy() ends it.
 */
public abstract class BaseFastView extends BaseFrameView {

    public BaseFastView(Context context) {
        this(context, null);
    }

    public BaseFastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        init();
    }

    public void init() {
    }

    public void destroy() {
        destroyView();
    }

    /**
     * Drops the bindings and the views.
     */
    public void destroyView() {
        // The unbinder is unbound once and then nulled, so a second destroy skips it; a
        // ViewBinding's unbind throws if run twice, as FastNertcView_ViewBinding shows, and the
        // views are removed either way.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        removeAllViews();
    }
}
