package com.rabbit.modellib.data.model;

import java.io.Serializable;

/**
 * A user as a third-party sign-in (WeChat, QQ) describes it.
 */
public class TPUserInfo implements Serializable {
}
