/*
 * Gateway for user calls. Two methods forward unchanged to UserApi. The red-packet calls post
 * redpacket_id to their URLs and parse the replies into OpenRedPacketResult or RedPacketDetail.
 * Neither red-packet call touches the stored user.
 */
package app.data.source.repository;

import com.rabbit.modellib.data.model.UserUpdateResp;

import com.rabbit.modellib.net.ApiGenerator;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiUrls;
import app.data.source.api.UserApi;
import app.data.source.local.entity.OpenRedPacketResult;
import app.data.source.local.entity.RedPacketDetail;
import app.data.source.local.entity.LoginResult;

import io.reactivex.Single;

public class UserRepository {

    public static Single<UserUpdateResp> updateUserInfo(String nickname, String birthday, int gender, String avatar, String deviceToken, String inviteCode) {
        return UserApi.updateUserInfo(nickname, birthday, gender, avatar, deviceToken, inviteCode);
    }

    /**
     * Goes through fetchLoginResult, so success also overwrites the stored user.
     */
    public static Single<LoginResult> fetchLoginInfo(String userId) {
        return UserApi.fetchLoginResult(userId);
    }

    public static Single<OpenRedPacketResult> openRedPacket(String redpacketId) {
        // Only the amount taken is parsed; nothing is stored locally.
        return ApiGenerator.post(ApiUrls.OPEN_RED_PACKET_URL, redPacketParams(redpacketId), OpenRedPacketResult.class);
    }

    public static Single<RedPacketDetail> fetchRedPacketDetail(String redpacketId) {
        return ApiGenerator.post(ApiUrls.PACKET_DETAILS_URL, redPacketParams(redpacketId), RedPacketDetail.class);
    }

    /**
     * The form shared by both red-packet calls; the id is sent as given.
     */
    private static Map<String, String> redPacketParams(String redpacketId) {
        Map<String, String> params = new HashMap<>();
        params.put("redpacket_id", redpacketId);
        return params;
    }
}
