/*
 * Part of the stand-in for the app's API server (https://server.example, see app.api.ApiUrls),
 * which can't be had here: in memory, real behaviour, reached through the api.base setting.
 */
package cn.draletro.rc.stub;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stub server's part for real-person verification: a signed-in user makes a picture uploaded
 * through /user/upload.php its verify photo.
 */
public class FaceVerifyEndpoints {

    private static final Map<String, String> verifyPhotos = new ConcurrentHashMap<>();

    static void register() {
        StubServer.handle("/user/update/verify_photo.php", (form, caller) -> {
            StubServer.signedIn(caller);
            String url = form.getOrDefault("verify_photo", "");
            if (ProfileEndpoints.file(url) == null) throw new StubServer.Refused("照片不存在");
            verifyPhotos.put(caller.userid, url);
            return new HashMap<String, Object>();
        });
    }

    /** The verify photo address of the user, or null. */
    public static String verifyPhoto(String userid) {
        return verifyPhotos.get(userid);
    }
}
