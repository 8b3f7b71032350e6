/*
 * Holds banner fields for Gson; the JSON key icon_url fills iconUrl.
 */
package app.message.model;

import com.google.gson.annotations.SerializedName;

public class BannerInfo {
    @SerializedName("icon_url")
    public String iconUrl;
    public String target;
    public String title;
    public String subtitle;
}
