/*
 * Shows the charge-success title and a tip text passed in by the screen that opens it.
 */
package com.draletro.rc.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;

/**
 * Shown after a payment: the charge succeeded, with the tip handed over as "success_tip". Back
 * returns to where the user was.
 */
public class CoinChargeSsActivity extends BaseActivity {

    /**
     * Assigned by CoinChargeSsActivity_ViewBinding, which needs this field to be non-private.
     */
    @BindView(R.id.tv_tip)
    public TextView tvTip;

    @Override
    public int getContentViewId() {
        return R.layout.activity_coin_charge_ss;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.charge_success);
    }

    @Override
    public void init() {
        // getStringExtra returns null when the opening screen passed no success_tip.
        tvTip.setText(getIntent().getStringExtra("success_tip"));
    }
}
