/*
 * Part of RedPacketDetail. Every field, amounts included, stays a string and is not parsed here.
 */
package app.data.source.local.entity;

/**
 * The sender, the remark, the user's own amount ("" if not taken) and the progress text.
 */
public class RedPacketDetailHead {
    public String avatar;
    public String nickname;
    public String description;
    public String money;
    public String summary;
}
