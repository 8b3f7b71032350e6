/*
 * Holds the endpoint addresses the app calls. Almost all are built by joining the https scheme,
 * the current value of HOST and a fixed path, once, when the class is first initialized. Each URL
 * field is final and computed in declaration order, so it keeps whatever HOST held at that moment.
 * Reassigning HOST later changes only code that reads HOST directly, never these strings. A few
 * addresses do not use HOST: the three WeChat OAuth endpoints and two paths on a literal IP
 * address. A separate static enabled flag, with a setter and getter, defaults to false and is not
 * read anywhere else in this class.
 */
package app.api;

/**
 * Has only static members. Its static fields are initialized top to bottom the first time the
 * class is used, and that order is what lets each URL read a HOST that is already set.
 */
public class ApiUrls {

    /**
     * Overwrites the single shared flag, so the last call wins. No other field changes with it:
     * the URL strings are the same whether the flag is on or off.
     */
    public static void setEnabled(boolean enabled) {
        ApiUrls.enabled = enabled;
    }

    /**
     * Returns the stored flag, which is false until setEnabled(true) has been called.
     */
    public static boolean getEnabled() {
        return enabled;
    }

    /**
     * Declared below the methods that use it, which is legal because method bodies may refer to
     * fields declared later. Field initializers cannot do this.
     */
    private static boolean enabled = false;

    public static String HOST = "server.example";

    /**
     * A compile-time constant with the same text HOST starts with, so it still holds the starting
     * value after HOST has been reassigned.
     */
    public static final String DEFAULT_HOST = "server.example";

    /**
     * Same text as DEFAULT_HOST, held as a separate constant. Like DEFAULT_HOST, it never depends
     * on HOST.
     */
    public static final String DOMAIN = "server.example";

    /**
     * The first URL built from HOST. This simple-name reference compiles only because HOST is
     * declared above it, and the result is fixed from here on.
     */
    public static final String INIT_URL = "https://" + HOST + "/sys/init.php";

    /**
     * Uses the same /sys/init prefix as INIT_URL but points to a different script file. Both
     * strings are fixed at class load.
     */
    public static final String INIT_ABC_URL = "https://" + HOST + "/sys/init/abc.php";

    public static final String AD_REWARD_URL = "https://" + HOST + "/ad/task/adreward.php";

    public static final String CSJ_REWARD_URL = "https://" + HOST + "/ad/csj/getreward.php";

    public static final String VERIFY_CODE_URL = "https://" + HOST + "/user/verifycode.php";

    public static final String GOLD_TASK_URL = "https://" + HOST + "/user/gold_task.php";

    public static final String BLACKLIST_URL = "https://" + HOST + "/user/blacklist.php";

    public static final String TASK_CHARGE_URL = "https://" + HOST + "/task/charge.php";

    /**
     * Already carries a query string, so any extra parameters must be appended with an ampersand,
     * not a question mark.
     */
    public static final String TASK_SPLIT_VIP_URL = "https://" + HOST + "/task/split?type=vip";

    public static final String ACTIVITY_TASK_RECEIVE_URL = "https://" + HOST + "/nearby/activity_task/receive.php";

    public static final String DAILY_IMAGE_RAND_LIST_URL = "https://" + HOST + "/nearby/daily/image_rand_list.php";

    public static final String BLOCKED_URL = "https://" + HOST + "/nearby/blocked.php";

    /**
     * Several fields repeat the /nearby/fullscreen/ prefix: the say-hello, get-task, free-call,
     * and both message-list endpoints. There is no shared base constant, so moving that directory
     * means editing each literal.
     */
    public static final String FULLSCREEN_URL = "https://" + HOST + "/nearby/fullscreen.php";

    public static final String FULLSCREEN_SAY_HELLO_URL = "https://" + HOST + "/nearby/fullscreen/say_hello.php";

    public static final String CIRCLE_PRODUCT_URL = "https://" + HOST + "/nearby/circle/quanzi_product.php";

    public static final String SECURITY_MENU_URL = "https://" + HOST + "/nearby/securitymenu.php";

    /**
     * The securitystaff group (disable, freeze, unfreeze, and later add, delete, shut-down,
     * warning and both kick-outs) lives under /nearby/securitystaff/. SECURITY_STAFF_URL is the
     * .php page beside that directory, not a file inside it.
     */
    public static final String SECURITY_STAFF_DISABLED_URL = "https://" + HOST + "/nearby/securitystaff/disabled.php";

    public static final String FREEZE_ACTION_URL = "https://" + HOST + "/nearby/securitystaff/freeze_action.php";

    public static final String FREEZE_USER_URL = "https://" + HOST + "/nearby/securitystaff/freeze_user.php";

    public static final String UNFREEZE_ACTION_URL = "https://" + HOST + "/nearby/securitystaff/unfreeze_action.php";

    public static final String UNFREEZE_USER_URL = "https://" + HOST + "/nearby/securitystaff/unfreeze_user.php";

    /**
     * Club endpoints live under /nearby/club/. CLUB_URL, further down, is the sibling file
     * /nearby/club.php rather than a file in this directory.
     */
    public static final String KICK_CLUB_URL = "https://" + HOST + "/nearby/club/kick_club.php";

