/*
 * Gson fills these fields from the order reply, mapping payinfo and wxpayinfo onto camelCase
 * fields.
 */
package com.model.data.bean.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to an order: the signed Alipay order string (payinfo) or the signed WeChat
 * Pay arguments (wxpayinfo), by the pay way asked for.
 */
public class PayResult {
    public String orderid;
    @SerializedName("payinfo")
    public String payInfo;
    @SerializedName("wxpayinfo")
    public WxPayInfo wxPayInfo;

    public static class WxPayInfo {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so its key is mapped to packageValue.
         */
        @SerializedName("package")
        public String packageValue;
        public String noncestr;
        /**
         * timestamp is kept as a String, as received.
         */
        public String timestamp;
        public String sign;
    }
}
