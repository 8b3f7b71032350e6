/*
 * auto_disconnect message aimed at one user, carrying a string code, display text and optional
 * button info that is read from the JSON key button.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.ButtonInfo;

import com.google.gson.annotations.SerializedName;

public class ClubAutoBrokenMsg extends BaseCustomMsg {
    @SerializedName("userid")
    public String userid;
    @SerializedName("code")
    public String code;
    @SerializedName("content")
    public String content;//文案
    @SerializedName("button")
    public ButtonInfo button;


    public ClubAutoBrokenMsg() {
        super("auto_disconnect");
    }
}
