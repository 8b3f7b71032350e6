/*
 * video_joinroom_invite message with the same caller, channel, room name, text, category,
 * timestamp and called_record keys as the audio invite; only the cmd differs.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.MsgUserInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FastVideoInviteMsg extends BaseCustomMsg implements Serializable {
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
    public FastVideoInviteMsg() {
        super("video_joinroom_invite");
    }

    /**
     * Holds only the two video string constants, valid and invalid.
     */
    public interface FastVideoInviteCode {
        String VIDEO_SUPEI_VALID = "video_supei_valid";
        String VIDEO_SUPEI_INVALID = "video_supei_invalid";
    }
}
