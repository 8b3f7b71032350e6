/*
 * Message with type "AUTO_SHUTDOWN" reporting a dropped channel: the channel id, an int error
 * code, the error text and a ButtonInfo. If a key is missing from the JSON, code stays 0 and the
 * other fields stay null.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.ButtonInfo;

import com.google.gson.annotations.SerializedName;

public class LiveLinkBrokenMsg extends BaseCustomMsg {

    @SerializedName("channelid")
    public String channelid;                //频道id
    @SerializedName("code")
    public int code;                        //错误码
    @SerializedName("content")
    public String content;                    //错误内容
    @SerializedName("button")
    public ButtonInfo button;                //按钮信息

    public LiveLinkBrokenMsg() {
        super("AUTO_SHUTDOWN");
    }
}
