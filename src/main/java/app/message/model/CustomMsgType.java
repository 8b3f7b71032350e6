/*
 * Collects the cmd strings that tag custom messages. CustomMsgParser reads the cmd value from a
 * message's info object and compares it against these constants with String.equals to choose the
 * class to deserialize into. Values mix upper, lower and camel case and are matched exactly, so a
 * constant's value, not its name, has to equal the incoming text. Only some constants have a
 * branch in the parser; a cmd without one makes parse return null.
 */
package app.message.model;

/**
 * Interface fields are implicitly public static final, so every entry is a compile-time String
 * constant that can be used wherever a literal could.
 */
public interface CustomMsgType {
    //Countdown
    String COUNT_DOWN = "COUNT_DOWN";
    //System prompt
    String SYSTEM_PROMPT = "SYSTEM_PROMPT";
    //Message room name
    String MSG_ROOM_NAME = "MSGROOMNAME";
    //Plain text message
    String TEXT = "TEXT";
    //Picture message
    String CHAT_PIC = "chat_pic";
    //Chat gift message
    String GIFT = "gift";
    //Rich-text
    String RICH_TEXT = "RICH_TEXT";
    //Chat room join
    String CHATROOM_JOIN = "CHATROOM_JOIN";
    //Live
    String LIVING_LIKE = "Living_Like";
    /**
     * The value is all lower case, so an incoming "LiveText" would not match and would not become
     * a LiveTextMsg.
     */
    String LIVE_TEXT = "livetext";
    String LIVING_AGREE_CONNECT_VIDEO = "Living_AgreeConnectVideo";
    /**
     * The parser maps this, LIVING_RECONNECT and NEW_AUDIT to a CustomCmdMsg built from the cmd
     * alone, so no other info fields are read for them.
     */
    String JOIN_CONNECTION = "JOIN_CONNECTION";
    //Reconnect
    String LIVING_RECONNECT = "Living_Reconnect";
    //Warning alert message
    String LIVE_WARNING = "LIVE_WARNING";
    //Prompt information
    String TIPS_TEXT = "TIPS_TEXT";
    String LIVING_PUSH_VIDEO = "Living_PushVideo";
    String LIVING_SPEAKING_USERS_REPORT = "living_SpeakingUsersReport";
    String LIVING_SPEAKING_MASTER_REPORT = "living_SpeakingMasterReport";
    //The anchor leaves
    String LIVING_LEAVE = "LIVING_LEAVE";
    //Anchor returns
    String LIVING_BACK = "LIVING_BACK";
    //Anchor quit
    String QUIT_SCENE = "QUIT_SCENE";
    String LIVE_END = "LIVE_END";
    //End call
    String END_CALL = "endcall";
    //end microphone
    String END_MICROPHONE = "endmicrophone";
    String GIFT_MULTI_END = "GIFT_MULTI_END";
    //Video verification
    String VIDEO_VERIFY = "video_verify";
    String STREAM_START = "streamstart";
    /**
     * Although the name says interactive, the parser deserializes this cmd into LiveKickOutMsg.
     */
    String LIVE_INTERACTIVE = "LIVE_INTERACTIVE";
    String LIVE_NOTICE = "live_notice";
    /**
     * Handled together with TEXT, so both become CommonTextMsg.
     */
    String CUSTOM_BOX = "CUSTOM_BOX";
    String UPDATE_SESSION_DATA = "UPDATE_SESSION_DATA";
    String UPDATE_EX = "UPDATE_EX";
    String AUTO_DISCONNECT = "auto_disconnect";
    String REMIND_MSG = "REMIND_MSG";
    String ROOM_ABNORMAL_OUT = "room_abnormal_out";
    String ROOM_ADMIN_OUT = "room_admin_out";
    String CHATROOM_TOP = "chatroom_top";
    String REFRESH_PARTY = "refresh_party";
    String INVITE_VIDEO_VERIFY = "invite_videoverify";
    //Chat room quit
    String CHATROOM_QUIT = "CHATROOM_QUIT";
    //Video chat room invitation
    String VIDEO_JOINROOM_INVITE = "video_joinroom_invite";
    String SCREEN_MASK_ON = "SCREENMASKON";
    String SCREEN_MASK_OFF = "SCREENMASKOFF";
    String SET_SHOT_INTERVAL = "SETSHOTINTERVAL";
    //Audio chat room invitation
    String AUDIO_JOINROOM_INVITE = "audio_joinroom_invite";
    /**
     * SEND_CARD becomes User_Card, while SEND_CARD_NO_GUARD becomes SendCardMsg; the similar names
     * map to different classes.
     */
    String SEND_CARD = "send_card";

    String USER_TASK_JUMP_HTML = "user_task_jump_html";
    String PAYMENT = "payment";
    String PAYMENT_VIP = "payment_vip";
    String AUTO_SHUTDOWN = "AUTO_SHUTDOWN";
    String LIVE_DICE = "LIVE_DICE";
    String CHAT_INVITER = "chatinviter";
    String UPDATE_GUARD_SCORE = "updateguardscore";
    String GUARD = "guard";
    String LOCATION_LOCK = "location_lock";
    String VIDEO_TEXT = "videotext";
    String VIDEO_PUSH = "VideoPush";
    String CHAT_CTRL = "chatctrl";
    String SWITCH = "switch";
    String USER_BLOG = "userblog";
    String GUESS_SETTING = "guess_setting";
    String TASK_AD = "TaskAd";
    String TOOLTIP_DOT = "TOOLTIP_DOT";
    String FULLSCREEN = "FULLSCREEN";
    /**
     * TOOLTIP_TEXT and TOOLTIP_CLEAN both deserialize into TooltipText.
     */
    String TOOLTIP_TEXT = "TOOLTIP_TEXT";
    String TOOLTIP_CLEAN = "TOOLTIP_CLEAN";
    String FAST_VIDEO_AGREE = "fast_video_agree";
    String SEND_CARD_NO_GUARD = "SendCardNoGuard";
    String REDPACKET_NORMAL = "redpacket_normal";
    String GIFT_WINNING = "GIFT_WINNING";
    //Barrage, including general and gift two kinds
    String DANMU_GIFT = "DANMU_GIFT";
    /**
     * DANMU_GENERAL and DANMU_GIFT share one branch; the parser sets BarrageInfo.isGift to false
     * for this value.
     */
    String DANMU_GENERAL = "DANMU_GENERAL";
    String FIRST_PAY_SUCCESS = "firstPaySuccess";
    //club
    String UPDATE_NOTICE = "update_notice";
    String CLUB_REFRESH_LINK = "club_refresh_link";
    String CONNECT_ASK = "CONNECT_ASK";
    String DEAL_CONNECT_ASK = "DEAL_CONNECT_ASK";
    String ENTER_SCENE = "ENTER_SCENE";
    String NEW_AUDIT = "new_audit";
    String END_CAMERA = "endcamera";
    String UPDATE_MENU = "update_menu";
}
