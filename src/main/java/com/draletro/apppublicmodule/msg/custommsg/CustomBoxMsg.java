/*
 * CUSTOM_BOX message that reads its error dialog details from the JSON key data_err, alongside a
 * string code.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.rabbit.modellib.data.model.ErrorDialogInfo;

import com.google.gson.annotations.SerializedName;

public class CustomBoxMsg extends BaseCustomMsg {

    @SerializedName("data_err")
    public ErrorDialogInfo errorDialogInfo;
    @SerializedName("code")
    public String code;

    public CustomBoxMsg() {
        super("CUSTOM_BOX");
    }
}
