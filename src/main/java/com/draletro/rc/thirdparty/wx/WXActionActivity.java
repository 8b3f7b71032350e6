/*
 * Runs one WeChat action per launch: a login or bind done through an auth request, or a share of
 * an image or a webpage. onCreate reads the action, app id and ShareInfo from the intent and
 * registers the WeChat API. It then either passes a callback intent to handleIntent or sends a new
 * request, and WeChat's reply arrives in onResp. For login and bind, the code in a successful
 * reply is traded for a token and then for user info, which goes back to the caller. Every path
 * ends in finish().
 */
package com.draletro.rc.thirdparty.wx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;
import com.rabbit.modellib.data.model.WXUserInfo;
import com.rabbit.modellib.net.ApiError;
import com.rabbit.modellib.net.ApiGenerator;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.logging.core.LogUtil;
import app.common.base.util.ToastUtil2;
import com.model.core.data.entity.WxAccessToken;

import com.model.core.net.service.WxAuthApi;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

public class WXActionActivity extends BaseActivity implements IWXAPIEventHandler {
    public static final String KEY_APP_ID = "appId";
    public static final String KEY_ACTION = "action";         // 支持 登录授权/绑定/分享
    public static final String KEY_SHARE_INFO = "shareInfo";  // 若分享 分享对象

    public interface ActionType {
        int ACTION_SHARE = 0;
        int ACTION_LOGIN = 1;
        int ACTION_BIND = 2;
    }

    private IWXAPI wxApi;

    private String appId = "YOUR_WX_APP_ID";
    /**
     * This is the value used when the intent has no action extra; onCreate and onResp treat any
     * value other than LOGIN or BIND as a share.
     */
    private int action = ActionType.ACTION_LOGIN;
    private ShareInfo shareInfo;
    /**
     * This stays null unless shareToWx meets MODE_IMAGE or MODE_WEBPAGE, and shareToWx reports a
     * null message as a failed share.
     */
    private WXMediaMessage mediaMessage = null;

    private SendMessageToWX.Req sendReq;

    private Bitmap shareBitmap;

    /**
     * Appends the current millisecond time to the prefix, so "img" at time 1234 gives "img1234"; a
     * null prefix yields the time alone.
     */
    private String createTransactionId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private final static String SCOPE_USER_INFO = "snsapi_userinfo";//应用授权作用域

