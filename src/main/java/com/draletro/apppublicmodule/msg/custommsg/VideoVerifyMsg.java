/*
 * Message object for the video_verify tag that carries a single integer status.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 视频认证状态
 */
public class VideoVerifyMsg extends BaseCustomMsg {
    public VideoVerifyMsg() {
        super("video_verify");
    }

    @SerializedName("status")
    public int status;
}
