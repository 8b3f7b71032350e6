/*
 * Sends a GET to the given URL on an io thread and ignores the reply; failures only print a stack
 * trace.
 */
package app.core.navigation.home.ad;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports the floating ad's clicks to the address the ad came with.
 */
public class FloatAdPresenter {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void report(final String url) {
        Completable.fromAction(() -> {
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                // Closing the body releases the connection; the content is never read.
                response.body().close();
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, Throwable::printStackTrace);
    }
}
