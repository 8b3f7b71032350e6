/*
 * club_refresh_link message carrying a linked user's info, connect type, status and room; location
 * is an int here, while the other club messages keep location as a string.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.model.data.bean.entity.club.LinkUserInfo;

public class ClubRefreshLinkMsg extends BaseCustomMsg {
    @SerializedName("userinfo")
    public LinkUserInfo userInfo;
    @SerializedName("connect_type")
    public String connect_type;
    @SerializedName("status")
    public String status;
    @SerializedName("location")
    public int location;
    @SerializedName("roomid")
    public String roomid;

    public ClubRefreshLinkMsg() {
        super("club_refresh_link");
    }
}
