package com.draletro.apppublicmodule.module.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draletro.apppublicmodule.R;
import com.draletro.apppublicmodule.module.mine.adapter.ProductListAdapter;
import com.draletro.baselibs.base.BaseActivity;
import com.model.data.api.PayApi;
import com.rabbit.modellib.data.model.Product;

import app.common.base.util.ToastUtil2;
import app.data.source.net.observer.ResultObserver;
import app.navigation.IntentLauncher;

import java.util.List;

/**
 * The coin shop: the products on sale, loaded from the server; a tap on one opens the pay-way
 * picker for it.
 */
public class ChargeCoinActivity extends BaseActivity {

    @BindView(R.id.rv_product)
    public RecyclerView rvProduct;

    private ProductListAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_charge_coin;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.charge_coin);
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductListAdapter();
        rvProduct.setAdapter(adapter);
        // btn_pay is not clickable, so a tap on it reaches the row too.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                IntentLauncher.openChargeWaySelect(ChargeCoinActivity.this, adapter.getItem(position));
            }
        });
    }

    @Override
    public void init() {
        PayApi.getProducts().subscribe(new ResultObserver<List<Product>>() {
            @Override
            public void onSuccess(List<Product> products) {
                adapter.setNewData(products);
            }

            @Override
            public void onError(String msg) {
                ToastUtil2.showToast(msg);
            }
        });
    }
}