    public static final String CHOOSE_CLUB_URL = "https://" + HOST + "/nearby/club/choose_club.php";

    public static final String CLUB_MEMBER_UNBIND_URL = "https://" + HOST + "/nearby/club/club_member_unbind.php";

    public static final String CLUB_AV_ON_OFF_URL = "https://" + HOST + "/nearby/club/av_on_off.php";

    public static final String QUICK_LIST_URL = "https://" + HOST + "/pay/quicklist.php";

    /**
     * Has a path counterpart, audiofeerate.php, in AUDIO_FEE_RATE_URL near the end. Video fees
     * follow the same setvideofee/videofeerate pattern.
     */
    public static final String SET_AUDIO_FEE_URL = "https://" + HOST + "/setting/setaudiofee.php";

    //指导页
    public static final String NEW_GUIDE_URL = "https://" + HOST + "/help/new_guide.php ";

    //设置评价
    public static final String FEEDBACK_URL = "https://" + HOST + "/setting/feedback.php";

    //金币记录
    public static final String PAY_HISTORY_GOLD_URL = "https://" + HOST + "/pay/history.php?type=gold ";

    //积分记录
    public static final String PAY_HISTORY_POINTS_URL = "https://" + HOST + "/pay/history.php?type=jifen ";

    public static final String PAY_USER_SELLER_URL = "https://" + HOST + "/user/viewinfo/pay_user_seller.php";

    /**
     * The bare history path with no query. The gold and points variants above are this same path
     * with type=gold or type=jifen already attached.
     */
    public static final String PAY_HISTORY_URL = "https://" + HOST + "/pay/history.php";

    //vip购买界面
    public static final String MEMBERSHIP_LEVEL_URL = "https://" + HOST + "/pay/huiyuan.php?level=";

    //邀请积分
    public static final String INVITE_USER_CREDIT_URL = "https://" + HOST + "/user/mygrowth/invite_user_credit.php";

    //设置隐私
    public static final String SET_PRIVACY_URL = "https://" + HOST + "/setting/setprivacy.php";

    //分享
    public static final String SHARE_URL = "https://" + HOST + "/pay/share.php";

    public static final String GET_TASK_URL = "https://" + HOST + "/nearby/fullscreen/get_task.php";

    public static final String BANNER_URL = "https://" + HOST + "/user/banner.php";

    /**
     * Sits in the /pay/inviter/ subdirectory rather than beside the other /pay/ scripts.
     */
    public static final String INVITER_BIND_URL = "https://" + HOST + "/pay/inviter/bind.php";

    //收益
    public static final String INCOME_URL = "https://" + HOST + "/pay/income.php";

    //提现
    public static final String WITHDRAW_URL = "https://" + HOST + "/pay/withdraw.php";

    /**
     * SHOP_URL, VIP_SHOP_URL and VIP_SHOP_NEW_URL are three separate /pay/ scripts. Pointing a
     * caller at another one changes the server script, not a parameter.
     */
    public static final String SHOP_URL = "https://" + HOST + "/pay/shop.php";

    public static final String VIP_SHOP_URL = "https://" + HOST + "/pay/vipshop.php";

    public static final String VIP_SHOP_NEW_URL = "https://" + HOST + "/pay/vip_shop_new.php";

    //提交订单
    public static final String ORDER_URL = "https://" + HOST + "/pay/order.php";

    public static final String OPEN_GOODS_URL = "https://" + HOST + "/pay/shop/opengoods.php";

    public static final String SEND_CARD_PAY_URL = "https://" + HOST + "/pay/myaccount/send_card_pay.php";
    //我的账户
    public static final String MY_ACCOUNT_URL = "https://" + HOST + "/pay/myaccount.php";

    //获取分享描述
    public static final String SHARE_DESCRIPTION_URL = "https://" + HOST + "/pay/share/description.php";

    /**
     * Nested under /pay/web_order/, the directory beside the WEB_ORDER_URL page declared just
     * below it.
     */
    public static final String PREPAY_REQUEST_URL = "https://" + HOST + "/pay/web_order/prepay_request.php";

    //web订单
    public static final String WEB_ORDER_URL = "https://" + HOST + "/pay/web_order.php";

    //支付通知
    public static final String PAY_NOTIFY_URL = "https://" + HOST + "/pay/notify.php";

    public static final String UPDATE_INDEX_URL = "https://" + HOST + "/user/update/index.php";

    public static final String GET_NEW_URL = "https://" + HOST + "/sys/ext/get_new.php";

    //举报
    public static final String REPORT_ALT_URL = "https://" + HOST + "/nearby/report.php";

    //青蜜
    public static final String QINGMI_URL = "https://" + HOST + "/user/qingmi.php ";

    public static final String CAIFU_DESC_URL = "https://" + HOST + "/user/caifu_desc.php";

    //魅力描述
    public static final String MEILI_DESC_URL = "https://" + HOST + "/user/meili_desc.php";

    //第三方获得token
    public static final String WECHAT_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";

    //刷新token
    public static final String WECHAT_REFRESH_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/refresh_token";

