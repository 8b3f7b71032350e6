/*
 * Element of RedPacketDetail.records; money and time stay the server's strings.
 */
package app.data.source.local.entity;

/**
 * One taker of a red packet.
 */
public class RedPacketRecord {
    public String avatar;
    public String nickname;
    public String money;
    public String time;
}
