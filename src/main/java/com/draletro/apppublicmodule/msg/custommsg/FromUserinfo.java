/*
 * Small user summary with id, gender, nickname, vip and wealth level, serialized with Gson names;
 * it has no cmd of its own, and from builds it out of a login result.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import app.data.source.local.entity.LoginResult;
import com.model.data.bean.entity.WealthInfo;

import java.io.Serializable;

public class FromUserinfo implements Serializable{
    @SerializedName("userid")
    public String userid;
    @SerializedName("gender")
    public int gender;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("vip")
    public int vip;
    @SerializedName("wealth")
    public int wealth;

    /**
     * Copies the fields one by one; passing null throws a NullPointerException.
     */
    public static FromUserinfo from(LoginResult userinfo) {
        FromUserinfo fromUserinfo = new FromUserinfo();
        fromUserinfo.gender = userinfo.gender;
        fromUserinfo.nickname = userinfo.nickname;
        fromUserinfo.userid = userinfo.userid;
        fromUserinfo.vip = userinfo.vip;
        // When tuhao is null, wealth keeps its default of 0.
        WealthInfo wealthInfo = userinfo.tuhao;
        if (wealthInfo != null)
            fromUserinfo.wealth = wealthInfo.level;
        return fromUserinfo;
    }
}