    //获取个人信息
    public static final String WECHAT_USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * Settings are read and written through two separate scripts under /setting/: get.php here and
     * set.php in the next field.
     */
    public static final String SETTING_GET_URL = "https://" + HOST + "/setting/get.php";

    public static final String SETTING_SET_URL = "https://" + HOST + "/setting/set.php";

    /**
     * Differs from UPDATE_INDEX_URL, which is /user/update/index.php. This is the /user/update.php
     * file next to that directory.
     */
    public static final String UPDATE_URL = "https://" + HOST + "/user/update.php";

    //青蜜清理未读消息
    public static final String QINGMI_CLEAR_UNREAD_URL = "https://" + HOST + "/user/qingmi/clear_unreadmsgnum.php ";

    //删除青蜜
    public static final String QINGMI_DELETE_URL = "https://" + HOST + "/user/qingmi/delete.php ";

    /**
     * Kept under /user/nearby/, a different path from the /nearby/ tree most community endpoints
     * use.
     */
    public static final String NEARBY_INDEX_URL = "https://" + HOST + "/user/nearby/index.php";

    /**
     * Does not use HOST. The address is a literal IP, the same one IP_ADDRESS holds but written
     * out rather than built from it, so editing IP_ADDRESS would not move this URL.
     */
    public static final String BKDM_URL = "https://203.0.113.10/bkdm.php";

    /**
     * Same literal IP as BKDM_URL, with the script under /sys/ instead of the root.
     */
    public static final String BKDM_IP_URL = "https://203.0.113.10/sys/bkdm.php";

    //添加关注
    public static final String ADD_FOLLOW_USER_URL = "https://" + HOST + "/user/addfollow.php";

    //删除关注
    public static final String DEL_FOLLOW_USER_URL = "https://" + HOST + "/user/delfollow.php";

    /**
     * Base blog page. The upload, add, detail, unlock, delete, comment and praise scripts further
     * down sit in the /nearby/blogs/ directory beside it.
     */
    public static final String BLOGS_URL = "https://" + HOST + "/nearby/blogs.php";

    //解封
    public static final String UNBLOCK_URL = "https://" + HOST + "/nearby/unblock.php";

    /**
     * Same /user/mygrowth prefix as INVITE_USER_CREDIT_URL, which points to a script inside this
     * page's directory.
     */
    public static final String MY_GROWTH_URL = "https://" + HOST + "/user/mygrowth.php";

    /**
     * The say-hello list, delete and add endpoints share /user/accost/, next to ACCOST_URL, which
     * is /user/accost.php.
     */
    public static final String SAY_HELLO_LIST_URL = "https://" + HOST + "/user/accost/sayhello_list.php";

    public static final String SAY_HELLO_DELETE_URL = "https://" + HOST + "/user/accost/sayhello_delete.php";

    public static final String SAY_HELLO_ADD_URL = "https://" + HOST + "/user/accost/sayhello_add.php";

    //认证
    public static final String VIDEO_VERIFY_URL = "https://" + HOST + "/video/videoverify.php";

    /**
     * Lives under /user/accost/ like the say-hello scripts, not under /video/ like
     * VIDEO_VERIFY_URL above it.
     */
    public static final String UPDATE_VIDEO_URL = "https://" + HOST + "/user/accost/update_video.php";

    //免费呼叫任务
    public static final String FREE_CALL_TASK_URL = "https://" + HOST + "/nearby/fullscreen/get_free_call_task";

    /**
     * The guard help, list and query scripts sit directly under /user/. The detail page near the
     * end takes a userid appended to its query.
     */
    public static final String GUARD_HELP_URL = "https://" + HOST + "/user/guardhelp.php";

    //守护
    public static final String GUARD_LIST_URL = "https://" + HOST + "/user/guardlist.php";

    public static final String GUARD_QUERY_URL = "https://" + HOST + "/user/guardquery.php";

    //注册
    public static final String REGISTER_URL = "https://" + HOST + "/user/register.php";

    //随机姓名
    public static final String RANDOM_NAME_URL = "https://" + HOST + "/user/rand/randName";

    //随机昵称
    public static final String RANDOM_NICKNAME_URL = "https://" + HOST + "/user/register/rand_nickname";

    public static final String MY_GUARDIAN_URL = "https://" + HOST + "/user/myguardian.php";

    public static final String VIEW_INFO_URL = "https://" + HOST + "/user/viewinfo.php";

    public static final String LOGOUT_URL = "https://" + HOST + "/user/logout.php";

    //随机ID
    public static final String RANDOM_USER_ID_URL = "https://" + HOST + "/user/viewinfo/rand_userid.php";

    //友邻签到
    public static final String AJAX_SIGN_IN_URL = "https://" + HOST + "/nearby/sign/ajax_sign_in.php";

    //已绑定账户
    public static final String ACCOUNT_BIND_INFO_URL = "https://" + HOST + "/user/viewinfo/get_account_bind_info.php";

    //友邻签到首页
    public static final String SIGN_INDEX_URL = "https://" + HOST + "/nearby/sign/index.php";

