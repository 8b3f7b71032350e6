/*
 * Wraps one lazily built Retrofit in single-call helpers for form posts and multipart uploads.
 * Every helper sends its request through checked, which subscribes on the io scheduler and turns a
 * non-zero code into ApiError; data then converts the JsonElement payload with Gson into the asked
 * type. All results are delivered on the main thread. The Retrofit and its OkHttp client are built
 * once, by the first createApi, and shared by every service after that.
 */
package com.rabbit.modellib.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiUrls;
import app.data.source.local.session.SessionManager;
import app.model.lib.net.observer.BaseResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. Requests to ApiUrls.HOST carry the session token and go to the
 * address in the system property "api.base" when it is set.
 */
public class ApiGenerator {

    /**
     * One Gson instance both drives Retrofit's converter and parses the data payload, so both read
     * JSON the same way.
     */
    private static final Gson gson = new Gson();

    /**
     * Built by the first createApi and never replaced afterwards.
     */
    private static Retrofit retrofit;

    /**
     * synchronized keeps two first calls from each building a client and a Retrofit.
     */
    public static synchronized <T> T createApi(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            HttpUrl url = request.url();
                            // Requests to any other host pass through untouched: no token, no
                            // address change.
                            if (!ApiUrls.HOST.equals(url.host())) {
                                return chain.proceed(request);
                            }
                            Request.Builder builder = request.newBuilder();
                            String token = SessionManager.getInstance().getToken();
                            // A null or empty token leaves the header off rather than sending it
                            // empty.
                            if (!TextUtils.isEmpty(token)) {
                                builder.header("token", token);
                            }
                            // Read on every request, so a property set while the app runs applies
                            // from the next request on.
                            String base = System.getProperty("api.base");
                            if (!TextUtils.isEmpty(base)) {
                                // HttpUrl.get throws for a value that is not a well-formed http or
                                // https address.
                                HttpUrl target = HttpUrl.get(base);
                                // Only scheme, host and port are swapped; path and query stay,
                                // e.g. a base with scheme http and port 8080 turns an https
                                // request on port 443 for /a?b=1 into an http request on port 8080
                                // for /a?b=1.
                                builder.url(url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build());
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
            // Retrofit requires a base address even though every ApiService method gets its
            // address through @Url; a relative url is resolved against this one.
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://" + ApiUrls.HOST + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    /**
     * Posts the form to the app's API and answers its "data" as the given type, on the main thread.
     */
    public static <T> Single<T> post(String url, Map<String, String> params, final Type dataType) {
        // call rejects a non-zero code before data parses anything, so such a reply reaches the
        // subscriber as ApiError.
        return data(call(url, params), dataType);
    }

    /**
     * Posts the form to the app's API and answers the reply itself, for calls without data.
     */
    public static Single<BaseResponse> post(String url, Map<String, String> params) {
        // The map only widens BaseResponse<JsonElement> to the raw BaseResponse type; the reply
        // passes on unchanged.
        return call(url, params).map(new Function<BaseResponse<JsonElement>, BaseResponse>() {
            @Override
            public BaseResponse apply(BaseResponse<JsonElement> response) throws Exception {
                return response;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts the fields and files as multipart form data and answers the reply's "data" as the
     * given type, on the main thread.
     */
    public static <T> Single<T> upload(String url, Map<String, String> fields, List<MultipartBody.Part> files, final Type dataType) {
        // Each field becomes a text/plain part under its own name, which @PartMap sends as a form
        // field beside the files.
        Map<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            parts.put(field.getKey(), RequestBody.create(MediaType.parse("text/plain"), field.getValue()));
        }
        // Same code check and data mapping as post; only the request body is multipart.
        return data(checked(createApi(ApiService.class).upload(url, parts, files)), dataType);
    }

    /**
     * Uploads the file as the form part "file" and answers the reply's "data" as the given type, on
     * the main thread.
     */
    public static <T> Single<T> upload(String url, File file, final Type dataType) {
        // The part is named "file" with the file's own name and sent as octet-stream; OkHttp reads
        // the file when the body is written, not here.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return upload(url, new HashMap<String, String>(), Collections.singletonList(part), dataType);
    }

    private static Single<BaseResponse<JsonElement>> call(String url, Map<String, String> params) {
        // Each call asks createApi, which hands out a service over the shared Retrofit.
        return checked(createApi(ApiService.class).post(url, params));
    }

    /**
     * The reply's "data" as the given type, on the main thread.
     */
    private static <T> Single<T> data(Single<BaseResponse<JsonElement>> reply, final Type dataType) {
        // Keeping data as a JsonElement lets one service method serve every result type, converted
        // here per call.
        return reply.map(new Function<BaseResponse<JsonElement>, T>() {
            @Override
            public T apply(BaseResponse<JsonElement> response) throws Exception {
                // Gson answers null for a missing or null data element, and RxJava 2's map rejects
                // a null result with a NullPointerException that reaches onError.
                return gson.fromJson(response.data, dataType);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribes on the io scheduler and passes on only replies whose code is 0.
     */
    private static Single<BaseResponse<JsonElement>> checked(Single<BaseResponse<JsonElement>> reply) {
        return reply
                .map(new Function<BaseResponse<JsonElement>, BaseResponse<JsonElement>>() {
                    @Override
                    public BaseResponse<JsonElement> apply(BaseResponse<JsonElement> response) throws Exception {
                        if (response.code != 0) {
                            // Throwing inside map ends the Single with this error, carrying the
                            // code and the message.
                            throw new ApiError(response.code, response.msg);
                        }
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io());
    }
}
