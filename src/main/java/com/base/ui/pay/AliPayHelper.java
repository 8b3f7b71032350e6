/*
 * pay runs Alipay's PayTask on an io thread and brings its result map back to the main thread,
 * where onPayResult turns resultStatus into a toast and, for a completed payment, hands the memo
 * to PayManager.
 */
package com.base.ui.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.draletro.apppublicmodule.R;

import java.util.Map;

import app.common.base.util.ToastUtil2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Hands a server-signed order string to Alipay (off the main thread) and tells its answer:
 * 9000 paid (its memo is the success screen's tip), 8000 being confirmed, 6001 cancelled,
 * anything else failed.
 */
public class AliPayHelper {

    private final Activity activity;

    public AliPayHelper(Activity activity) {
        this.activity = activity;
    }

    public void pay(final String orderInfo) {
        // payV2 blocks until the payment answers, which is why it runs off the main thread; an
        // exception from it shows the failed toast.
        Single.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPayResult, e -> ToastUtil2.showToast(R.string.pay_failed));
    }

    private void onPayResult(Map<String, String> result) {
        String status = result.get("resultStatus");
        // TextUtils.equals accepts a null status, which then falls through to the failed toast;
        // only 9000 reaches PayManager.
        if (TextUtils.equals(status, "9000")) {
            ToastUtil2.showToast(R.string.pay_success);
            PayManager.getInstance().notifyPayResult(activity, true, result.get("memo"));
        } else if (TextUtils.equals(status, "8000")) {
            ToastUtil2.showToast(R.string.pay_confirming);
        } else if (TextUtils.equals(status, "6001")) {
            ToastUtil2.showToast(R.string.pay_cancel);
        } else {
            ToastUtil2.showToast(R.string.pay_failed);
        }
    }
}
