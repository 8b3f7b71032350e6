/*
 * A Serializable message that holds title and subtitle texts with their colors as strings, images,
 * a background color and an opacity, plus an optional gift and the sending and receiving users.
 */
package com.rabbit.modellib.data.model;

import java.io.Serializable;

public class BarrageInfo implements Serializable {
    public boolean isGift;
    public String title;
    public String subtitle;
    public String title_color;
    public String subtitle_color;
    public String avatar;
    public String ext_image;
    public String bgcolor;
    /**
     * A float, 0 when the reply omits it.
     */
    public float opacity;
    public BarrageGift gift;
    public MsgUserInfo from_userinfo;
    public MsgUserInfo to_userinfo;

    /**
     * The gift of a gift barrage.
     */
    public static class BarrageGift implements Serializable {
        public String name;
        public String src;
    }
}
