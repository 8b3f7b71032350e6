/*
 * Tooltip-dot message with type "TOOLTIP_DOT" giving an int count, a position string, a nickname,
 * an avatar and content.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * 聊聊，底部两个按钮写入提示
 */
public class ToolTipsMsg extends BaseCustomMsg {
    
    @SerializedName("number")
    public int number;
    
    @SerializedName("position")
    public String position;
    
    @SerializedName("nickname")
    public String nickname;
    
    @SerializedName("avatar")
    public String avatar;
    
    @SerializedName("content")
    public String content;
    
    public ToolTipsMsg() {
        super("TOOLTIP_DOT");
    }
    
    /**
     * Because these are interface fields, both keys are implicitly public static final strings.
     */
    public interface ToolTipsKeys {
        String NEW_BLOGS = "new_blogs";
        String BLOG_COMMENT = "blog_comment";
    }
}
