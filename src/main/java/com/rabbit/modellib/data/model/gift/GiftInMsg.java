/*
 * Plain serializable data of a gift carried in a message: an int animation type plus two zip
 * fields kept as strings.
 */
package com.rabbit.modellib.data.model.gift;

import java.io.Serializable;

public class GiftInMsg implements Serializable {
    public String id;
    public String name;
    public String src;
    public int animType;
    public String special_zip;
    public String frame_zip;
}
