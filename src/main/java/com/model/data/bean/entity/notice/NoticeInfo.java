/*
 * Has no fields or methods; only its type and its Serializable marker exist.
 */
package com.model.data.bean.entity.notice;

import java.io.Serializable;

public class NoticeInfo implements Serializable {
}
