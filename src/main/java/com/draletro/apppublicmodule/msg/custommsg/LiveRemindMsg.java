/*
 * Reminder message with type "REMIND_MSG" carrying a list of icon strings, tip text and a single
 * recipient string in to.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveRemindMsg extends BaseCustomMsg{
    @SerializedName(value = "icons")
    public List<String> icons;
    @SerializedName(value = "tipMsg")
    public String tipMsg;
    @SerializedName(value = "to")
    public String to;

    public LiveRemindMsg(){
        super("REMIND_MSG");
    }

}
