/*
 * Message object for the send_card tag that carries one UserProfile under the JSON key user_card.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import app.message.model.UserProfile;

/**
 * 发送名片
 */
public class User_Card extends BaseCustomMsg {


    public User_Card() {
        super("send_card");
    }

    /**
     * The Java field name differs from the JSON key; Gson uses the annotation.
     */
    @SerializedName("user_card")
    public UserProfile usercard;


}
