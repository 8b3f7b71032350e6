package com.draletro.apppublicmodule.msg.custommsg;

import e.l.d.a.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * 送礼物，消息
 */
public class GiftMsg extends BaseCustomMsg {

    @c_2("from_userinfo")
    public FromUserinfo fromUserinfo;
    @c_2("to")
    public List<String> to;
    @c_2("forward")
    public String forward;
    @c_2("from")
    public String from;
    @c_2("number")
    public int number;
    @c_2("gift")
    public Gift gift;


    /**
     * Shares the gift type tag with GiftChatMsg but uses its own FromUserinfo and Gift shapes.
     */
    public GiftMsg() {
        super("gift");
    }

    public static class Gift implements Serializable {
        @c_2("price")
        public int price;
        @c_2("name")
        public String name;
        @c_2("src")
        public String src;
        @c_2("id")
        public String id;

        /**
         * The model's image becomes src. A null gift throws NullPointerException.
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
