package com.draletro.rc.ui.activity;

import com.draletro.baselibs.base.BaseActivity;

/**
 * Stand-in screen: IntentLauncher opens it; its content is not part of this program yet.
 */
public class HobbySetActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void initView() {
        setBack();
    }

    @Override
    public void init() {
    }
}
