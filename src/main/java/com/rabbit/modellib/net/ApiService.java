/*
 * Two Retrofit methods, both POST to an address given per call through @Url: post sends a
 * url-encoded form, upload a multipart body. Both answer the whole BaseResponse with data left as
 * a JsonElement, so the caller picks the result type.
 */
package com.rabbit.modellib.net;

import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import app.model.lib.net.observer.BaseResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * The app's API: a form posted to one of the ApiUrls addresses, answered with a BaseResponse.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST
    Single<BaseResponse<JsonElement>> post(@Url String url, @FieldMap Map<String, String> params);

    @Multipart
    @POST
    Single<BaseResponse<JsonElement>> upload(@Url String url, @PartMap Map<String, RequestBody> fields, @Part List<MultipartBody.Part> files);
}
