/*
 * Lets the user pick how to pay for one product that arrives in the launching intent, then starts
 * that payment. init reads the product, fills in the price texts, builds the list of pay ways from
 * the product's comma-separated modes, and attaches the pay button from initView as the list
 * footer. The adapter keeps a single selected position, and item taps update it. The button reads
 * that position to choose a branch: WxPay hands the product to a separate activity, while the
 * other ways ask PayApi for an order and, for AliPay, pass the returned pay info to AliPayHelper.
 */
package com.draletro.apppublicmodule.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.draletro.apppublicmodule.R;
import com.draletro.apppublicmodule.thirdparty.wx.WXPayEntryActivity;
import com.draletro.baselibs.base.BaseActivity;
import com.rabbit.modellib.data.model.Product;
import com.rabbit.modellib.enumdata.PayWayEnum;

import app.common.base.util.ToastUtil2;
import app.base.widget.loading.LoadingDialog2;
import com.base.ui.pay.AliPayHelper;
import com.model.data.api.PayApi;
import com.model.data.bean.entity.PayResult;
import app.data.source.net.observer.ResultObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectChargeWayActivity extends BaseActivity {

    public static final String EXTRA_PRODUCT = "product";
    private LoadingDialog2 loadingDialog;

    private Product product;

    @BindView(R.id.rcyclv_way)
    public RecyclerView rcyclvWay;

    @BindView(R.id.tv_money)
    public TextView tvMoney;

    @BindView(R.id.tv_coin)
    public TextView tvCoin;

    private Button payButton;

    private PayWayAdapter payWayAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_charge_way;
    }

    @Override
    public void initView() {

        setBack();
        setTitle(R.string.charge_coin);
        loadingDialog = new LoadingDialog2(this);

        rcyclvWay.setLayoutManager(new LinearLayoutManager(this));
        rcyclvWay.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The button is built in code, not bound from the layout, so the view binding never sets
        // it. It only appears on screen once init adds it as the list footer.
        payButton = new Button(this);
        payButton.setBackgroundResource(R.mipmap.bg_pay);
        payButton.setTextColor(Color.WHITE);
        payButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        payButton.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.pay_btn_height));
        params.setMargins(getResources().getDimensionPixelSize(R.dimen.pay_btn_left_margin),
                getResources().getDimensionPixelSize(R.dimen.pay_btn_top_margin),
                getResources().getDimensionPixelSize(R.dimen.pay_btn_left_margin), 0);

        payButton.setLayoutParams(params);

        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedPosition starts at 0, so without any tap the first way in the list is
                // used. This listener can only fire after init has created payWayAdapter, because
                // the button joins the list at the end of init.
                final PayWayEnum selectedWay = payWayAdapter.getItem(payWayAdapter.getSelectedPosition());
                if (product == null || selectedWay == null)
                    return;
                if (selectedWay == PayWayEnum.WxPay) {
                    startActivity(new Intent(SelectChargeWayActivity.this, WXPayEntryActivity.class)
                            .putExtra(EXTRA_PRODUCT, product));
                } else {
                    loadingDialog.show();
                    int payMode = 1;
                    String trackId = null;
                    // Any way other than HwPay is sent with the AliPay label, so only two labels
                    // reach the server from this branch.
                    PayApi.requestPay(product.id, (selectedWay == PayWayEnum.HwPay ? PayWayEnum.HwPay : PayWayEnum.AliPay).getPayLabel(),
                            payMode, null, trackId).subscribe(new ResultObserver<PayResult>() {
                        @Override
                        public void onSuccess(PayResult result) {
                            loadingDialog.dismiss();
                            if (result == null)
                                return;
                            // For HwPay the reply is not acted on here. Only the AliPay way, with
                            // a non-empty payInfo, goes on to AliPayHelper.
                            if (selectedWay == PayWayEnum.AliPay) {
                                if (!TextUtils.isEmpty(result.payInfo)) {
                                    AliPayHelper aliPayHelper = new AliPayHelper(SelectChargeWayActivity.this);
                                    aliPayHelper.pay(result.payInfo);
                                }
                            }
                        }

                        @Override
                        public void onError(String result) {
                            // On a failed request the dialog is closed, a toast is shown and the
                            // screen finishes.
                            loadingDialog.dismiss();
                            ToastUtil2.show(R.string.pay_failed);
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent == null)
            return;
        product = (Product) intent.getSerializableExtra(EXTRA_PRODUCT);
        if (product == null)
            return;
        tvCoin.setText(product.title);
        tvMoney.setText(getString(R.string.format_price_text, product.priceText));
        payButton.setText(getString(R.string.format_confirm_pay, product.priceText));
        List<PayWayEnum> data = new ArrayList<>();
        // With no modes listed, WxPay and AliPay are offered. Otherwise each comma-separated label
        // is looked up, and labels that match no enum value are dropped, so three labels with one
        // unknown give a two-row list. Spaces around commas are kept and looked up as they are.
        if (TextUtils.isEmpty(product.payModes)) {
            data.add(PayWayEnum.WxPay);
            data.add(PayWayEnum.AliPay);
        } else {
            List<String> list = Arrays.asList(product.payModes.split(","));
            PayWayEnum payWayEnum;
            for (int i = 0; i < list.size(); i++) {
                payWayEnum = PayWayEnum.getPayEnumByLabel(list.get(i));
                if (payWayEnum != null)
                    data.add(payWayEnum);
            }
        }
        payWayAdapter = new PayWayAdapter(data);
        rcyclvWay.setAdapter(payWayAdapter);
        rcyclvWay.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the stored index changes here. The full rebind that follows lets convert
                // uncheck the old row and check the new one.
                payWayAdapter.setSelectedPosition(position);
                payWayAdapter.notifyDataSetChanged();
            }
        });
        payWayAdapter.addFooterView(payButton);
    }

    public static class ChargeStatus {
        public static final int TYPE_PENDING = 0;
        /**
         * Each type is the previous one plus one, which gives pending 0, success 1 and failed 2.
         */
        public static final int TYPE_SUCCESS = TYPE_PENDING + 1;
        public static final int TYPE_FAILED = TYPE_SUCCESS + 1;
        public int type;
        public int state;
        public int count;

        public ChargeStatus(int type, int state, int count) {
            this.type = type;
            this.state = state;
            this.count = count;
        }
    }

    public static class PayWayAdapter extends BaseQuickAdapter<PayWayEnum, BaseViewHolder> {

        /**
         * Data index of the checked way. It defaults to 0, so the first row starts checked.
         */
        private int selectedPosition;

        public PayWayAdapter(List<PayWayEnum> data) {
            super(R.layout.list_item_pay_way, data);
        }

        @Override
        public void convert(BaseViewHolder helper, PayWayEnum payWay) {
            // A row is checked when its adapter position equals the selected index. No header view
            // is added, so the adapter position matches the data index.
            helper.setText(R.id.tv_title, payWay.getPayName())
                    .setImageResource(R.id.iv_ic, payWay.getPayRes())
                    .setChecked(R.id.cbx_pay, selectedPosition == helper.getAdapterPosition());
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }
}
