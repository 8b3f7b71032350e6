/*
 * Parsed by UserRepository.fetchRedPacketDetail, with the head beside the list of takers.
 */
package app.data.source.local.entity;

import java.util.List;

/**
 * A red packet: its head (sender, what the user took) and who took how much.
 */
public class RedPacketDetail {
    public RedPacketDetailHead head;
    public List<RedPacketRecord> records;
}
