package com.draletro.baselibs.base;

/**
 * A screen that IntentLauncher opens but that no file of the program fills in yet: the title bar
 * and its back button.
 */
public class StandInActivity extends BaseActivity {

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