    /**
     * The /nearby/live/ group for live rooms starts here. Later entries such as start, joinroom,
     * toggle and connect share the same prefix without a common base constant.
     */
    public static final String SESSION_DATA_URL = "https://" + HOST + "/nearby/live/sessiondata.php";

    public static final String VIDEO_ROOM_URL = "https://" + HOST + "/nearby/live/video_room.php";

    public static final String CANCEL_VIDEO_URL = "https://" + HOST + "/nearby/live/cancel_video.php";

    /**
     * VIDEO_CDR_HISTORY_URL is a script inside /video/cdr/, while VIDEO_CDR_URL on the next line
     * is the /video/cdr.php file beside that directory.
     */
    public static final String VIDEO_CDR_HISTORY_URL = "https://" + HOST + "/video/cdr/history.php";
    public static final String VIDEO_CDR_URL = "https://" + HOST + "/video/cdr.php";

    public static final String CHAT_REQUEST_URL = "https://" + HOST + "/nearby/chatrequest.php";
    //视频流
    public static final String VIDEO_STREAM_URL = "https://" + HOST + "/video/stream.php";

    /**
     * Shares /nearby/live/ with the other live endpoints even though its name mentions voice
     * rather than video.
     */
    public static final String LIVE_VOICE_ROOM_URL = "https://" + HOST + "/nearby/live/live_voice_room.php";

    /**
     * The audio and plain join variants are two separate /video/ scripts, joinaudio.php and
     * join.php.
     */
    public static final String VIDEO_JOIN_AUDIO_URL = "https://" + HOST + "/video/joinaudio.php";
    public static final String VIDEO_JOIN_URL = "https://" + HOST + "/video/join.php";

    public static final String CREATE_ROOM_URL = "https://" + HOST + "/video/createroom.php";

    /**
     * Points at an index.php inside /user/bindmobile/, so the full path names the script
     * explicitly.
     */
    public static final String BIND_MOBILE_URL = "https://" + HOST + "/user/bindmobile/index.php";

    //开始supei
    public static final String START_SUPEI_URL = "https://" + HOST + "/user/supei/start_supei.php";

    /**
     * Sits in /user/upload/, the directory beside UPLOAD_URL, which is /user/upload.php.
     */
    public static final String ERROR_LOG_URL = "https://" + HOST + "/user/upload/err_log.php";

    public static final String UPLOAD_URL = "https://" + HOST + "/user/upload.php";

    public static final String VERIFY_PHOTO_URL = "https://" + HOST + "/user/update/verify_photo.php";

    //推送关闭
    public static final String PUSH_CLOSE_URL = "https://" + HOST + "/video/push/close.php";

    public static final String QUIT_SUPEI_URL = "https://" + HOST + "/user/supei/quit_supei.php";

    /**
     * The supei endpoints (start, quit, index, supei, createroom, deal) share /user/supei/. Only
     * the deal endpoint's path lacks a .php suffix.
     */
    public static final String SUPEI_INDEX_URL = "https://" + HOST + "/user/supei/index.php";

    public static final String PUSH_CHANGE_ONE_URL = "https://" + HOST + "/video/push/change_one.php";

    //处理Supei
    public static final String DEAL_SUPEI_URL = "https://" + HOST + "/user/supei/deal_supei";

    public static final String SUPEI_URL = "https://" + HOST + "/user/supei/supei.php";

    public static final String VIDEO_SESSION_URL = "https://" + HOST + "/video/session.php";

    public static final String SUPEI_CREATE_ROOM_URL = "https://" + HOST + "/user/supei/createroom.php";

    /**
     * Lives in /nearby/search/, beside SEARCH_URL, which is /nearby/search.php.
     */
    public static final String SEARCH_FILTER_URL = "https://" + HOST + "/nearby/search/filter.php";

    //搜索结果
    public static final String SEARCH_URL = "https://" + HOST + "/nearby/search.php";

    //top搜索
    public static final String SEARCH_INDEX_TOP_URL = "https://" + HOST + "/nearby/search/index_top.php";

    //距离搜索索引
    public static final String DISTANCE_SEARCH_URL = "https://" + HOST + "/nearby/distance_search/index.php";

    public static final String NICE_LIST_URL = "https://" + HOST + "/nearby/search/get_nice_list.php";

    /**
     * Holds the same text as TOP_USERS_URL below. The two are separately built strings, so
     * equals() matches them but == does not.
     */
    public static final String TOP_USERS_LIST_URL = "https://" + HOST + "/user/topusers.php";

    //TOP用户
    public static final String TOP_USERS_URL = "https://" + HOST + "/user/topusers.php";

    //搜索top榜单
    public static final String SEARCH_TOP_LIST_URL = "https://" + HOST + "/nearby/search/index_top.php";

    //查看列表
    public static final String FOLLOW_VIEW_LIST_URL = "https://" + HOST + "/user/followlist/viewlist.php";

    /**
     * The friend scripts (myfriend, del, getremarkname, add, addremarkname, clear_unreadmsgnum)
     * all sit under /user/friends/.
     */
    public static final String MY_FRIEND_URL = "https://" + HOST + "/user/friends/myfriend.php";

    //删除好友
    public static final String FRIEND_DELETE_URL = "https://" + HOST + "/user/friends/del.php";

