package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.ButtonInfo;

import e.l.d.a.c_2;

public class LiveLinkBrokenMsg extends BaseCustomMsg {

    @c_2("channelid")
    public String channelid;                //频道id
    @c_2("code")
    public int code;                        //错误码
    @c_2("content")
    public String content;                    //错误内容
    @c_2("button")
    public ButtonInfo button;                //按钮信息

    /**
     * Type tag AUTO_SHUTDOWN. Same code, content and button shape as GlobalTipsMsg, plus
     * channelid.
     */
    public LiveLinkBrokenMsg() {
        super("AUTO_SHUTDOWN");
    }
}
