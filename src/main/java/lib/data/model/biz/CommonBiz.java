/*
 * Builds form maps for the API and hands them to ApiGenerator.post.
 */
package lib.data.model.biz;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiUrls;
import com.rabbit.modellib.net.ApiGenerator;

import io.reactivex.Single;

/**
 * Calls of the app's API that belong to no user or room.
 */
public class CommonBiz {

    /**
     * Sends a text with an uploaded image to the feedback desk.
     */
    public static Single<Object> submit(String txt, String url) {
        Map<String, String> params = new HashMap<>();
        params.put("content", txt);
        params.put("image", url);
        // Object.class takes whatever data holds as Gson's default maps, lists and primitives.
        return ApiGenerator.post(ApiUrls.FEEDBACK_URL, params, Object.class);
    }
}
