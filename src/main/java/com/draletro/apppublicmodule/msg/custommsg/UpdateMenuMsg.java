/*
 * Message object for the update_menu tag that carries one BannerInfo under the JSON key menu.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import app.message.model.BannerInfo;

/**
 * 更新菜单
 */
public class UpdateMenuMsg extends BaseCustomMsg {

    /**
     * The nickname argument is not stored, so the message holds only the menu.
     */
    public UpdateMenuMsg(String nickname) {
        super("update_menu");
    }

    @SerializedName("menu")
    public BannerInfo menu;


}
