/*
 * A serializable type with no fields of its own.
 */
package com.rabbit.modellib.data.model.msg;

import java.io.Serializable;

public class SendMsgInfo implements Serializable {
}
