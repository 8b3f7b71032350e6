package com.draletro.rc.module;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;

/**
 * The main screen of a signed-in user: the main fragment under the title bar.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        setTitle(R.string.main_title);
    }

    @Override
    public void init() {
        if (getSupportFragmentManager().findFragmentById(R.id.main_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new MainFragment()).commitNow();
        }
    }
}
