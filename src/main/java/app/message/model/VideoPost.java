/*
 * Video post fields bound by Gson; userid, lasttime and video_url map to camel-case fields, all
 * kept as strings.
 */
package app.message.model;

import com.google.gson.annotations.SerializedName;

public class VideoPost {
    @SerializedName("userid")
    public String userId;
    @SerializedName("lasttime")
    public String lastTime;
    @SerializedName("pictures")
    public String pictures;
    @SerializedName("description")
    public String description;
    @SerializedName("video_url")
    public String videoUrl;
}
