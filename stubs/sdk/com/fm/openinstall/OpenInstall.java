/*
 * Stand-in for the install-attribution SDK's entry (OpenInstall, not served by the registry):
 * init(..) and the install query getInstall(..), which reports no install data.
 */
package com.fm.openinstall;

import android.content.Context;

import com.fm.openinstall.listener.AppInstallListener;

public class OpenInstall {

    public static void init(Context context) {
    }

    public static void getInstall(AppInstallListener listener) {
        listener.onInstallFinish(null, null);
    }
}
