package com.draletro.baselibs.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's composite views: inflates getViewId() into itself, binds it and runs initView(),
 * all in the constructor.
 */
public abstract class BaseFrameView extends FrameLayout {

    protected Unbinder unbinder;

    public BaseFrameView(Context context) {
        this(context, null);
    }

    public BaseFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getViewId(), this);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public abstract int getViewId();

    public void initView() {
    }
}
