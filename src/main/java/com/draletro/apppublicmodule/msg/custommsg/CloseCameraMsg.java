/*
 * endcamera message for a channel with a code and text; here code is a string, while EndcallMsg
 * holds it as an int.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class CloseCameraMsg extends BaseCustomMsg {
    @SerializedName("channelid")
    public String channelid;
    @SerializedName("code")
    public String code;
    @SerializedName("msg")
    public String msg;

    public CloseCameraMsg() {
        super("endcamera");
    }
}
