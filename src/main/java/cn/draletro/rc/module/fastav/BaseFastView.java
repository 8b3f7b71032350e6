package cn.draletro.rc.module.fastav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the call screen's views: inflates getViewId() into itself, binds it and runs init(), all
 * in the constructor; destroy() ends it.
 */
public abstract class BaseFastView extends FrameLayout {

    private Unbinder unbinder;

    public BaseFastView(Context context) {
        this(context, null);
    }

    public BaseFastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getViewId(), this);
        unbinder = ButterKnife.bind(this);
        init();
    }

    public abstract int getViewId();

    public void init() {
    }

    public void destroy() {
        destroyView();
    }

    /**
     * Drops the bindings and the views.
     */
    public void destroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        removeAllViews();
    }
}
