/*
 * Holds the view given at construction; checkVersion sends this build's version name and forwards
 * the answer to that view.
 */
package app.navigation.mvp.presenter;

import app.data.source.api.UserApi;
import app.data.source.net.observer.ResultObserver;
import app.navigation.AppConfig;
import app.navigation.mvp.view.AboutView;
import model.data.entity.VersionInfo;

/**
 * Asks the server whether a version newer than this build exists.
 */
public class AboutPresenter {

    private final AboutView view;

    public AboutPresenter(AboutView view) {
        this.view = view;
    }

    /**
     * Success passes the server's VersionInfo on unchanged for the view to act on; any failure
     * shows only the error text as a tip.
     */
    public void checkVersion() {
        UserApi.checkVersion(AppConfig.versionName).subscribe(new ResultObserver<VersionInfo>() {
            @Override
            public void onSuccess(VersionInfo versionInfo) {
                view.onVersionChecked(versionInfo);
            }

            @Override
            public void onError(String msg) {
                view.onTipMsg(msg);
            }
        });
    }
}
