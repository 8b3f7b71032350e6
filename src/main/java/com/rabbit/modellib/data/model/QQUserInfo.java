/*
 * Inherits nothing but the TPUserInfo type, so it can be passed wherever a third-party user is
 * expected.
 */
package com.rabbit.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * QQ's user info reply.
 */
public class QQUserInfo extends TPUserInfo {
    public String openid;
    public String unionid;
    public String nickname;
    public String figureurl;
    /**
     * Mapped from the key figureurl_qq_2.
     */
    @SerializedName("figureurl_qq_2")
    public String figureurlQq2;
}
