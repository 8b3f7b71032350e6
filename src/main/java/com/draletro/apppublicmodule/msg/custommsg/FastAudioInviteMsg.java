/*
 * audio_joinroom_invite message that carries the caller's user info, the channel and room name, a
 * text, a category, a timestamp string and a called_record value, all under snake or lower-case
 * JSON keys.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.MsgUserInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FastAudioInviteMsg extends BaseCustomMsg implements Serializable {
    @SerializedName("caller")
    public MsgUserInfo caller;
    @SerializedName("channelid")
    public String channelid;
    @SerializedName("room_name")
    public String room_name;

    @SerializedName("msg")
    public String msg;
    @SerializedName("type")
    public String type;//消息分类
    @SerializedName("timestamp")
    public String timestamp;//消息时间戳
    @SerializedName("called_record")
    public String called_record;
    public FastAudioInviteMsg() {
        super("audio_joinroom_invite");
    }

    /**
     * Four string constants that pair audio and video with valid and invalid. The two video
     * entries repeat the values found in FastVideoInviteMsg.
     */
    public interface FastAudioInviteCode {
        String AUDIO_SUPEI_VALID = "audio_supei_valid";
        String AUDIO_SUPEI_INVALID = "audio_supei_invalid";
        String VIDEO_SUPEI_VALID = "video_supei_valid";
        String VIDEO_SUPEI_INVALID = "video_supei_invalid";
    }
}
