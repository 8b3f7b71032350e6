/*
 * Static helpers that build form parameters and post them through ApiGenerator, each returning a
 * Single that the caller subscribes to.
 */
package com.model.data.api;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.model.data.bean.entity.PayResult;
import com.rabbit.modellib.data.model.Product;
import com.rabbit.modellib.net.ApiGenerator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiUrls;

import io.reactivex.Single;

/**
 * The coin shop and orders of the app's API.
 */
public class PayApi {

    /**
     * The products on sale in the coin shop.
     */
    public static Single<List<Product>> getProducts() {
        // No parameters are sent; a TypeToken is needed because the generic List type is erased at
        // run time.
        return ApiGenerator.post(ApiUrls.SHOP_URL, new HashMap<String, String>(), new TypeToken<List<Product>>() {}.getType());
    }

    /**
     * Creates an order for the product, to be paid the way payLabel names ("wxpay", "alipay"...).
     * extra and trackId go along only when given.
     */
    public static Single<PayResult> requestPay(String productId, String payLabel, int payMode, String extra, String trackId) {
        Map<String, String> params = new HashMap<>();
        params.put("productid", productId);
        params.put("paylabel", payLabel);
        // payMode is sent as decimal text, so 2 becomes "2".
        params.put("paymode", String.valueOf(payMode));
        // Null or empty values are left out of the request entirely rather than sent blank.
        if (!TextUtils.isEmpty(extra)) {
            params.put("extra", extra);
        }
        if (!TextUtils.isEmpty(trackId)) {
            params.put("trackid", trackId);
        }
        return ApiGenerator.post(ApiUrls.ORDER_URL, params, PayResult.class);
    }
}
