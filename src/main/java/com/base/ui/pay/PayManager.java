/*
 * One shared instance; notifyPayResult logs every result and opens the charge-success screen,
 * passing msg, only when success is true.
 */
package com.base.ui.pay;

import android.content.Context;

import app.logging.core.LogUtil;
import app.navigation.IntentLauncher;

/**
 * Where a client-side pay result goes once the pay SDK has answered: a payment shows the
 * charge-success screen.
 */
public class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void notifyPayResult(Context context, boolean success, String msg) {
        LogUtil.info("pay result: " + success + " " + msg);
        // A failure is only logged, and no screen opens.
        if (success) {
            IntentLauncher.openCoinChargeSuccess(context, msg);
        }
    }
}
