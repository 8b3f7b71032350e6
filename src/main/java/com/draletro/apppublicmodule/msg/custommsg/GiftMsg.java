/*
 * Simpler gift message with type "gift" that uses its own nested Gift and FromUserinfo types
 * instead of the shared model classes. Gift.from converts a model-library Gift into the nested
 * form this message holds.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 送礼物，消息
 */
public class GiftMsg extends BaseCustomMsg {

    @SerializedName("from_userinfo")
    public FromUserinfo fromUserinfo;
    @SerializedName("to")
    public List<String> to;
    @SerializedName("forward")
    public String forward;
    @SerializedName("from")
    public String from;
    @SerializedName("number")
    public int number;
    @SerializedName("gift")
    public Gift gift;


    public GiftMsg() {
        super("gift");
    }

    public static class Gift implements Serializable {
        @SerializedName("price")
        public int price;
        @SerializedName("name")
        public String name;
        @SerializedName("src")
        public String src;
        @SerializedName("id")
        public String id;

        /**
         * Copies id, name and price across and takes src from the source's image field; a null
         * argument throws NullPointerException.
         */
        public static Gift from(com.rabbit.modellib.data.model.gift.Gift gift) {
            Gift gift1 = new Gift();
            gift1.id = gift.id;
            gift1.name = gift.name;
            gift1.price = gift.price;
            gift1.src = gift.image;
            return gift1;
        }
    }

}
