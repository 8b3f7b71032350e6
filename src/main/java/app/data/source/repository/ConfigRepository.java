/*
 * Fetches the app config with an empty POST to INIT_URL. On success it keeps the config in
 * SessionManager, so getAppConfig sees it for the rest of the run.
 */
package app.data.source.repository;

import com.rabbit.modellib.net.ApiGenerator;

import java.util.HashMap;

import app.api.ApiUrls;
import app.data.source.local.entity.AppConfigInfo;
import app.data.source.local.session.SessionManager;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

public class ConfigRepository {

    /**
     * The app config; it is kept in the session for this run.
     */
    public static Single<AppConfigInfo> fetchAppConfig() {
        // doOnSuccess stores the config before subscribers receive it. A failure leaves any
        // earlier config in place.
        return ApiGenerator.<AppConfigInfo>post(ApiUrls.INIT_URL, new HashMap<String, String>(), AppConfigInfo.class).doOnSuccess(new Consumer<AppConfigInfo>() {
            @Override
            public void accept(AppConfigInfo appConfigInfo) throws Exception {
                SessionManager.getInstance().setAppConfig(appConfigInfo);
            }
        });
    }
}
