/*
 * Retrofit turns each method into a GET on its URL, with the arguments as query parameters, and
 * returns the parsed reply as a Single. getUserInfo needs the accessToken and openId that
 * getAccessToken returns, so the two calls run in that order.
 */
package com.model.core.net.service;

import com.model.core.data.entity.WxAccessToken;
import com.rabbit.modellib.data.model.WXUserInfo;

import app.api.ApiUrls;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * WeChat's sign-in calls: the access token for an auth code, then the user's info.
 */
public interface WxAuthApi {

    @GET(ApiUrls.WECHAT_ACCESS_TOKEN_URL)
    Single<WxAccessToken> getAccessToken(@Query("appid") String appId, @Query("secret") String secret,
                                         @Query("code") String code, @Query("grant_type") String grantType);

    @GET(ApiUrls.WECHAT_USER_INFO_URL)
    Single<WXUserInfo> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openId);
}
