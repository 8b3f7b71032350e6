/*
 * refresh_party message that names only the room to refresh.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ClubRefreshMsg extends BaseCustomMsg {
    @SerializedName("roomid")
    public String roomid;

    public ClubRefreshMsg() {
        super("refresh_party");
    }
}
