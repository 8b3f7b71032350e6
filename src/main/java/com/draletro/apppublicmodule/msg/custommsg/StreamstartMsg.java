/*
 * Stream-start message with type "streamstart" naming the channel, the stream type, and the called
 * and caller user ids.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class StreamstartMsg  extends BaseCustomMsg{

    @SerializedName("channelid")
    public String channelid;
    @SerializedName("streamtype")
    public String streamtype;
    @SerializedName("called_userid")
    public String called_userid;
    @SerializedName("caller_userid")
    public String caller_userid;

    public StreamstartMsg() {
        super("streamstart");
    }

    /**
     * Uppercase String constants; comparing them with streamtype by equals is case-sensitive.
     */
    public interface StreamType{
        String VIDEO_TYPE = "VIDEO";
        String AUDIO_TYPE = "AUDIO";
    }
}
