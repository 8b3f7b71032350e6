package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

public class StreamstartMsg  extends BaseCustomMsg{

    @c_2("channelid")
    public String channelid;
    @c_2("streamtype")
    public String streamtype;
    @c_2("called_userid")
    public String called_userid;
    @c_2("caller_userid")
    public String caller_userid;

    public StreamstartMsg() {
        super("streamstart");
    }

    /**
     * Uppercase values. SceneEnum uses lowercase video and audio, so the two sets do not match.
     */
    public interface StreamType{
        String VIDEO_TYPE = "VIDEO";
        String AUDIO_TYPE = "AUDIO";
    }
}