    //获取备注
    public static final String GET_REMARK_NAME_URL = "https://" + HOST + "/user/friends/getremarkname.php";

    //添加朋友
    public static final String FRIEND_ADD_URL = "https://" + HOST + "/user/friends/add.php";

    public static final String FRIENDS_CLEAR_UNREAD_URL = "https://" + HOST + "/user/friends/clear_unreadmsgnum.php ";

    /**
     * Companion to GET_REMARK_NAME_URL in the same directory, reached through addremarkname.php.
     */
    public static final String ADD_REMARK_NAME_URL = "https://" + HOST + "/user/friends/addremarkname.php";

    //查看粉丝列表
    public static final String FUNS_LIST_URL = "https://" + HOST + "/user/funslist.php";

    /**
     * Under /nearby/ like FUNS_URL, whereas the fans list fields use /user/funslist.php.
     */
    public static final String DEL_FUNS_URL = "https://" + HOST + "/nearby/delfuns.php";

    //查看粉丝列表
    public static final String FUNS_LIST_ALT_URL = "https://" + HOST + "/user/funslist.php ";

    public static final String FUNS_URL = "https://" + HOST + "/nearby/funs.php";

    //友邻添加关注
    public static final String ADD_FOLLOW_URL = "https://" + HOST + "/nearby/addfollow.php";

    /**
     * The /user/ follow list. NEARBY_FOLLOW_LIST_URL reaches a different script at
     * /nearby/followlist.php.
     */
    public static final String FOLLOW_LIST_URL = "https://" + HOST + "/user/followlist.php";

    //友邻删除关注
    public static final String DEL_FOLLOW_URL = "https://" + HOST + "/nearby/delfollow.php";

    //友邻社区的关注列表
    public static final String NEARBY_FOLLOW_LIST_URL = "https://" + HOST + "/nearby/followlist.php";

    /**
     * Used exactly as spelled. Changing the script name here changes which server file is called.
     */
    public static final String SEND_HELLO_TEST_URL = "https://" + HOST + "/user/accost/send_holle_test.php";

    public static final String FOLLOW_LIST_ALT_URL = "https://" + HOST + "/user/followlist.php ";

    /**
     * The /user/accost.php page, next to the /user/accost/ directory that the upload, say-hello
     * and video scripts use.
     */
    public static final String ACCOST_URL = "https://" + HOST + "/user/accost.php";

    public static final String ACCOST_UPLOAD_URL = "https://" + HOST + "/user/accost/upload.php";

    //SayHello Save图像
    public static final String SAY_HELLO_IMAGE_SAVE_URL = "https://" + HOST + "/user/accost/sayhelloimgsave.php";

    //礼物商店
    public static final String GIFT_SHOP_URL = "https://" + HOST + "/gift/giftshop.php";

    //找礼物
    public static final String GET_GIFTS_URL = "https://" + HOST + "/gift/giftshop/getGifts.php";

    /**
     * Under /gift/ alongside GIFT_SHOP_URL. The gift list lives one level deeper, in
     * /gift/giftshop/.
     */
    public static final String USER_GIFT_URL = "https://" + HOST + "/gift/usergift.php";

    /**
     * Another /user/upload/ script, next to the error-log upload.
     */
    public static final String IMAGE_VIDEO_UPLOAD_URL = "https://" + HOST + "/user/upload/image_video.php";

    //修改登录密码
    public static final String RESET_PASSWORD_URL = "https://" + HOST + "/user/login/reset_passwd.php";

    /**
     * The dating_verify scripts (edit_bind here and the upload two fields below) share
     * /user/dating_verify/.
     */
    public static final String EDIT_BIND_URL = "https://" + HOST + "/user/dating_verify/edit_bind.php";

    //婚恋上传
    public static final String DATING_VERIFY_UPLOAD_URL = "https://" + HOST + "/user/dating_verify/upload.php";

    public static final String SAVE_VOICE_URL = "https://" + HOST + "/nearby/live/save_voice.php";

    /**
     * Same reset_passwd.php name as RESET_PASSWORD_URL but under /user/dating_login/ instead of
     * /user/login/, so the two reach different scripts.
     */
    public static final String DATING_RESET_PASSWORD_URL = "https://" + HOST + "/user/dating_login/reset_passwd.php";

    public static final String ADD_VOICE_URL = "https://" + HOST + "/nearby/live/add_voice.php";

    //婚恋上传
    public static final String DATING_UPLOAD_URL = "https://" + HOST + "/user/dating_upload.php";

    /**
     * Each dating profile setter has its own directory: /user/dating_update/ for labels and
     * /user/dating_album_photo/ for the album photo.
     */
    public static final String SET_LABEL_URL = "https://" + HOST + "/user/dating_update/set_label.php";

    public static final String SET_ALBUM_PHOTO_URL = "https://" + HOST + "/user/dating_album_photo/set.php";

    //设置青少年模式
    public static final String SET_YOUNG_URL = "https://" + HOST + "/user/setyoung/set.php";

    /**
     * A bare address with no scheme or path, matching the host inside BKDM_URL and BKDM_IP_URL.
     * Unlike the HOST-based fields, it is a compile-time constant.
     */
    public static final String IP_ADDRESS = "203.0.113.10";