    private void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = SCOPE_USER_INFO;
        // When sendReq returns false, the activity shows a toast and closes instead of waiting for
        // onResp.
        boolean result = wxApi.sendReq(req);
        if (!result) {
            ToastUtil2.showToast(R.string.login_failed);
            finish();
        }
    }

    /**
     * 1.获取code,通过code获取token和openId
     * 2.通过token和openid获取用户信息
     */
    private void exchangeCodeForUserInfo(String auth_code) {
        // The token call and the user-info call run as one chained Single on the io scheduler. The
        // result is observed on the main thread, so the toast, setResult and finish run on the UI
        // thread.
        WxAuthApi api = ApiGenerator.createApi(WxAuthApi.class);
        //exchange code for access_token
        api.getAccessToken("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", auth_code, "authorization_code")
                .flatMap(new Function<WxAccessToken, SingleSource<WXUserInfo>>() {
                    @Override
                    public SingleSource<WXUserInfo> apply(WxAccessToken wxAccessToken) throws Exception {
                        // A nonzero code in the token response aborts the chain as an ApiError,
                        // which reaches onError below and never calls getUserInfo.
                        if (wxAccessToken.code != 0) {
                            throw new ApiError(wxAccessToken.code, wxAccessToken.message);
                        }
                        return api.getUserInfo(wxAccessToken.accessToken, wxAccessToken.openId);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<WXUserInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(WXUserInfo wxUserInfo) {
                        // The user-info response has its own errcode. Only 0 returns the user as
                        // the "userInfo" extra with RESULT_OK; any other value is logged and shown
                        // as a toast, and no result is set.
                        if (wxUserInfo.errcode == 0) {
                            setResult(RESULT_OK, new Intent().putExtra("userInfo", wxUserInfo));
                        } else {
                            LogUtil.warn("wx auth error, errorCode: %s, msg: %s", wxUserInfo.errcode, wxUserInfo.errmsg);
                            ToastUtil2.showToast(R.string.auth_failed);
                        }
                        // finish runs on both branches, because onResp left the activity open for
                        // a successful auth so that this callback could close it.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil2.showToast(R.string.auth_failed);
                        finish();
                    }
                });

    }

    private void shareToWx() {
        sendReq = new SendMessageToWX.Req();
        // imgUrl is read as a local file path. decodeFile returns null when the file is missing or
        // cannot be decoded, and then no thumbnail is made.
        shareBitmap = BitmapFactory.decodeFile(shareInfo.imgUrl);
        // 根据需要分享的内容类型做一些区分
        Bitmap thumb = null;
        if (shareBitmap != null) {
            // WeChat refuses a thumbnail over 64 KB: a fixed 150x150 stays well under it.
            thumb = Bitmap.createScaledBitmap(shareBitmap, 150, 150, false);
        }
        // Only MODE_IMAGE and MODE_WEBPAGE build a message; MODE_NONE, MODE_TEXT and any other
        // value leave mediaMessage null.
        switch (shareInfo.type) {
            case ShareInfo.ShareMode.MODE_IMAGE:
                mediaMessage = new WXMediaMessage();
                if (thumb != null) {
                    mediaMessage.setThumbImage(thumb);
                    mediaMessage.mediaObject = new WXImageObject(shareBitmap);
                }
                mediaMessage.title = getString(R.string.share);
                mediaMessage.description = getString(R.string.share);
                sendReq.transaction = createTransactionId("img");
                break;
            case ShareInfo.ShareMode.MODE_WEBPAGE:
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = shareInfo.targetUrl;

                byte[] thumbData = null;
                // The webpage message takes the thumbnail as JPEG bytes at quality 100 rather than
                // as a Bitmap.
                if (thumb != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos);  //设置压缩质量
                    thumbData = baos.toByteArray();
                }

                mediaMessage = new WXMediaMessage(webpageObject);
                if (thumbData != null) {
                    mediaMessage.thumbData = thumbData;
                }

                mediaMessage.title = shareInfo.title;
                mediaMessage.description = shareInfo.content;
                sendReq.transaction = createTransactionId("webpage");
                break;
        }
        if (mediaMessage == null) {
            ToastUtil2.showToast(R.string.share_failed);
            finish();
            return;
        }
        sendReq.message = mediaMessage;
        // Only TARGET_TIMELINE posts to the timeline; every other shareType, including
        // TARGET_FAVORITE, is sent to a chat session.
        sendReq.scene = shareInfo.shareType == ShareInfo.ShareTarget.TARGET_TIMELINE ?
                SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        boolean result = wxApi.sendReq(sendReq);
        if (!result) {
            ToastUtil2.showToast(R.string.share_failed);
            finish();
        }
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void initView() {
        setBack();
    }

    @Override
    public void init() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            action = intent.getIntExtra(KEY_ACTION, ActionType.ACTION_LOGIN);
            // getStringExtra returns null when the extra is absent, and the empty check below then
            // falls back to the built-in id.
            appId = intent.getStringExtra(KEY_APP_ID);
            shareInfo = (ShareInfo) intent.getSerializableExtra(KEY_SHARE_INFO);
        }
        if (TextUtils.isEmpty(appId)) {
            appId = "YOUR_WX_APP_ID";
        }
        // The API object must be created and registered before handleIntent or sendReq is used,
        // and both use the same appId.
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.registerApp(appId);
        // When this launch carries a WeChat callback, handleIntent dispatches it to onReq or
        // onResp and no new request is sent. Otherwise it returns false and the chosen action
        // starts.
        if (wxApi.handleIntent(getIntent(), this)) {
            return;
        }
        if (action == ActionType.ACTION_LOGIN) {
            setTitle(R.string.login_wenxin);
            sendAuthRequest();
        } else if (action == ActionType.ACTION_BIND) {
            setTitle("微信绑定");
            sendAuthRequest();
        } else {
            setTitle(R.string.share_weixin);
            // A share needs a ShareInfo, and an image share also needs a non-empty imgUrl; a
            // webpage share passes this check whatever its targetUrl.
            if (shareInfo == null || (shareInfo.type == ShareInfo.ShareMode.MODE_IMAGE && TextUtils.isEmpty(shareInfo.imgUrl))) {
                ToastUtil2.showToast(R.string.param_error);
                finish();
                return;
            }
            shareToWx();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.info(baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int result = baseResp.errCode;
        int type = baseResp.getType();

        boolean shouldFinish = true;
        // A mini-program launch reply skips the error-code handling and only finishes.
        if (type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) { // 启动小程序的返回
            String extMsg = ((WXLaunchMiniProgram.Resp) baseResp).extMsg;
        } else {
            switch (result) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    // A denial shows a toast only for login or bind; a share that gets this code
                    // finishes without a message.
                    if (ActionType.ACTION_LOGIN == action || ActionType.ACTION_BIND == action) {
                        ToastUtil2.showToast(R.string.auth_denied);
                    }

                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if (ActionType.ACTION_LOGIN == action || ActionType.ACTION_BIND == action) {
                        ToastUtil2.showToast(R.string.auth_cancel);
                    } else {
                        ToastUtil2.showToast(R.string.cancel_share);
                    }
                    break;
                // On success an auth reply carries the code. The cast holds because only login and
                // bind send a SendAuth request.
                case BaseResp.ErrCode.ERR_OK:
                    if (ActionType.ACTION_LOGIN == action || ActionType.ACTION_BIND == action) {
                        // 这里处理获取的code
                        exchangeCodeForUserInfo(((SendAuth.Resp) baseResp).code);
                        // Finishing is left to the user-info observer, which needs the activity
                        // alive to set its result.
                        shouldFinish = false;
                    } else {
                        ToastUtil2.showToast(R.string.share_success);
                    }
                    break;
                // Any other error code shows a failure toast chosen by action, then the activity
                // finishes.
                default:
                    if (ActionType.ACTION_LOGIN == action) {
                        ToastUtil2.showToast(R.string.login_failed);
                    } else if (ActionType.ACTION_BIND == action) {
                        ToastUtil2.showToast("绑定失败");
                    } else {
                        ToastUtil2.showToast(R.string.share_failed);
                    }

                    break;
            }
        }
        if (shouldFinish) finish();
    }

}
