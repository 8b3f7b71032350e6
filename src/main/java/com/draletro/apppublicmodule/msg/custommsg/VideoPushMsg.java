/*
 * Message object for the VideoPush tag that carries a user's profile and video fields, all held as
 * strings, including age and the video fee rate.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 短视频推送消息
 */
public class VideoPushMsg extends BaseCustomMsg {
    /**
     * The nickname argument is not stored; the nickname field must be set separately before
     * serializing.
     */
    public VideoPushMsg(String nickname) {
        super("VideoPush");
    }

    @SerializedName("userid")
    public String userid;
    @SerializedName("age")
    public String age;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("avatar_video_pictures")
    public String avatar_video_pictures;
    @SerializedName("avatar_video")
    public String avatar_video;
    @SerializedName("fee_rate_video")
    public String fee_rate_video;

}
