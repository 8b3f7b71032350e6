/*
 * Carries a serializable share request whose fields Gson maps to the JSON keys named in each
 * SerializedName annotation. WXActionActivity reads type as a ShareMode value to build the WeChat
 * message and shareType as a ShareTarget value to pick the scene.
 */
package com.draletro.rc.thirdparty.wx;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    /**
     * With the MODE_NONE default, a ShareInfo whose type was never set builds no message in
     * shareToWx and is reported as a failed share.
     */
    @SerializedName("type")
    public int type = ShareMode.MODE_NONE; // 分享类型 见 ShareMode

    @SerializedName("content")
    public String content;    // 文本内容

    @SerializedName("img")
    public String imgUrl;    // 图片地址

    @SerializedName("share_type")
    public int shareType; // 分享对象 见 ShareTarget

    @SerializedName("title")
    public String title;

    @SerializedName("target_url")
    public String targetUrl; // 目标地址(分享网页)

    public interface ShareMode {
        int MODE_IMAGE = 0;
        int MODE_NONE = 1;
        int MODE_WEBPAGE = 2;
        int MODE_TEXT = 3;
    }

    public interface ShareTarget {
        int TARGET_SESSION = 0; // 微信会话
        int TARGET_TIMELINE = 1;  // 朋友圈
        int TARGET_FAVORITE = 2;
    }
}
