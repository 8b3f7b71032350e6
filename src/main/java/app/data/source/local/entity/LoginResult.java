/*
 * A plain field holder that Gson fills from server JSON and SessionManager writes back to
 * preferences as JSON; UserApi patches its public fields and saves it again. The realmGet$ methods
 * only return fields, and vip, tuhao, verify_photo and verify_photo_status have none.
 */
package app.data.source.local.entity;

import com.model.data.bean.entity.WealthInfo;

import app.model.data.store.entity.AlbumPhotoList;

import java.io.Serializable;

/**
 * The signed-in user as the server returns it; fields named as the JSON keys.
 */
public class LoginResult implements Serializable {
    public String userid;
    public String username;
    public String nickname;
    public int gender;
    public int vip;
    /**
     * Copied into RegisterResult by UserApi.getRegisterResult.
     */
    public int setinfo;
    public WealthInfo tuhao;
    public String birthday;
    public String avatar;
    public String avatar_video_pictures;
    public String mobile_verified;
    public String realname_verified;
    /**
     * Set to "2" locally by UserApi.uploadImageVideo after the upload succeeds.
     */
    public String video_people_verified;
    /**
     * Set to "2" locally by UserApi.updateSignature, together with signtext.
     */
    public String signature_status;
    public String signtext;
    public int videoVerified;
    public String verify_photo;
    public String verify_photo_status;
    /**
     * Never patched locally; UserApi.updateAvatar re-reads the whole user instead.
     */
    public UserAvatarList userAvatarlist;
    public AlbumPhotoList album_photo;
    /**
     * May be null; UserApi.updateExtension creates it before writing.
     */
    public UserExtension extension;
    /**
     * May be null; UserApi.changeHobbies creates it before writing.
     */
    public UserHobbies hobbies;

    public String realmGet$userid() {
        return this.userid;
    }

    public String realmGet$username() {
        return this.username;
    }

    public int realmGet$setinfo() {
        return this.setinfo;
    }

    public String realmGet$nickname() {
        return this.nickname;
    }

    public int realmGet$gender() {
        return this.gender;
    }

    public String realmGet$birthday() {
        return this.birthday;
    }

    public String realmGet$avatar() {
        return this.avatar;
    }

    public String realmGet$avatar_video_pictures() {
        return this.avatar_video_pictures;
    }

    public String realmGet$mobile_verified() {
        return this.mobile_verified;
    }

    public String realmGet$realname_verified() {
        return this.realname_verified;
    }

    public String realmGet$video_people_verified() {
        return this.video_people_verified;
    }

    public String realmGet$signature_status() {
        return this.signature_status;
    }

    public String realmGet$signtext() {
        return this.signtext;
    }

    public int realmGet$videoVerified() {
        return this.videoVerified;
    }

    public UserAvatarList realmGet$userAvatarlist() {
        return this.userAvatarlist;
    }

    public AlbumPhotoList realmGet$album_photo() {
        return this.album_photo;
    }

    public UserExtension realmGet$extension() {
        return this.extension;
    }

    public UserHobbies realmGet$hobbies() {
        return this.hobbies;
    }
}
