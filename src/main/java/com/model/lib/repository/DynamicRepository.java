package com.model.lib.repository;

import com.model.lib.data.model.dynamic.DynamicDetailResult;
import com.model.lib.data.model.dynamic.DynamicListResult;
import com.rabbit.modellib.net.ApiGenerator;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiUrls;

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
        params.put("first", first ? "1" : "0");
        return ApiGenerator.<DynamicListResult>post(ApiUrls.BLOGS_URL, params, DynamicListResult.class)
                .toObservable().toFlowable(BackpressureStrategy.BUFFER);
    }

    public static Single<DynamicDetailResult> getDynamicDetail(String dynamicId) {
        Map<String, String> params = new HashMap<>();
        params.put("blog_id", dynamicId);
        return ApiGenerator.post(ApiUrls.BLOG_DETAIL_URL, params, DynamicDetailResult.class);
    }
}
