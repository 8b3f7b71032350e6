/*
 * Gson maps price_text and pay_modes onto camelCase fields. Every field is a String, including
 * usable, and unset ones stay null.
 */
package com.rabbit.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product on sale (a coin package): what the charge screens show and the order names.
 * payModes lists the pay labels it accepts, comma separated; empty means the default ways.
 */
public class Product implements Serializable {
    public String id;
    public String title;
    public String subtitle;
    public String icon;
    @SerializedName("price_text")
    public String priceText;
    @SerializedName("pay_modes")
    public String payModes;
    public String usable;
}
