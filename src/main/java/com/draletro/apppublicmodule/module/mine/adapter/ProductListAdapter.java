/*
 * Binds each product into a list_item_product row: the icon is loaded into an image view with
 * FIT_CENTER scaling, the price text goes on the pay button, and the title, subtitle and usable
 * text fill the other views.
 */
package com.draletro.apppublicmodule.module.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.apppublicmodule.R;
import com.rabbit.modellib.data.model.Product;

import app.core.common.utils.ImageLoader;

public class ProductListAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public ProductListAdapter() {
        super(R.layout.list_item_product);
    }

    @Override
    public void convert(BaseViewHolder helper, Product product) {
        ImageLoader.getInstance().load(product.icon,
                helper.getView(R.id.iv_product), ImageView.ScaleType.FIT_CENTER);
        helper.setText(R.id.btn_pay, product.priceText)
                .setText(R.id.tv_title, product.title)
                .setText(R.id.tv_sub_title, product.subtitle)
                .setText(R.id.tv_coupon, TextUtils.isEmpty(product.usable) ? "" : product.usable);
    }
}