    public static final String START_LIVE_URL = "https://" + HOST + "/nearby/live/start.php";

    public static final String LIVE_LIST_URL = "https://" + HOST + "/nearby/livelist.php";

    public static final String JOIN_ROOM_URL = "https://" + HOST + "/nearby/live/joinroom.php";

    public static final String TOGGLE_LIVE_URL = "https://" + HOST + "/nearby/live/toggle.php";

    public static final String CONNECT_URL = "https://" + HOST + "/nearby/live/connect.php";

    /**
     * The only endpoint under /user/user_business_card/.
     */
    public static final String SAVE_BUSINESS_CARD_URL = "https://" + HOST + "/user/user_business_card/save_card.php";

    //实名认证
    public static final String REAL_NAME_AUTH_URL = "https://" + HOST + "/nearby/live/realnameauth.php";

    /**
     * Part of the /nearby/live/ group, like REAL_NAME_AUTH_URL just above it.
     */
    public static final String LIVE_INIT_CHECK_URL = "https://" + HOST + "/nearby/live/initcheck.php";

    public static final String BLOG_UPLOAD_URL = "https://" + HOST + "/nearby/blogs/upload.php";

    //新版博客
    public static final String NEW_BLOGS_URL = "https://" + HOST + "/nearby/blogs/new_blogs";

    /**
     * Blog tags and the hot topic further down both come from /nearby/blogs/ scripts,
     * get_blogs_tags.php and get_hot_topic.php.
     */
    public static final String BLOG_TAGS_URL = "https://" + HOST + "/nearby/blogs/get_blogs_tags.php";

    //博客添加
    public static final String BLOG_ADD_URL = "https://" + HOST + "/nearby/blogs/add.php";

    /**
     * Detail, unlock and delete are three separate scripts in /nearby/blogs/.
     */
    public static final String BLOG_DETAIL_URL = "https://" + HOST + "/nearby/blogs/detail.php";

    public static final String BLOG_UNLOCK_URL = "https://" + HOST + "/nearby/blogs/unlock.php";

    //博客删除
    public static final String BLOG_DELETE_URL = "https://" + HOST + "/nearby/blogs/delete.php";

    /**
     * Reading comments, adding comments and new comments are three scripts: comments.php,
     * add_comments.php and new_comments.php.
     */
    public static final String BLOG_COMMENTS_URL = "https://" + HOST + "/nearby/blogs/comments.php";

    public static final String BLOG_ADD_COMMENTS_URL = "https://" + HOST + "/nearby/blogs/add_comments.php";

    public static final String NEW_COMMENTS_URL = "https://" + HOST + "/nearby/blogs/new_comments.php";

    public static final String BLOG_PRAISE_URL = "https://" + HOST + "/nearby/blogs/praise.php";

    public static final String REPORT_UPLOAD_URL = "https://" + HOST + "/nearby/report/upload.php";

    /**
     * Room ranking is under /nearby/live/, while club ranking further down is under /nearby/club/.
     */
    public static final String ROOM_RANK_URL = "https://" + HOST + "/nearby/live/roomrank.php";

    public static final String SECURITY_STAFF_URL = "https://" + HOST + "/nearby/securitystaff.php";

    public static final String ONLINE_USERS_URL = "https://" + HOST + "/nearby/live/onlineusers.php";

    public static final String SECURITY_STAFF_ADD_URL = "https://" + HOST + "/nearby/securitystaff/add.php";

    public static final String SECURITY_STAFF_DELETE_URL = "https://" + HOST + "/nearby/securitystaff/del.php";

    public static final String SHUT_DOWN_URL = "https://" + HOST + "/nearby/securitystaff/shut_down.php";

    public static final String MESSAGE_LIST_URL = "https://" + HOST + "/nearby/fullscreen/message_list.php";

    public static final String KICKOUT_VOICE_URL = "https://" + HOST + "/nearby/securitystaff/kickout_voice.php";

    /**
     * The chatroom init, rooms, send and live_send scripts share /nearby/chatroom/.
     */
    public static final String CHATROOM_INIT_URL = "https://" + HOST + "/nearby/chatroom/init.php";

    public static final String BAN_SPEAK_URL = "https://" + HOST + "/nearby/live/ban_speak.php";

    public static final String LOCATION_LOCK_URL = "https://" + HOST + "/nearby/live/location_lock.php";

    public static final String CHATROOM_ROOMS_URL = "https://" + HOST + "/nearby/chatroom/rooms.php";

    //发送聊天
    public static final String CHATROOM_SEND_URL = "https://" + HOST + "/nearby/chatroom/send.php";

    public static final String CHATROOM_LIVE_SEND_URL = "https://" + HOST + "/nearby/chatroom/live_send.php";

    /**
     * The only HOST-based path here that sits directly at the server root.
     */
    public static final String SESSION_ALT_URL = "https://" + HOST + "/session.php";

    /**
     * Warning and kickout are separate scripts in /nearby/securitystaff/, beside
     * kickout_voice.php.
     */
    public static final String SECURITY_WARNING_URL = "https://" + HOST + "/nearby/securitystaff/warning.php";

