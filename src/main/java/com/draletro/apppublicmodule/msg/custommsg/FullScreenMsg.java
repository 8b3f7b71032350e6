/*
 * FULLSCREEN message that names a single target string.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class FullScreenMsg extends BaseCustomMsg {
    @SerializedName("target")
    public String target;

    public FullScreenMsg() {
        super("FULLSCREEN");
    }
}
