package com.draletro.baselibs.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.draletro.baselibs.widget.TitleLayout;

import app.base.common.view.IBaseView;
import app.common.base.util.StatusBarUtil;
import butterknife.ButterKnife;

/**
 * Base of the app's screens: a title bar (unless showTitleBar() says no) above the content, bound
 * with ButterKnife, then initView() and init() in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView, View.OnClickListener {

    /**
     * Subclasses may set it in getContentViewId(), which runs before the status bar is set up.
     */
    public boolean isStatusBarTextBlack = true;

    private TitleLayout titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getContentViewId();
        if (isStatusBarTextBlack) {
            StatusBarUtil.applyStatusBarTextColor(this);
        }
        View content = getContentView();
        if (content == null && layoutId != 0) {
            content = getLayoutInflater().inflate(layoutId, null);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleLayout(this);
        if (showTitleBar()) {
            root.addView(titleBar);
        }
        if (content != null) {
            root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
        ButterKnife.bind(this);
        initView();
        init();
    }

    public boolean showTitleBar() {
        return true;
    }

    public Context getMContext() {
        return this;
    }

    public TitleLayout getTitleBar() {
        return titleBar;
    }

    public void setBack() {
        titleBar.setBackListener(v -> onBackPressed());
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public void setTitleRightText(String text, int colorRes) {
        titleBar.setRightText(text, colorRes, this);
    }

    @Override
    public void onClick(View v) {
    }
}
