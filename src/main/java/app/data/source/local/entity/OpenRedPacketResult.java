/*
 * Parsed by UserRepository.openRedPacket; money stays the server's text.
 */
package app.data.source.local.entity;

/**
 * The amount taken from a red packet.
 */
public class OpenRedPacketResult {
    public String money;
}
