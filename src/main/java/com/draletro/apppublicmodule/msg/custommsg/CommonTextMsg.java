/*
 * TEXT message like ChatTextMsg but with no default refer; its from field carries an Expose
 * annotation with both serialize and deserialize set to false.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonTextMsg extends BaseCustomMsg {
    @SerializedName("msg")
    public String msg;
    @Expose(deserialize = false, serialize = false)
    @SerializedName("from")
    public String from;

    public CommonTextMsg() {
        super("TEXT");
    }
}
