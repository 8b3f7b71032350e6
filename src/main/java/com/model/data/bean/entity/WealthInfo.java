/*
 * Serializable holder of one int level, 0 when the reply omits it.
 */
package com.model.data.bean.entity;

import java.io.Serializable;

public class WealthInfo implements Serializable {
    public int level;
}
