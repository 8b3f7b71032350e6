/*
 * Gson maps WeChat's snake_case keys onto these fields; code stays 0 when the reply has no
 * errcode.
 */
package com.model.core.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's access-token reply (sns/oauth2/access_token).
 */
public class WxAccessToken {
    @SerializedName("errcode")
    public int code;
    @SerializedName("errmsg")
    public String message;
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("openid")
    public String openId;
}