    public static final String KICKOUT_URL = "https://" + HOST + "/nearby/securitystaff/kickout.php";

    /**
     * Path has no .php suffix, as does the open-box endpoint after it, so both are used exactly as
     * written.
     */
    public static final String BOX_IS_OPEN_URL = "https://" + HOST + "/user/box/boxIsOpen";
    //打开魔盒
    public static final String OPEN_BOX_URL = "https://" + HOST + "/user/box/openBoxApi";

    /**
     * Sits under /nearby/chatrequest/, the directory next to CHAT_REQUEST_URL, which is
     * /nearby/chatrequest.php.
     */
    public static final String ONE_CLICK_REPLY_URL = "https://" + HOST + "/nearby/chatrequest/one_click_reply";
    public static final String CLUB_LIST_URL = "https://" + HOST + "/nearby/club/club_list.php";
    public static final String LIVE_ROOM_RECOMMEND_URL = "https://" + HOST + "/nearby/liveroomrecommend.php";
    public static final String CREATE_CLUB_URL = "https://" + HOST + "/nearby/club/create_club.php";
    public static final String FULLSCREEN_MESSAGE_LIST_URL = "https://" + HOST + "/nearby/fullscreen/messagelist.php";
    public static final String GET_CLUB_INFO_URL = "https://" + HOST + "/nearby/club/get_club_info.php";
    public static final String CLUB_SESSION_DATA_URL = "https://" + HOST + "/nearby/club/club_session_data.php";
    public static final String ACTIVE_USERS_URL = "https://" + HOST + "/nearby/club/active_users.php";
    public static final String CLUB_LOCATION_LOCK_URL = "https://" + HOST + "/nearby/club/location_lock.php";
    public static final String CLUB_DISCONNECT_URL = "https://" + HOST + "/nearby/club/club_disconnect.php";
    public static final String HOT_TOPIC_URL = "https://" + HOST + "/nearby/blogs/get_hot_topic.php";
    /**
     * Holds the same text as REPORT_ALT_URL declared earlier. Changing one of them does not change
     * the other.
     */
    public static final String REPORT_URL = "https://" + HOST + "/nearby/report.php";
    public static final String SYS_IMAGE_URL = "https://" + HOST + "/sys/sys_img.php";
    public static final String VIDEO_FEE_RATE_URL = "https://" + HOST + "/setting/videofeerate.php";
    public static final String CLUB_DEAL_ASK_URL = "https://" + HOST + "/nearby/club/deal_ask.php";
    public static final String GET_RED_PACKET_URL = "https://" + HOST + "/user/getredpacket.php";
    public static final String CLUB_VIEW_NOTICE_URL = "https://" + HOST + "/nearby/club/view_notice.php";
    public static final String CLUB_MEMBER_LIST_URL = "https://" + HOST + "/nearby/club/get_member_list.php";
    public static final String CLUB_SEND_URL = "https://" + HOST + "/nearby/club/club_send.php";
    //OPEN 红包
    public static final String OPEN_RED_PACKET_URL = "https://" + HOST + "/user/getredpacket/openpacket.php";
    /**
     * Pairs by path with SET_AUDIO_FEE_URL near the top of the class, setaudiofee.php versus
     * audiofeerate.php.
     */
    public static final String AUDIO_FEE_RATE_URL = "https://" + HOST + "/setting/audiofeerate.php";
    public static final String CLUB_MEMBER_BAN_URL = "https://" + HOST + "/nearby/club/club_member_ban.php";
    /**
     * The red packet scripts (open and details) sit under /user/getredpacket/, beside
     * GET_RED_PACKET_URL.
     */
    public static final String PACKET_DETAILS_URL = "https://" + HOST + "/user/getredpacket/getpacketdetails.php";
    public static final String CLUB_DISBAND_URL = "https://" + HOST + "/nearby/club/disband_club.php";
    public static final String SET_VIDEO_FEE_URL = "https://" + HOST + "/setting/setvideofee.php";
    /**
     * Sits under /video/session/, beside VIDEO_SESSION_URL, which is /video/session.php.
     */
    public static final String CDR_VERIFY_URL = "https://" + HOST + "/video/session/cdr_verify.php";
    /**
     * The /nearby/club.php file next to the /nearby/club/ directory, not a script inside it.
     */
    public static final String CLUB_URL = "https://" + HOST + "/nearby/club.php";
    public static final String QUIT_CLUB_URL = "https://" + HOST + "/nearby/club/quit_club.php";
    public static final String INVITE_LIST_URL = "https://" + HOST + "/nearby/club/invite_list.php";
    public static final String UP_JOIN_ROOM_URL = "https://" + HOST + "/nearby/live/upjoinroom.php";
    public static final String VIEW_INVITE_URL = "https://" + HOST + "/nearby/club/view_invite.php";

    /**
     * A separate script from QUIT_CLUB_URL, quit_club2.php rather than quit_club.php.
     */
    public static final String QUIT_CLUB2_URL = "https://" + HOST + "/nearby/club/quit_club2.php";

    public static final String INVITE_CLUB_URL = "https://" + HOST + "/nearby/club/invite_club.php";

