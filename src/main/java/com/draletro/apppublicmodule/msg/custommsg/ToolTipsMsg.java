package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

/**
 * 聊聊，底部两个按钮写入提示
 */
public class ToolTipsMsg extends BaseCustomMsg {
    
    /**
     * number is an int; the other payload fields are strings.
     */
    @c_2("number")
    public int number;
    
    @c_2("position")
    public String position;
    
    @c_2("nickname")
    public String nickname;
    
    @c_2("avatar")
    public String avatar;
    
    @c_2("content")
    public String content;
    
    public ToolTipsMsg() {
        super("TOOLTIP_DOT");
    }
    
    /**
     * Interface fields are implicitly public static final, so these are shared string constants.
     */
    public interface ToolTipsKeys {
        String NEW_BLOGS = "new_blogs";
        String BLOG_COMMENT = "blog_comment";
    }
}
