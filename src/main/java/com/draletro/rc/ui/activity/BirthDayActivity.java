/*
 * Declares an activity with layout id 0 and empty initView and init hooks, so it sets up nothing
 * of its own.
 */
package com.draletro.rc.ui.activity;

import com.draletro.baselibs.base.BaseActivity;

public class BirthDayActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void init() {

    }
}
