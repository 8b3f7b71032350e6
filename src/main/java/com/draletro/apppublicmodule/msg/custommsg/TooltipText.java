/*
 * Tooltip text message carrying a position and a text.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class TooltipText extends BaseCustomMsg {

    @SerializedName("position")
    public String position;
    @SerializedName("msg")
    public String msg;

    /**
     * The type is "TOOLTIP_TEXT" whatever string is passed.
     */
    public TooltipText(String type) {
        super("TOOLTIP_TEXT");
    }
}
