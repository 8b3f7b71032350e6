/*
 * Message object that Gson serializes under the fixed tag UPDATE_EX, carrying a target, a user id
 * and two integer flags for session group extension attributes.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 更新session群扩展属性
 */
public class UpdateExtMsg extends BaseCustomMsg {
    public UpdateExtMsg(){
        super("UPDATE_EX");
    }
    @SerializedName("target")
    public String target;

    @SerializedName("userid")
    public String userid;

    @SerializedName("top")
    public int top;

    /**
     * Integer flag, like top above, stored as an int rather than a boolean.
     */
    @SerializedName("delete_disabled")
    public int delete_disabled;
}
