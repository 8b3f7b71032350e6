/*
 * Shows the income screen: the layout comes from getContentViewId, onCreate adds a back control
 * and the title, and init looks up the balance and integral text views.
 */
package com.draletro.rc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;

public class MyInComeActivity extends BaseActivity {

    private TextView balanceText;
    private TextView integralText;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_in_come;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void initView() {
    }

    @Override
    public void init() {
        balanceText = findViewById(R.id.tv_balance);
        integralText = findViewById(R.id.tv_integral);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setBack();
        setTitle("我的收益");
    }

    @Override
    public void onClick(View view) {
        // Delegates to the base class first; the switch below has no cases, so only the base
        // handling applies.
        super.onClick(view);
        switch (view.getId()) {}
    }
}
