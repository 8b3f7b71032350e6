/*
 * Two entries of the same nested Item shape, each with one string value; an entry is null until
 * set.
 */
package model.data.entity;

import java.io.Serializable;

/**
 * What the account is bound to: the phone (masked) and the WeChat nickname; an empty value when unbound.
 */
public class BindInfo implements Serializable {
    public Item phone;
    public Item wx;

    public static class Item implements Serializable {
        public String value;
    }
}
