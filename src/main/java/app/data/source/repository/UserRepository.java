package app.data.source.repository;

import com.rabbit.modellib.data.model.UserUpdateResp;

import app.data.source.api.UserApi;
import app.data.source.local.entity.LoginResult;

import io.reactivex.Single;

public class UserRepository {

    public static Single<UserUpdateResp> updateUserInfo(String nickname, String birthday, int gender, String avatar, String deviceToken, String inviteCode) {
        return UserApi.updateUserInfo(nickname, birthday, gender, avatar, deviceToken, inviteCode);
    }

    public static Single<LoginResult> fetchLoginInfo(String userId) {
        return UserApi.fetchLoginResult(userId);
    }
}
