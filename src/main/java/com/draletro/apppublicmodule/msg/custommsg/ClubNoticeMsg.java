/*
 * update_notice message that wraps one notice object under the JSON key notice_info.
 */
package com.draletro.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;
import com.model.data.bean.entity.notice.NoticeInfo;

public class ClubNoticeMsg extends BaseCustomMsg {
    @SerializedName("notice_info")
    public NoticeInfo noticeInfo;

    public ClubNoticeMsg() {
        super("update_notice");
    }
}
