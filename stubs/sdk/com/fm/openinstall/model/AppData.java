/*
 * Stand-in for the install-attribution SDK's install data (OpenInstall, not served by the
 * registry): the channel and the data the inviting link carried.
 */
package com.fm.openinstall.model;

public class AppData {

    private String channel;

    private String data;

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
