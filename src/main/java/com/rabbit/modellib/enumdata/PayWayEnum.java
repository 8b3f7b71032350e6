/*
 * Each constant pairs the label the server uses with a display name and a drawable resource id,
 * all fixed when the enum is built. getPayEnumByLabel turns a label back into its constant by
 * scanning values() in declaration order.
 */
package com.rabbit.modellib.enumdata;

import com.draletro.apppublicmodule.R;

/**
 * The pay ways: the label the server knows each by, its name and its icon.
 */
public enum PayWayEnum {
    WxPay("wxpay", "微信支付", R.drawable.ic_pay_wx),
    AliPay("alipay", "支付宝支付", R.drawable.ic_pay_ali),
    HwPay("hwpay", "华为支付", R.drawable.ic_pay_hw);

    private final String payLabel;
    private final String payName;
    private final int payRes;

    PayWayEnum(String payLabel, String payName, int payRes) {
        this.payLabel = payLabel;
        this.payName = payName;
        this.payRes = payRes;
    }

    public String getPayLabel() {
        return payLabel;
    }

    public String getPayName() {
        return payName;
    }

    public int getPayRes() {
        return payRes;
    }

    /**
     * null for a label no way has.
     */
    public static PayWayEnum getPayEnumByLabel(String label) {
        // equals is called on the constant's label, so a null label matches nothing and the lookup
        // answers null instead of throwing; the match is case-sensitive.
        for (PayWayEnum way : values()) {
            if (way.payLabel.equals(label)) {
                return way;
            }
        }
        return null;
    }
}
