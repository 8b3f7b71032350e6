/*
 * Plain serializable data of one gift; its price is a whole number.
 */
package com.rabbit.modellib.data.model.gift;

import java.io.Serializable;

public class Gift implements Serializable {
    public String id;
    public String name;
    public int price;
    public String image;
    public String tag;
    public String tips;
}
