/*
 * Plain serializable data of one post; getDynamicId only answers the id field.
 */
package com.rabbit.modellib.data.model.dynamic;

import java.io.Serializable;

/**
 * A post ("dynamic") of a user: its text and cover picture, and how often it was viewed.
 */
public class DynamicModel implements Serializable {
    public String id;
    public String userid;
    public String nickname;
    public String avatar;
    public String content;
    public String cover;
    /**
     * A plain count that stays 0 until it is set.
     */
    public int views;

    public String getDynamicId() {
        return id;
    }
}
