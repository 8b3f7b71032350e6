/*
 * Message with type "switch" whose two string fields are read from the keys ca and dm.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class SwitchMsg extends BaseCustomMsg{

    @SerializedName("ca")
    public String ca;
    @SerializedName("dm")
    public String dm;

    public SwitchMsg(){
        super("switch");
    }
}
