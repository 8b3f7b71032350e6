/*
 * Declares no fields, so its instances carry no data of their own.
 */
package com.model.data.bean.entity.club;

import java.io.Serializable;

public class LinkUserInfo implements Serializable {
}
