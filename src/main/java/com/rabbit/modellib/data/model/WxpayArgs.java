/*
 * Plain data of the pay arguments; Gson maps each JSON key to the field of the same name.
 */
package com.rabbit.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Ready-made, server-signed WeChat Pay arguments.
 */
public class WxpayArgs implements Serializable {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * The JSON key "package" is a Java keyword, so this annotation maps it to another field name.
     */
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
