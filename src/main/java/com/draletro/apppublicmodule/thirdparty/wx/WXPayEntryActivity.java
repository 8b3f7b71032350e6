/*
 * Starts a WeChat Pay payment and handles its result in one activity. On first launch init calls
 * startPay, which either asks the server for pay parameters for a Product or takes ready WxpayArgs
 * from the intent, then builds a PayReq and sends it through the SDK. The IWXAPI is kept in a
 * static field, so a later launch or onNewIntent can hand the SDK's result intent to this handler.
 * onResp shows the outcome, notifies PayManager on success, then dismisses the loading dialog and
 * finishes. onDestroy unregisters and clears the shared API.
 */
package com.draletro.apppublicmodule.thirdparty.wx;

import android.content.Intent;
import android.util.Log;

import com.draletro.apppublicmodule.R;
import com.draletro.baselibs.base.BaseActivity;
import com.rabbit.modellib.data.model.Product;
import com.rabbit.modellib.data.model.WxpayArgs;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.logging.core.LogUtil;
import com.base.ui.pay.PayManager;
import app.base.widget.loading.LoadingDialog2;
import app.base.AppContext;
import app.common.base.util.ToastUtil2;
import com.model.data.api.PayApi;
import com.model.data.bean.entity.PayResult;
import app.data.source.net.observer.ResultObserver;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Intent extra keys read by startPay; when both extras are present the product path wins and
     * the pay args are ignored.
     */
    public static final String PRODUCT_EXTRA = "product";
    public static final String PAYARGS_EXTRA = "payargs";

    /**
     * Static so that an instance started only to deliver a result can reach the API created when
     * the request was sent; reset to null in onDestroy.
     */
    private static IWXAPI wxApi;
    private LoadingDialog2 loadingDialog;

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }


    private void startPay() {
        Intent intent = getIntent();
        Product product = (Product) intent.getSerializableExtra(PRODUCT_EXTRA);
        WxpayArgs wxpayArgs = (WxpayArgs) intent.getSerializableExtra(PAYARGS_EXTRA);
        // At least one extra is required; with neither, the activity shows an error toast and
        // closes before any dialog or request.
        if (product == null && wxpayArgs == null) {
            ToastUtil2.showToast(R.string.param_error);
            finish();
            return;
        }
        // The dialog stays up while WeChat is open and is dismissed only in onError or onResp.
        loadingDialog.show();
        if (product != null) {
            // Server path: the order is created for product.id, and the signed fields needed by
            // the SDK come back in result.wxPayInfo.
            PayApi.requestPay(product.id, "wxpay", 1, null, null)
                    .subscribe(new ResultObserver<PayResult>() {
                        @Override
                        public void onSuccess(PayResult result) {
                            // The API is created with the appid the server returned, so it always
                            // matches the order being paid.
                            wxApi = WXAPIFactory.createWXAPI(AppContext.getContext(), result.wxPayInfo.appid, true);
                            getWxApi().registerApp(result.wxPayInfo.appid);
                            PayReq request = new PayReq();
                            PayResult.WxPayInfo payReq = result.wxPayInfo;
                            request.appId = payReq.appid;
                            request.partnerId = payReq.partnerid;
                            request.prepayId = payReq.prepayid;
                            request.packageValue = payReq.packageValue;
                            request.nonceStr = payReq.noncestr;
                            request.timeStamp = payReq.timestamp;
                            request.sign = payReq.sign;
                            getWxApi().sendReq(request);
                        }

                        @Override
                        public void onError(String msg) {
                            // A failed order request never reaches WeChat, so the activity closes
                            // here itself.
                            loadingDialog.dismiss();
                            ToastUtil2.showToast(R.string.pay_failed);
                            finish();
                        }
                    });
        } else {
            // Direct path: no server call, the pre-signed fields from the intent are sent as
            // given.
            wxApi = WXAPIFactory.createWXAPI(AppContext.getContext(), wxpayArgs.appid, true);
            wxApi.registerApp(wxpayArgs.appid);
            PayReq request = new PayReq();
            request.appId = wxpayArgs.appid;
            request.partnerId = wxpayArgs.partnerid;
            request.prepayId = wxpayArgs.prepayid;
            request.packageValue = wxpayArgs.packageValue;
            request.nonceStr = wxpayArgs.noncestr;
            request.timeStamp = wxpayArgs.timestamp;
            request.sign = wxpayArgs.sign;
            wxApi.sendReq(request);
        }
    }

    @Override
    public void init() {
        // Created before startPay because startPay shows it and onResp dismisses it.
        loadingDialog = new LoadingDialog2(this);
        // If an API already exists and the SDK accepts the intent, this launch carries a payment
        // result; onResp is called on this handler, and a second payment must not start.
        if (wxApi != null && wxApi.handleIntent(getIntent(), this)) {
            return;
        }
        startPay();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because wxApi is static, destroying any instance drops the shared API; a result arriving
        // afterwards goes to onNewIntent and just closes the activity.
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Results delivered to a running instance are routed to onResp; without an API there is
        // nothing to route them to.
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        } else {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // For a pay response, 0 means paid, -2 means the user cancelled, and any other code is
        // treated as a failure.
        int errCode = baseResp.errCode;
        LogUtil.warn("onPayFinish, errCode = %s", errCode);
        // 5 为支付结果类型
        if (baseResp.getType() == 5) {
            switch (errCode) {
                case 0:
                    ToastUtil2.showToast(R.string.pay_success);

                    Log.d("wwwdd", "onSuccess: 微信支付成功");

                    // Only a successful payment is reported to PayManager; cancel and failure show
                    // a toast only.
                    PayManager.getInstance().notifyPayResult(this, true, "");

                    break;
                case -2:
                    Log.d("wwwdd", "onSuccess: 用户取消");
                    ToastUtil2.showToast(R.string.pay_cancel);
                    break;
                default:
                    ToastUtil2.showToast(R.string.pay_failed);

                    Log.d("wwwdd", "onSuccess: 支付失败");


                    break;
            }
        }
        // Runs for every response type, so even a non-pay response closes the activity.
        loadingDialog.dismiss();
        finish();
    }

}
