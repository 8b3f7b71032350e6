/*
 * Three strings that identify a user in a message; unset ones are null.
 */
package com.rabbit.modellib.data.model;

import java.io.Serializable;

public class MsgUserInfo implements Serializable {
    public String userid;
    public String nickname;
    public String avatar;
}