    public static final String END_BROADCAST_URL = "https://" + HOST + "/nearby/live/endbroadcast.php";

    public static final String CONNECT_ASK_URL = "https://" + HOST + "/nearby/club/connect_ask.php";

    /**
     * The only /nearby/club/ path here without a .php suffix.
     */
    public static final String CANCEL_ASK_URL = "https://" + HOST + "/nearby/club/cancel_ask";

    public static final String UPDATE_CLUB_URL = "https://" + HOST + "/nearby/club/update_club.php";

    public static final String CLUB_CONNECT_URL = "https://" + HOST + "/nearby/club/club_connect.php";

    public static final String UPDATE_CLUB_NOTICE_URL = "https://" + HOST + "/nearby/club/update_notice.php";

    public static final String GET_PARTY_URL = "https://" + HOST + "/nearby/club/get_party.php";

    public static final String CLUB_CONNECT_APPLYS_URL = "https://" + HOST + "/nearby/club/connect_applys.php";

    public static final String CLUB_RANK_URL = "https://" + HOST + "/nearby/club/club_rank.php";

    /**
     * Medals and the task center are plain /user/ scripts, with no subdirectory.
     */
    public static final String MEDALS_URL = "https://" + HOST + "/user/medals.php";

    public static final String TASK_CENTER_URL = "https://" + HOST + "/user/task_center.php";

    public final static String GUARD_DETAIL_URL = "https://" + ApiUrls.HOST + "/user/guarddetail.php?userid=";

    public final static String BIND_WECHAT_URL = "https://" + ApiUrls.HOST + "/user/bindwx.php";

    public final static String OPENID_LOGIN_URL = "https://" + ApiUrls.HOST + "/user/openid_login.php";

    /**
     * The login endpoints (bindwx, openid_login, quicklogin and login) are separate scripts
     * directly under /user/.
     */
    public final static String QUICK_LOGIN_URL = "https://" + ApiUrls.HOST + "/user/quicklogin.php";

    public final static String FOLLOW_LIST_JSON_URL = "https://" + ApiUrls.HOST + "/user/followlist/json.php";

    /**
     * The circle group shares /nearby/circle/, including CIRCLE_PRODUCT_URL near the top of the
     * class.
     */
    public final static String CIRCLE_INDEX_URL = "https://" + ApiUrls.HOST + "/nearby/circle/index.php";

    public final static String CREATE_CIRCLE_URL = "https://" + ApiUrls.HOST + "/nearby/circle/create_circle.php";

    public final static String TIP_CIRCLE_URL = "https://" + ApiUrls.HOST + "/nearby/circle/tip_circle.php";

    public final static String UPDATE_CIRCLE_URL = "https://" + ApiUrls.HOST + "/nearby/circle/update_circle.php";

    public final static String CIRCLE_INFO_URL = "https://" + ApiUrls.HOST + "/nearby/circle/circle_info.php";

    public final static String CIRCLE_LIST_URL = "https://" + ApiUrls.HOST + "/nearby/circle/circle_list.php";

    /**
     * A different script from DELETE_CIRCLE_URL below: del_circle.php versus delete.php.
     */
    public final static String DEL_CIRCLE_URL = "https://" + ApiUrls.HOST + "/nearby/circle/del_circle.php";

    public final static String CIRCLE_ADD_URL = "https://" + ApiUrls.HOST + "/nearby/circle/add.php";

    public final static String CIRCLE_PRAISE_URL = "https://" + ApiUrls.HOST + "/nearby/circle/praise.php";

    public final static String CIRCLE_ADD_COMMENTS_URL = "https://" + ApiUrls.HOST + "/nearby/circle/add_comments.php";

    public final static String DELETE_CIRCLE_URL = "https://" + ApiUrls.HOST + "/nearby/circle/delete.php";

    public final static String CIRCLE_UPLOAD_URL = "https://" + ApiUrls.HOST + "/nearby/circle/upload.php";

    public final static String LOGIN_URL = "https://" + ApiUrls.HOST + "/user/login.php";


    /**
     * A plain /user/ script, separate from the /user/getredpacket/ scripts.
     */
    public static final String PUT_PACKETS_URL = "https://" + ApiUrls.HOST + "/user/putpackets.php";

    //法规
    public static final String POLICY_URL = "https://" + ApiUrls.HOST + "/help/policy";
    /**
     * The help pages share /help/. The policy path above has no .php suffix, while these three do.
     */
    public static final String PRIVACY_URL = "https://" + ApiUrls.HOST + "/help/privacy.php";
    public static final String SELF_INFORMATION_URL = "https://" + ApiUrls.HOST + "/help/self_information.php";
    public static final String SHARED_INFORMATION_URL = "https://" + ApiUrls.HOST + "/help/shared_information.php";

    /**
     * The circle pact path has no .php suffix, while the VIP pact on the next line does. Both sit
     * under /help/privacy/.
     */
    public static final String CIRCLE_PACT_URL = "https://" + ApiUrls.HOST + "/help/privacy/circle_pact";
    public static final String VIP_PACT_URL = "https://" + ApiUrls.HOST + "/help/privacy/vip_pact.php";
}
