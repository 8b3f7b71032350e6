/*
 * Callbacks for the version answer and for tips, given as text or as a string resource id.
 */
package app.navigation.mvp.view;

import model.data.entity.VersionInfo;

public interface AboutView {
    void onVersionChecked(VersionInfo versionInfo);

    void onTipMsg(String msg);

    void onTipMsg(int resId);
}
