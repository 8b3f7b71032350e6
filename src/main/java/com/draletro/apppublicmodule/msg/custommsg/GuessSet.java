/*
 * Message with type "guess_setting" carrying a single guess_set string.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class GuessSet extends BaseCustomMsg {

    @SerializedName("guess_set")
    public String guess_set;

    /**
     * The argument does not affect the type, which is always "guess_setting".
     */
    public GuessSet(String type) {
        super("guess_setting");
    }
}
