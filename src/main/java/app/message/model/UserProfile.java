/*
 * Profile fields bound by Gson; JSON keys userid and QQ fill userId and qq.
 */
package app.message.model;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("userid")
    public String userId;
    public String nickname;
    public String avatar;
    public String address;
    public String mobile;
    public String wx;
    @SerializedName("QQ")
    public String qq;
}
