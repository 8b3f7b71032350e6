/*
 * Extends TPUserInfo; errcode stays 0 and errmsg null when the reply has no error fields.
 */
package com.rabbit.modellib.data.model;

/**
 * WeChat's user info reply (sns/userinfo).
 */
public class WXUserInfo extends TPUserInfo {
    public String openid;
    public String unionid;
    public String nickname;
    public String headimgurl;
    public int errcode;
    public String errmsg;
}
