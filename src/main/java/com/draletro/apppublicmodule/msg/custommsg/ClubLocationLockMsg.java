/*
 * location_lock message that pairs a location with a status, both kept as strings.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ClubLocationLockMsg extends BaseCustomMsg {
    @SerializedName("location")
    public String location;
    @SerializedName("status")
    public String status;

    public ClubLocationLockMsg() {
        super("location_lock");
    }
}
