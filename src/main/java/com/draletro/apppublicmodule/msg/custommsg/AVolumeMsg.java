/*
 * Message body with a sender, a receiver and a list of per-user report entries; the caller
 * supplies the cmd, so one class can serve several commands.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.model.data.bean.entity.club.report.UserReportInfo;

import java.util.List;

public class AVolumeMsg extends BaseCustomMsg {
    @SerializedName("from")
    public String from;
    @SerializedName("to")
    public String to;
    @SerializedName("usersReport")
    public List<UserReportInfo> usersReport;

    public AVolumeMsg(String cmd) {
        super(cmd);
    }
}
