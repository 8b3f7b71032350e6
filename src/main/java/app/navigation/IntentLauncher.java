/*
 * Centralises screen navigation as static helpers that build an Intent, fill in the extras the
 * target screen reads, and start it. The Intent is usually explicit, naming an app activity; a few
 * are implicit for the browser, dialer, gallery or share sheet. Many helpers that take a plain
 * Context add FLAG_ACTIVITY_NEW_TASK so that a non-activity context can call them; helpers without
 * it expect an Activity. Result-returning launches use fixed request codes: 200 through the shared
 * constant, 101 for the detail screens and 100 for video recording. Callers' onActivityResult must
 * match these codes. The chat helpers take the application context from AppContext, and the class
 * keeps no state beyond the one constant.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.draletro.rc.R;

import com.draletro.apppublicmodule.module.mine.ChargeCoinActivity;
import com.draletro.apppublicmodule.module.mine.SelectChargeWayActivity;
import com.draletro.apppublicmodule.msg.custommsg.FastAudioInviteMsg;
import com.draletro.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.draletro.apppublicmodule.thirdparty.wx.WXPayEntryActivity;
import com.draletro.baselibs.web.GoBackCustomAction;
import com.draletro.rc.module.HomeStartactivity;
import com.draletro.rc.module.MainActivity;
import com.draletro.rc.module.blogs.BlogDetailActivity;
import com.draletro.rc.module.blogs.BlogMineActivity;
import com.draletro.rc.module.blogs.BlogOtherActivity;
import com.draletro.rc.module.blogs.BlogVideoPreviewActivity;
import com.draletro.rc.module.blogs.PostImgDynamicActivity;
import com.draletro.rc.module.blogs.TagsBlogActivity;
import com.draletro.rc.module.circle.BuyVipActivity;
import com.draletro.rc.module.circle.BuyWXActivity;
import com.draletro.rc.module.circle.CircleDetailActivity;
import com.draletro.rc.module.circle.CircleNopayActivity;
import com.draletro.rc.module.circle.CirclePostDetailActivity;
import com.draletro.rc.module.circle.CircleSearchActivity;
import com.draletro.rc.module.circle.CreateCircleActivity;
import com.draletro.rc.module.circle.DSCircleActivity;
import com.draletro.rc.module.circle.PostImgCircleActivity;
import com.draletro.rc.module.circle.UpdateCircleActivity;
import com.draletro.rc.module.circle.tzActivity;
import com.draletro.rc.module.fastav.FastVideoActivity;
import com.draletro.rc.module.home.BlogSearchActivity;
import com.draletro.rc.module.home.FriendDetailsActivity;
import com.draletro.rc.module.home.FriendVideoActivity;
import com.draletro.rc.module.home.GuessActivity;
import com.draletro.rc.module.home.SearchActivity;
import com.draletro.rc.module.login.CompleteInfoActivity;
import com.draletro.rc.module.login.LoginPhoneActivity;
import com.draletro.rc.module.login.RedPacketDetailActivity;
import com.draletro.rc.module.login.RedPacketDialog;
import com.draletro.rc.module.login.TPLoginActivity;
import com.draletro.rc.module.mine.AboutActivity;
import com.draletro.rc.module.mine.FeedbackActivity;
import com.draletro.rc.module.mine.ImageVideoActivity;
import cn.draletro.rc.module.mine.ManagePhotoActivity;
import com.draletro.rc.module.mine.NotifySettingActivity;
import com.draletro.rc.module.mine.SettingsActivity;
import com.draletro.rc.module.mine.VipCenterActivity;
import com.draletro.rc.module.mine.recordvideo.VideoAuthPlayActivity;
import com.draletro.rc.module.mine.recordvideo.VideoRecordActivity;
import com.draletro.rc.module.mine.teenmode.TeenModeActivity;
import com.draletro.rc.module.video.VideoPlayActivity;
import com.draletro.rc.thirdparty.qq.QQActionActivity;
import com.draletro.rc.thirdparty.wx.ShareInfo;
import com.draletro.rc.thirdparty.wx.WXActionActivity;
import com.draletro.rc.ui.activity.BindPhoneActivity;
import com.draletro.rc.ui.activity.ChooseTagActivity;
import com.draletro.rc.ui.activity.CoinChargeSsActivity;
import com.draletro.rc.ui.activity.EditInfoActivity;
import com.draletro.rc.ui.activity.EditInformationActivity;
import com.draletro.rc.ui.activity.EditMainActivity;
import com.draletro.rc.ui.activity.HobbySetActivity;
import com.draletro.rc.ui.activity.IDCardBindActivity;
import com.draletro.rc.ui.activity.MyInComeActivity;
import com.draletro.rc.ui.activity.NameAuthActivity;
import com.draletro.rc.ui.activity.PriceItemActivity;
import com.draletro.rc.ui.activity.PriceSettingActivity;
import com.draletro.rc.ui.activity.VideoNameAuthActivity;
import com.draletro.rc.ui.activity.WatchAdDialogActivity;
import com.draletro.rc.web.BrowserActivity;
import com.rabbit.modellib.data.model.ErrorDialogInfo;
import com.rabbit.modellib.data.model.Product;
import com.rabbit.modellib.data.model.TPUserInfo;
import com.rabbit.modellib.data.model.UserUpdateResp;
import com.rabbit.modellib.data.model.WxpayArgs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.ui.UpdateCardActivity;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;
import com.tencent.qcloud.tim.uikit.ui.chat.GroupChatActivity;

import app.base.AppContext;

public final class IntentLauncher {

    /**
     * Request code shared by six launches that pass a jump_tag: choose tag, video name auth, edit
     * information, hobby set, ID card bind and bind phone. Because they all use 200, a caller that
     * starts more than one of them cannot tell the results apart by request code alone.
     */
    private static final int requestCode = 200;

    /**
     * NEW_TASK lets any Context open the in-app browser. The title and the useWebTitle switch
     * travel as separate extras. goBackCustomAction may be null, which is what
     * openBrowserWithoutCustomAction passes.
     */
    public static void openBrowser(Context context, String url, String titile, boolean useWebTitle, GoBackCustomAction goBackCustomAction) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("url", url)
                .putExtra("title", titile)
                .putExtra("useWebTitle", useWebTitle)
                .putExtra("goBackCustomAction", goBackCustomAction);
        context.startActivity(intent);
    }

    /**
     * The URL goes to whichever installed app handles ACTION_VIEW for it. If no app matches,
     * startActivity throws ActivityNotFoundException to the caller, because nothing here catches
     * it.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. String
     * concatenation turns a null phone into "tel:null". Any exception from startActivity, such as
     * no dialer being installed or a non-activity context without NEW_TASK, is caught and only
     * printed.
     */
    public static void dialPhone(Context context, String phone) {
        try {
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * NEW_TASK lets a service or the application context open the login screen.
     */
    public static void openThirdPartyLogin(Context context) {
        Intent intent = new Intent(context, TPLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * With CLEAR_TOP, if a charge screen already exists in the target task, the activities above
     * it are finished instead of a second charge screen being stacked on top.
     */
    public static void openCoinCharge(Context context) {
        context.startActivity(new Intent(context, ChargeCoinActivity.class).
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Same login screen as openThirdPartyLogin, with the int logout extra added.
     */
    public static void openLoginForLogout(Context context, int logout) {
        Intent intent = new Intent(context, TPLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("logout", logout);
        context.startActivity(intent);
    }

    /**
     * Type 1 marks a one-to-one conversation; openGroupChat uses 2. TextUtils.isEmpty covers both
     * null and "", so peer "u42" with peerName "" gets the title "u42". The launch runs from the
     * AppContext context rather than an Activity, which is why NEW_TASK is set.
     */
    public static void openSingleChat(String peer, String peerName) {
        ChatInfo info = new ChatInfo();
        info.setType(1);
        info.setId(peer);
        info.setChatName(TextUtils.isEmpty(peerName) ? peer : peerName);
        Intent intent = new Intent(AppContext.getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    /**
     * No NEW_TASK flag, so pass an Activity. tagID is stored under "tagId" and tag under
     * "tagName".
     */
    public static void openTagsBlog(Context context, String tagID, String tag) {
        context.startActivity(new Intent(context, TagsBlogActivity.class)
                .putExtra("tagId", tagID)
                .putExtra("tagName", tag));
    }

    /**
     * The result returns to this activity's onActivityResult with request code 200. jump_tag is
     * passed through as a String.
     */
    public static void openChooseTagForResult(Activity activity, String jumpTag) {
        activity.startActivityForResult(
                new Intent(activity, ChooseTagActivity.class).putExtra("jump_tag", jumpTag),
                requestCode);
    }

    /**
     * Both ints are stored as Strings through String.valueOf, so the receiver must read them with
     * getStringExtra. For example, value1 = 7 arrives as "7", and getIntExtra on that key returns
     * its default instead.
     */
    public static void startActivityWithIntExtras(Context context, Class<? extends Activity> activityClass, String name1, int value1, String name2, int value2) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(name1, String.valueOf(value1));
        intent.putExtra(name2, String.valueOf(value2));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The result goes to the fragment's own onActivityResult, under request code 101, which the
     * blog detail launches also use. The fragment must be attached, because getActivity() supplies
     * the context for the intent.
     */
    public static void openCirclePostDetailForResult(Fragment fragment, String id, int from_tag) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), CirclePostDetailActivity.class)
                .putExtra("data", id)
                .putExtra("from_tag", from_tag), 101);
    }

    /**
     * No NEW_TASK flag here or in openCompleteInfo, so both need an Activity context.
     */
    public static void openUpdateCard(Context context) {
        context.startActivity(new Intent(context, UpdateCardActivity.class));
    }

    public static void openCompleteInfo(Context context) {
        context.startActivity(new Intent(context, CompleteInfoActivity.class));
    }

    /**
     * Uses request code 200. openVideoNameAuth below starts the same screen from any context
     * without waiting for a result.
     */
    public static void openVideoNameAuthForResult(Activity activity, String jumpTag) {
        activity.startActivityForResult(new Intent(activity, VideoNameAuthActivity.class)
                        .putExtra("jump_tag", jumpTag),
                requestCode);
    }

    /**
     * Same screen as openCompleteInfo, with the third-party profile added under "userInfo"; again
     * no NEW_TASK.
     */
    public static void openCompleteInfoWithUser(Context context, TPUserInfo data) {
        context.startActivity(new Intent(context, CompleteInfoActivity.class)
                .putExtra("userInfo", data));
    }

    public static void openVideoNameAuth(Context context) {
        context.startActivity(new Intent(context, VideoNameAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Five-pair form of startActivityWithIntExtras. Every value becomes a String extra, and if a
     * name repeats, putExtra keeps only the last value given for it.
     */
    public static void startActivityWithFiveExtras(Context context, Class<? extends Activity> activityClass, String name1, int value1, String name2, int value2,
                                                   String name3, int value3, String name4, int value4, String name5, int value5) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(name1, String.valueOf(value1));
        intent.putExtra(name2, String.valueOf(value2));
        intent.putExtra(name3, String.valueOf(value3));
        intent.putExtra(name4, String.valueOf(value4));
        intent.putExtra(name5, String.valueOf(value5));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * position is stored under "VideoPlayposition" and tabName under "tabname"; the player must
     * read these exact keys. offset is an int extra.
     */
    public static void openVideoPlay(Context context, int position, String tabName, int offset) {
        context.startActivity(new Intent(context, VideoPlayActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("VideoPlayposition", position)
                .putExtra("tabname", tabName)
                .putExtra("offset", offset));
    }

    public static void openEditInfo(Context context) {
        context.startActivity(new Intent(context, EditInfoActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Passes only the path. openVideoAuthPlayWithAuth opens the same screen with a fixed from_tag
     * of 1 and a name_auth flag.
     */
    public static void openVideoAuthPlay(Context context, String path) {
        context.startActivity(
                new Intent(context, VideoAuthPlayActivity.class)
                        .putExtra("video_path", path)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Uses request code 200, like the other jump_tag launches; openEditInformation starts the same
     * screen without a result.
     */
    public static void openEditInformationForResult(Activity activity, String jumpTag) {
        activity.startActivityForResult(new Intent(activity, EditInformationActivity.class)
                        .putExtra("jump_tag", jumpTag),
                requestCode);
    }

    public static void openVipCenter(Context context) {
        context.startActivity(new Intent(context, VipCenterActivity.class));
    }

    public static void openEditInformation(Context context) {
        context.startActivity(new Intent(context, EditInformationActivity.class));
    }

    /**
     * No NEW_TASK flag. The payment entry screen gets the WxpayArgs under "payargs".
     */
    public static void openWxPay(Context context, WxpayArgs wxpayArgs) {
        context.startActivity(new Intent(context, WXPayEntryActivity.class).putExtra("payargs", wxpayArgs));
    }

    public static void openEditMain(Context context) {
        context.startActivity(new Intent(context, EditMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Passes a null clientId, so the "appId" extra the action screen receives is null.
     */
    public static void shareWithWeChat(Context context, ShareInfo shareInfo, int action) {
        startWeChatAction(context, null, shareInfo, action);
    }

    /**
     * other_accepted is always false here. Without NEW_TASK the context must be an Activity;
     * openFastVideoCallWithType can be called from any context.
     */
    public static void openFastVideoCall(Context context, String roomId, String accepted) {
        context.startActivity(new Intent(context, FastVideoActivity.class)
                .putExtra("other_accepted", false)
                .putExtra("accepted_state", accepted)
                .putExtra("room_id", roomId));
    }

    /**
     * The int action is passed unchanged; clientId may be null when called from shareWithWeChat.
     * NEW_TASK allows non-activity callers.
     */
    public static void startWeChatAction(Context context, String clientId, ShareInfo shareInfo, int action) {
        context.startActivity(new Intent(context, WXActionActivity.class)
                .putExtra("shareInfo", shareInfo)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("action", action)
                .putExtra("appId", clientId));
    }

    /**
     * With SINGLE_TOP, a call screen already at the top of the task receives this intent through
     * onNewIntent instead of a second instance being stacked. call_type is an int extra.
     */
    public static void openFastVideoCallWithType(Context context, String roomId, String accepted, int call_type) {
        context.startActivity(new Intent(context, FastVideoActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("other_accepted", false)
                .putExtra("call_type", call_type)
                .putExtra("accepted_state", accepted)
                .putExtra("room_id", roomId));
    }

    /**
     * No NEW_TASK flag, so pass an Activity. The dialog screen reads the ErrorDialogInfo under
     * "watch_ad_result".
     */
    public static void openWatchAdDialog(Context context, ErrorDialogInfo info) {
        Intent intent = new Intent(context, WatchAdDialogActivity.class);
        intent.putExtra("watch_ad_result", info);
        context.startActivity(intent);
    }

    /**
     * accepted_state is fixed at "1" and call_type at 1. The invite message goes under
     * "audio_caller", which is a different key from the "caller" used by openFastVideoInvite.
     * NEW_TASK with SINGLE_TOP reuses a call screen that is already on top.
     */
    public static void openFastAudioInvite(Context context, boolean isAccept, String room_id, FastAudioInviteMsg message) {
        context.startActivity(new Intent(context, FastVideoActivity.class)
                .putExtra("other_accepted", isAccept)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("accepted_state", "1")
                .putExtra("audio_caller", message)
                .putExtra("room_id", room_id)
                .putExtra("call_type", 1));
    }

    /**
     * One String extra plus NEW_TASK, for callers that hold any Context.
     * startActivityWithExtraFromActivity is the form for an Activity.
     */
    public static void startActivityWithExtra(Context context, Class<? extends Activity> activityClass, String name, String value) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(name, value);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * setFlags replaces the whole flag set rather than adding to it, so this intent has NEW_TASK
     * without the SINGLE_TOP used by the audio invite. It also sets no call_type extra.
     */
    public static void openFastVideoInvite(Context context, boolean isAccept, String room_id, FastVideoInviteMsg message) {
        context.startActivity(new Intent(context, FastVideoActivity.class)
                .putExtra("other_accepted", isAccept)
                .putExtra("accepted_state", "1")
                .putExtra("caller", message)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("room_id", room_id));
    }

    /**
     * The extras are not in parameter order: groupid is stored as "circle_id", and all seven
     * values are Strings, including money and fftype.
     */
    public static void openUpdateCircle(Activity activity, String introduction, String name, String groupid, String head, String money, String fftype, String bg_img) {
        activity.startActivity(new Intent(activity, UpdateCircleActivity.class)
                .putExtra("circle_id", groupid)
                .putExtra("introduction", introduction)
                .putExtra("head", head)
                .putExtra("money", money)
                .putExtra("fftype", fftype)
                .putExtra("name", name)
                .putExtra("bg_img", bg_img));
    }

    /**
     * NEW_TASK lets non-activity contexts open feedback.
     */
    public static void openFeedback(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openTzActivity(Activity activity) {
        activity.startActivity(new Intent(activity, tzActivity.class));
    }

    /**
     * The user id travels under "friendid"; openFriendDetailsWithMedia adds the media URLs under
     * the same key set.
     */
    public static void openFriendDetails(Context context, String uid) {
        context.startActivity(new Intent(context, FriendDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("friendid", uid));
    }

    /**
     * videoUrl goes under "video_url" and iconUrl under "icon_url", alongside the same "friendid".
     */
    public static void openFriendDetailsWithMedia(Context context, String uid, String videoUrl, String iconUrl) {
        context.startActivity(new Intent(context, FriendDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("friendid", uid)
                .putExtra("video_url", videoUrl)
                .putExtra("icon_url", iconUrl));
    }

    /**
     * overridePendingTransition must be called right after startActivity to affect this switch.
     * activity_open animates the incoming screen, and 0 gives the outgoing screen no exit
     * animation.
     */
    public static void openFriendDetailsWithTransition(Activity activity, String uid) {
        activity.startActivity(new Intent(activity, FriendDetailsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("friendid", uid));
        activity.overridePendingTransition(R.anim.activity_open, 0);
    }

    /**
     * videoId is stored under "friendid", the same key the profile screens use, and videoImg under
     * "preview".
     */
    public static void openFriendVideo(Context context, String videoId, String videoImg) {
        context.startActivity(new Intent(context, FriendVideoActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("friendid", videoId)
                .putExtra("preview", videoImg));
    }

    /**
     * Type 2 marks a group conversation. The title falls back to groupId when chatName is null or
     * empty. Because the launch uses the AppContext context, NEW_TASK is set.
     */
    public static void openGroupChat(String groupId, String chatName) {
        ChatInfo info = new ChatInfo();
        info.setType(2);
        info.setId(groupId);
        info.setChatName(TextUtils.isEmpty(chatName) ? groupId : chatName);
        Intent intent = new Intent(AppContext.getContext(), GroupChatActivity.class);
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }

    public static void openGuess(Context context) {
        context.startActivity(new Intent(context, GuessActivity.class));
    }

    /**
     * Uses request code 200.
     */
    public static void openHobbySetForResult(Activity activity, String jumpTag) {
        activity.startActivityForResult(new Intent(activity, HobbySetActivity.class)
                        .putExtra("jump_tag", jumpTag),
                requestCode);
    }

    /**
     * CLEAR_TOP with NEW_TASK brings an existing start screen to the front and finishes every
     * activity above it in that task.
     */
    public static void openHomeStart(Context context) {
        context.startActivity(new Intent(context, HomeStartactivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * circle_id is stored under "target", the same key openBuyWeChat uses for its target.
     */
    public static void openBuyVip(Activity activity, String circle_id, String vip_price) {
        activity.startActivity(new Intent(activity, BuyVipActivity.class)
                .putExtra("target", circle_id)
                .putExtra("vip_price", vip_price));
    }

    /**
     * Uses request code 200; openIdCardBind below opens the same screen without a result.
     */
    public static void openIdCardBindForResult(Activity activity, String jumpTag) {
        activity.startActivityForResult(new Intent(activity, IDCardBindActivity.class)
                        .putExtra("jump_tag", jumpTag),
                requestCode);
    }

    /**
     * nickName is stored under "name". isSeewx and wx_price are Strings, not a boolean and a
     * number.
     */
    public static void openBuyWeChat(Activity activity, String head, String nickName, String wx, String target, String isSeewx, String wx_price) {
        activity.startActivity(new Intent(activity, BuyWXActivity.class)
                .putExtra("head", head)
                .putExtra("name", nickName)
                .putExtra("wx", wx)
                .putExtra("isSeewx", isSeewx)
                .putExtra("target", target)
                .putExtra("wx_price", wx_price));
    }

    public static void openIdCardBind(Context context) {
        context.startActivity(new Intent(context, IDCardBindActivity.class));
    }

    /**
     * Relies on the caller's task; openCircleDetailNewTask is identical apart from adding
     * NEW_TASK.
     */
    public static void openCircleDetail(Activity activity, String circle_id) {
        activity.startActivity(new Intent(activity, CircleDetailActivity.class).putExtra("circle_id", circle_id));
    }

    public static void openLoginPhone(Context context) {
        context.startActivity(new Intent(context, LoginPhoneActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openCircleDetailNewTask(Activity activity, String circle_id) {
        activity.startActivity(new Intent(activity, CircleDetailActivity.class)
                .putExtra("circle_id", circle_id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * CLEAR_TOP with NEW_TASK returns to an existing main screen and finishes every activity above
     * it.
     */
    public static void openMain(Context context) {
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openCircleNoPay(Activity activity, String circle_id) {
        activity.startActivity(new Intent(activity, CircleNopayActivity.class)
                .putExtra("circle_id", circle_id));
    }

    /**
     * Same clearing launch as openMain, with an int "action" extra.
     */
    public static void openMainWithAction(Context context, int action) {
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("action", action));
    }

    /**
     * openMain with a red packet (may be null) that Main shows in a RedPacketDialog.
     */
    public static void openMainWithRedPacket(Context context, UserUpdateResp.Redpacket redPacket) {
        // The key comes from RedPacketDialog.RED_PACKET_KEY, so the sender and the dialog share
        // one constant.
        context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(RedPacketDialog.RED_PACKET_KEY, redPacket));
    }

    public static void openCircleSearch(Activity activity) {
        activity.startActivity(new Intent(activity, CircleSearchActivity.class));
    }

    /**
     * No NEW_TASK, because the Activity starts the target inside its own task.
     */
    public static void startActivityWithExtraFromActivity(Activity activity, Class<? extends Activity> activityClass, String name, String value) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtra(name, value);
        activity.startActivity(intent);
    }

    /**
     * The message travels under "success_tip"; openCoinChargeSuccessWithReturn also sets the
     * isReturn boolean.
     */
    public static void openCoinChargeSuccess(Context context, String success_msg) {
        context.startActivity(new Intent(context, CoinChargeSsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("success_tip", success_msg));
    }

    /**
     * Uses the defaults TAG_VIDEO_AUTH and TYPE_VIDEO, with name_auth false.
     */
    public static void openVideoRecord(Context context) {
        startVideoRecord(context, VideoRecordActivity.TAG_VIDEO_AUTH, VideoRecordActivity.TYPE_VIDEO, false);
    }

    public static void openCoinChargeSuccessWithReturn(Context context, boolean isReturn, String success_msg) {
        context.startActivity(new Intent(context, CoinChargeSsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("isReturn", isReturn).putExtra("success_tip", success_msg));
    }

    /**
     * Caller-chosen tag and type, with name_auth false.
     */
    public static void openVideoRecordWithType(Context context, int jump_tag, int type) {
        startVideoRecord(context, jump_tag, type, false);
    }

    public static void openCreateCircle(Activity activity) {
        activity.startActivity(new Intent(activity, CreateCircleActivity.class));
    }

    /**
     * Common path for the three openVideoRecord helpers. Here jump_tag is an int, unlike the
     * String jump_tag sent to the request-code-200 screens.
     */
    public static void startVideoRecord(Context context, int jump_tag, int type, boolean isNameAuth) {
        context.startActivity(new Intent(context, VideoRecordActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("jump_tag", jump_tag)
                .putExtra("type", type)
                .putExtra("name_auth", isNameAuth));
    }

    /**
     * Passes circle_id together with a separate userid extra.
     */
    public static void openDsCircle(Activity activity, String circle_id, String userid) {
        activity.startActivity(new Intent(activity, DSCircleActivity.class)
                .putExtra("circle_id", circle_id)
                .putExtra("userid", userid));
    }

    /**
     * Same defaults as openVideoRecord, except that the name_auth flag comes from the caller.
     */
    public static void openVideoRecordNameAuth(Context context, boolean isNameAuth) {
        startVideoRecord(context, VideoRecordActivity.TAG_VIDEO_AUTH, VideoRecordActivity.TYPE_VIDEO, isNameAuth);
    }

    /**
     * from_tag is an int extra supplied by the caller.
     */
    public static void openImageVideo(Context context, String video_path, int from_tag) {
        context.startActivity(new Intent(context, ImageVideoActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("video_path", video_path)
                .putExtra("from_tag", from_tag));
    }

    /**
     * Shares request code 100 with openVideoRecordForResultDefault. This one sets jump_tag to
     * TAG_ADD_VIDEO and sets is_blog and RESULT to true.
     */
    public static void openVideoRecordForResult(Activity activity, int type) {
        activity.startActivityForResult(new Intent(activity, VideoRecordActivity.class)
                        .putExtra("jump_tag", VideoRecordActivity.TAG_ADD_VIDEO)
                        .putExtra("type", type)
                        .putExtra("is_blog", true)
                        .putExtra("RESULT", true),
                100);
    }

    /**
     * album_photo is a String and user_cae a boolean; no NEW_TASK because the Activity is the
     * context.
     */
    public static void openManagePhoto(Activity activity, String album_photo, boolean user_cae) {
        activity.startActivity(new Intent(activity, ManagePhotoActivity.class)
                .putExtra("album_photo", album_photo).putExtra("user_cae", user_cae));
    }

    public static void openMyIncome(Context context) {
        context.startActivity(new Intent(context, MyInComeActivity.class));
    }

    /**
     * The same extras as openVideoRecord's defaults, but the result is awaited under request code
     * 100 and NEW_TASK is not set.
     */
    public static void openVideoRecordForResultDefault(Activity activity) {
        activity.startActivityForResult(new Intent(activity, VideoRecordActivity.class)
                        .putExtra("jump_tag", VideoRecordActivity.TAG_VIDEO_AUTH)
                        .putExtra("type", VideoRecordActivity.TYPE_VIDEO)
                        .putExtra("name_auth", false)
                , 100);
    }

    /**
     * Records result code 100 (not RESULT_OK) with the int type. Nothing reaches the caller until
     * this activity finishes. The NameAuthActivity component in the intent is carried as result
     * data and starts nothing.
     */
    public static void setNameAuthResult(Activity activity, int type) {
        activity.setResult(100, new Intent(activity, NameAuthActivity.class)
                .putExtra("type", type));
    }

    public static void openNotifySetting(Context context) {
        context.startActivity(new Intent(context, NotifySettingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openNameAuth(Context context) {
        context.startActivity(new Intent(context, NameAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * No NEW_TASK flag; the caller's Activity hosts the launch.
     */
    public static void openTeenMode(Activity activity) {
        activity.startActivity(new Intent(activity, TeenModeActivity.class));
    }

    /**
     * type is an int and circle_id a String; NEW_TASK allows any context.
     */
    public static void openPostImgCircle(Context context, int type, String circle_id) {
        context.startActivity(new Intent(context, PostImgCircleActivity.class).
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("type", type).putExtra("circle_id", circle_id));
    }

    /**
     * A bare launch with no extras, for any context.
     */
    public static void startActivityNewTask(Context context, Class<? extends Activity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Dynamic-post counterpart of openPostImgCircle, with no circle id.
     */
    public static void openPostImgDynamic(Context context, int type) {
        context.startActivity(new Intent(context, PostImgDynamicActivity.class).
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("type", type));
    }

    public static void openAbout(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The int type is passed through to the price item screen.
     */
    public static void openPriceItem(Context context, int type) {
        context.startActivity(new Intent(context, PriceItemActivity.class).
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("type", type));
    }

    /**
     * from_tag is always 1 here, and name_auth comes from the caller.
     */
    public static void openVideoAuthPlayWithAuth(Context context, String video_path, boolean name_auth) {
        context.startActivity(
                new Intent(context, VideoAuthPlayActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("video_path", video_path)
                        .putExtra("from_tag", 1)
                        .putExtra("name_auth", name_auth));
    }

    public static void openPriceSetting(Context context) {
        context.startActivity(new Intent(context, PriceSettingActivity.class).
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Uses request code 200.
     */
    public static void openBindPhoneForResult(Activity activity, String jumpTag) {
        activity.startActivityForResult(new Intent(activity, BindPhoneActivity.class)
                        .putExtra("jump_tag", jumpTag),
                requestCode);
    }

    /**
     * Passes a null appId to startQqAction.
     */
    public static void shareToQq(Context context, ShareInfo shareInfo, int share_action) {
        startQqAction(context, null, shareInfo, share_action);
    }

    /**
     * Request code 101, shared with openBlogDetailFromFragment and openCirclePostDetailForResult.
     */
    public static void openBlogDetailForResult(Activity activity, String id, int from_tag) {
        activity.startActivityForResult(
                new Intent(activity, BlogDetailActivity.class)
                        .putExtra("data", id)
                        .putExtra("from_tag", from_tag),
                101);
    }

    /**
     * Unlike startWeChatAction, this sets no NEW_TASK, so pass an Activity.
     */
    public static void startQqAction(Context context, String appId, ShareInfo shareInfo, int shareAction) {
        context.startActivity(new Intent(context, QQActionActivity.class)
                .putExtra("shareInfo", shareInfo)
                .putExtra("action", shareAction)
                .putExtra("appId", appId));
    }

    /**
     * The result goes to the fragment's onActivityResult. The fragment must be attached, because
     * getActivity() supplies the context.
     */
    public static void openBlogDetailFromFragment(Fragment fragment, String id, int from_tag) {
        fragment.startActivityForResult(
                new Intent(fragment.getActivity(), BlogDetailActivity.class)
                        .putExtra("data", id)
                        .putExtra("from_tag", from_tag),
                101);
    }

    /**
     * The red packet id travels under the generic "data" key.
     */
    public static void openRedPacketDetail(Context context, String redPacketId) {
        context.startActivity(new Intent(context, RedPacketDetailActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("data", redPacketId));
    }

    /**
     * SINGLE_TOP reuses this screen if it is already on top, delivering through onNewIntent.
     */
    public static void openBlogMine(Context context) {
        context.startActivity(new Intent(context, BlogMineActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openSearch(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * type and data are both Strings; SINGLE_TOP reuses an instance already on top.
     */
    public static void openBlogOther(Context context, String type, String data) {
        context.startActivity(new Intent(context, BlogOtherActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("type", type)
                .putExtra("data", data));
    }

    /**
     * The chosen Product is handed to the charge-way screen under "product".
     */
    public static void openChargeWaySelect(Context context, Product product) {
        context.startActivity(new Intent(context, SelectChargeWayActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("product", product));
    }

    public static void openBlogSearch(Context context) {
        context.startActivity(new Intent(context, BlogSearchActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void pickImage(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent().setType("image/*").setAction(Intent.ACTION_GET_CONTENT), requestCode);
    }

    /**
     * The two strings go under "data" and "datauri"; SINGLE_TOP reuses an instance already on top.
     */
    public static void openBlogVideoPreview(Context context, String data, String dataUri) {
        context.startActivity(new Intent(context, BlogVideoPreviewActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("data", data)
                .putExtra("datauri", dataUri));
    }

    public static void openSettings(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Passes a null goBackCustomAction to openBrowser.
     */
    public static void openBrowserWithoutCustomAction(Context context, String url, String titile, boolean useWebTitle) {
        openBrowser(context, url, titile, useWebTitle, null);
    }

    /**
     * createChooser shows the app picker every time, even if the user has set a default app for
     * ACTION_SEND. NEW_TASK is not set, so the context must be an Activity.
     */
    public static void shareText(Context context, String text) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(sendIntent, "分享"));
    }
}
