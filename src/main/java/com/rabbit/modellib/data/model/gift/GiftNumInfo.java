/*
 * Plain serializable data; num is the count itself, and the two strings are text about it.
 */
package com.rabbit.modellib.data.model.gift;

import java.io.Serializable;

/**
 * A preset gift count: the number, its title and a line about it.
 */
public class GiftNumInfo implements Serializable {
    public int num;
    public String numTitle;
    public String numDesc;
}
