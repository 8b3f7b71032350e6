/*
 * Static calls that build form parameters and post them through ApiGenerator; getDynamicList
 * returns a Flowable and the others a Single. A post is added in two steps: uploadFile once for
 * each local file, then addDynamic with the returned addresses joined by commas.
 */
package com.model.lib.repository;

import com.model.lib.data.model.dynamic.DynamicDetailResult;
import com.model.lib.data.model.dynamic.DynamicListResult;
import com.rabbit.modellib.net.ApiGenerator;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiUrls;
import app.model.lib.net.observer.BaseResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * The posts ("dynamics") of the app's API.
 */
public class DynamicRepository {

    /**
     * limit posts of the category from the offset-th on, newest first; first marks the opening load.
     */
    public static Flowable<DynamicListResult> getDynamicList(String category, int offset, int limit, boolean first) {
        Map<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        // The flag is sent as "1" or "0".
        params.put("first", first ? "1" : "0");
        // The Single becomes a one-item Flowable; BUFFER drops nothing, and with a single item
        // nothing builds up.
        return ApiGenerator.<DynamicListResult>post(ApiUrls.BLOGS_URL, params, DynamicListResult.class)
                .toObservable().toFlowable(BackpressureStrategy.BUFFER);
    }

    public static Single<DynamicDetailResult> getDynamicDetail(String dynamicId) {
        Map<String, String> params = new HashMap<>();
        // The server expects the post's id under the key blog_id.
        params.put("blog_id", dynamicId);
        return ApiGenerator.post(ApiUrls.BLOG_DETAIL_URL, params, DynamicDetailResult.class);
    }

    /**
     * Uploads a picture or video of a post and answers its address on the server.
     */
    public static Single<String> uploadFile(String localPath) {
        // The path is wrapped in a File as given; whether the file exists is not checked here.
        return ApiGenerator.upload(ApiUrls.BLOG_UPLOAD_URL, new File(localPath), String.class);
    }

    /**
     * Adds a post of the signed-in user: its text, the media type (0 video, 1 photo, 2 both) and
     * the uploaded addresses, comma separated.
     */
    public static Single<BaseResponse> addDynamic(String content, int type, String files) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("type", String.valueOf(type));
        params.put("files", files);
        // No result type is passed, so the reply comes back as a BaseResponse.
        return ApiGenerator.post(ApiUrls.BLOG_ADD_URL, params);
    }
}
