/*
 * Plain data with one text field; unlike its neighbours it is not Serializable.
 */
package com.rabbit.modellib.data.model.msg;

/**
 * A ready-made reply ("常用语").
 */
public class FullLanguge {
    public String content;
}
