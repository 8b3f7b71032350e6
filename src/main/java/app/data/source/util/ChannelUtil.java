/*
 * The channel is fixed text, so every build reports the same value.
 */
package app.data.source.util;

/**
 * The distribution channel this build was made for, and null-safe strings for requests.
 */
public class ChannelUtil {

    private static final String CHANNEL = "official";

    public static String getChannel() {
        return CHANNEL;
    }

    /**
     * null becomes "", and other values pass unchanged.
     */
    public static String safeString(String value) {
        return value == null ? "" : value;
    }
}
