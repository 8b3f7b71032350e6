/*
 * Serializable, so the whole reply can be carried in an Intent or Bundle.
 */
package com.model.core.data.entity;

import java.io.Serializable;

/**
 * The reply to binding a phone: the number now bound to the account.
 */
public class BindResult implements Serializable {
    public String mobile;
}
