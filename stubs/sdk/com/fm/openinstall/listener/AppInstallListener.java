/*
 * Stand-in for the install-attribution SDK's install listener (OpenInstall):
 * onInstallFinish(install data, error).
 */
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public interface AppInstallListener {

    void onInstallFinish(AppData appData, Error error);
}
