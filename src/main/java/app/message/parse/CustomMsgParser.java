/*
 * Turns the JSON text of a custom message into a typed BaseCustomMsg subclass. The text is read
 * into a Gson JsonObject, its nested info object is taken, and the info's cmd string is compared
 * in turn against constants from CustomMsgType. The first matching branch deserializes the whole
 * info object into that branch's class, or builds the message by hand for barrage and bare-command
 * types. Every failure along the way is caught, so the caller gets either a message object or null
 * and never an exception from parsing. Adding a message type needs a constant and a new branch
 * here.
 */
package app.message.parse;

import app.message.model.CustomMsgType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.draletro.apppublicmodule.msg.custommsg.AvCountDownMsg;
import com.draletro.apppublicmodule.msg.custommsg.BarrageMsg;
import com.draletro.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.draletro.apppublicmodule.msg.custommsg.ChatctrlMsg;
import com.draletro.apppublicmodule.msg.custommsg.CloseCameraMsg;
import com.draletro.apppublicmodule.msg.custommsg.ClubLinkApplyDealMsg;
import com.draletro.apppublicmodule.msg.custommsg.ClubLinkApplyMsg;
import com.draletro.apppublicmodule.msg.custommsg.ClubNoticeMsg;
import com.draletro.apppublicmodule.msg.custommsg.ClubRefreshLinkMsg;
import com.draletro.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.draletro.apppublicmodule.msg.custommsg.CustomCmdMsg;
import com.draletro.apppublicmodule.msg.custommsg.EndcallMsg;
import com.draletro.apppublicmodule.msg.custommsg.FastAudioInviteMsg;
import com.draletro.apppublicmodule.msg.custommsg.FastVideoInviteMsg;
import com.draletro.apppublicmodule.msg.custommsg.FirstPayMsg;
import com.draletro.apppublicmodule.msg.custommsg.FullScreenMsg;
import com.draletro.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.draletro.apppublicmodule.msg.custommsg.GiftPrizeMsg;
import com.draletro.apppublicmodule.msg.custommsg.GuardMsg;
import com.draletro.apppublicmodule.msg.custommsg.GuessSet;
import com.draletro.apppublicmodule.msg.custommsg.InviterChatMsg;
import com.draletro.apppublicmodule.msg.custommsg.LiveKickOutMsg;
import com.draletro.apppublicmodule.msg.custommsg.LiveLikeMsg;
import com.draletro.apppublicmodule.msg.custommsg.LiveNoticeMsg;
import com.draletro.apppublicmodule.msg.custommsg.LiveTextMsg;
import com.draletro.apppublicmodule.msg.custommsg.MaskVideoCloseMsg;
import com.draletro.apppublicmodule.msg.custommsg.MaskVideoOpenMsg;
import com.draletro.apppublicmodule.msg.custommsg.PaymentMsg;
import com.draletro.apppublicmodule.msg.custommsg.PaymentVIPMsg;
import com.draletro.apppublicmodule.msg.custommsg.PicChatMsg;
import com.draletro.apppublicmodule.msg.custommsg.RedPacketMsg;
import com.draletro.apppublicmodule.msg.custommsg.RichTextMsg;
import com.draletro.apppublicmodule.msg.custommsg.SendBlog;
import com.draletro.apppublicmodule.msg.custommsg.SendCardMsg;
import com.draletro.apppublicmodule.msg.custommsg.SetShotVideoMsg;
import com.draletro.apppublicmodule.msg.custommsg.TaskAdMsg;
import com.draletro.apppublicmodule.msg.custommsg.TaskJumpMsg;
import com.draletro.apppublicmodule.msg.custommsg.TeamJoinMsg;
import com.draletro.apppublicmodule.msg.custommsg.TipsTextMsg;
import com.draletro.apppublicmodule.msg.custommsg.ToolTipsMsg;
import com.draletro.apppublicmodule.msg.custommsg.TooltipText;
import com.draletro.apppublicmodule.msg.custommsg.UpdateExtMsg;
import com.draletro.apppublicmodule.msg.custommsg.UpdateMenuMsg;
import com.draletro.apppublicmodule.msg.custommsg.UpdateguardscoreMsg;
import com.draletro.apppublicmodule.msg.custommsg.User_Card;
import com.draletro.apppublicmodule.msg.custommsg.VideoPushMsg;
import com.draletro.apppublicmodule.msg.custommsg.VideoTextMsg;
import com.draletro.apppublicmodule.msg.custommsg.VideoVerifyMsg;
import com.rabbit.modellib.data.model.BarrageInfo;

/**
 * All work goes through the static parse method; the only state is the shared Gson instance.
 */
public class CustomMsgParser {
    /**
     * Key inside the info object whose string value selects the target class.
     */
    private static final String CMD_KEY = "cmd";
    /**
     * One Gson instance is shared by all calls; Gson instances are thread-safe, so concurrent
     * parse calls can use it together.
     */
    private static Gson gson = new Gson();

    /**
     * Expects text shaped like {"info":{"cmd":"gift",...}}; for that input cmd is "gift" and the
     * result is a GiftChatMsg filled from the info object. Returns null for null or malformed
     * text, for a missing info or cmd, and for a cmd that no branch handles.
     */
    public static BaseCustomMsg parse(String json) {
        // Stays null unless a branch assigns it, which is how an unknown cmd ends up returned as
        // null.
        BaseCustomMsg baseCustomMsg = null;
        try {
            // Gson returns null for null input, which makes the next line throw and the catch
            // return null; malformed JSON throws a syntax exception that the same catch handles.
            JsonObject jobject = gson.fromJson(json, JsonObject.class);
            // Yields null when info is absent and throws when info is not an object; both paths
            // end in the catch.
            JsonObject infoJson = jobject.getAsJsonObject("info");
            // A missing cmd key gives null and throws here; a cmd that is an object or array also
            // throws from getAsString, so cmd is never null past this line.
            String cmd = infoJson.get(CMD_KEY).getAsString();
            // Each comparison puts the constant first, and each cmd value appears in only one
            // branch, so branch order does not change which class is chosen. Matching is
            // case-sensitive: "text" matches nothing and yields null.
            if (CustomMsgType.TEXT.equals(cmd) || CustomMsgType.CUSTOM_BOX.equals(cmd)) {
                // The info object, cmd included, is what gets deserialized; any keys outside info
                // are ignored.
                baseCustomMsg = gson.fromJson(infoJson, CommonTextMsg.class);
            } else if (CustomMsgType.GIFT.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, GiftChatMsg.class);
            } else if (CustomMsgType.PAYMENT.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, PaymentMsg.class);
            } else if (CustomMsgType.USER_TASK_JUMP_HTML.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, TaskJumpMsg.class);
            } else if (CustomMsgType.PAYMENT_VIP.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, PaymentVIPMsg.class);
            } else if (CustomMsgType.END_CALL.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, EndcallMsg.class);
            } else if (CustomMsgType.CHAT_PIC.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, PicChatMsg.class);
            } else if (CustomMsgType.FIRST_PAY_SUCCESS.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, FirstPayMsg.class);
            } else if (CustomMsgType.COUNT_DOWN.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, AvCountDownMsg.class);
            } else if (CustomMsgType.LIVE_NOTICE.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, LiveNoticeMsg.class);
            } else if (CustomMsgType.VIDEO_VERIFY.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, VideoVerifyMsg.class);
            } else if (CustomMsgType.TIPS_TEXT.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, TipsTextMsg.class);
            } else if (CustomMsgType.CHAT_INVITER.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, InviterChatMsg.class);
            } else if (CustomMsgType.CHAT_CTRL.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, ChatctrlMsg.class);
            } else if (CustomMsgType.RICH_TEXT.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, RichTextMsg.class);
            } else if (CustomMsgType.UPDATE_GUARD_SCORE.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, UpdateguardscoreMsg.class);
            } else if (CustomMsgType.GUARD.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, GuardMsg.class);
            } else if (CustomMsgType.VIDEO_TEXT.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, VideoTextMsg.class);
            } else if (CustomMsgType.TASK_AD.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, TaskAdMsg.class);
            } else if (CustomMsgType.SEND_CARD_NO_GUARD.equals(cmd)) {
                // SEND_CARD_NO_GUARD maps to SendCardMsg, while SEND_CARD further down maps to
                // User_Card.
                baseCustomMsg = gson.fromJson(infoJson, SendCardMsg.class);
            } else if (CustomMsgType.REDPACKET_NORMAL.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, RedPacketMsg.class);
            } else if (CustomMsgType.GIFT_WINNING.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, GiftPrizeMsg.class);
            } else if (CustomMsgType.DANMU_GIFT.equals(cmd) || CustomMsgType.DANMU_GENERAL.equals(cmd)) {
                // Barrage fields are not read into BarrageMsg itself; the wrapper is built with
                // the cmd, and the info JSON fills its barrage field.
                BarrageMsg barrageMsg = new BarrageMsg(cmd);
                // infoJson is non-null at this point, so Gson returns an object here and the next
                // line can set a field on it.
                barrageMsg.barrage = gson.fromJson(infoJson, BarrageInfo.class);
                // Set after deserializing, so it overrides any isGift value in the JSON:
                // DANMU_GIFT gives true, DANMU_GENERAL gives false.
                barrageMsg.barrage.isGift = CustomMsgType.DANMU_GIFT.equals(cmd);
                baseCustomMsg = barrageMsg;
            }else if (CustomMsgType.UPDATE_EX.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, UpdateExtMsg.class);
            }else if (CustomMsgType.CHATROOM_JOIN.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, TeamJoinMsg.class);
            }else if (CustomMsgType.LIVING_LIKE.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, LiveLikeMsg.class);
            }else if (CustomMsgType.LIVE_TEXT.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, LiveTextMsg.class);
            }else if (CustomMsgType.LIVE_INTERACTIVE.equals(cmd)){
                // LIVE_INTERACTIVE deserializes into LiveKickOutMsg, so the cmd name does not
                // match the class name.
                baseCustomMsg = gson.fromJson(infoJson, LiveKickOutMsg.class);
            }else if (CustomMsgType.FULLSCREEN.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, FullScreenMsg.class);
            }else if (CustomMsgType.TOOLTIP_DOT.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, ToolTipsMsg.class);
            }else if (CustomMsgType.UPDATE_NOTICE.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, ClubNoticeMsg.class);
            }else if (CustomMsgType.CLUB_REFRESH_LINK.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, ClubRefreshLinkMsg.class);
            }else if (CustomMsgType.CONNECT_ASK.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, ClubLinkApplyMsg.class);
            }else if (CustomMsgType.DEAL_CONNECT_ASK.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, ClubLinkApplyDealMsg.class);
            }else if (CustomMsgType.JOIN_CONNECTION.equals(cmd) || CustomMsgType.LIVING_RECONNECT.equals(cmd) || CustomMsgType.NEW_AUDIT.equals(cmd)) {
                // Only the cmd string is carried; no fields from info are read for these three
                // commands.
                baseCustomMsg = new CustomCmdMsg(cmd);
            }else if (CustomMsgType.END_CAMERA.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, CloseCameraMsg.class);
            }else if (CustomMsgType.VIDEO_JOINROOM_INVITE.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, FastVideoInviteMsg.class);
            }else if (CustomMsgType.AUDIO_JOINROOM_INVITE.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, FastAudioInviteMsg.class);
            }else if (CustomMsgType.SCREEN_MASK_ON.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, MaskVideoOpenMsg.class);
            }else if (CustomMsgType.SCREEN_MASK_OFF.equals(cmd)){
                baseCustomMsg = gson.fromJson(infoJson, MaskVideoCloseMsg.class);
            } else if (CustomMsgType.SET_SHOT_INTERVAL.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, SetShotVideoMsg.class);
            } else if (CustomMsgType.TOOLTIP_TEXT.equals(cmd)) {
                // TOOLTIP_TEXT and TOOLTIP_CLEAN both produce TooltipText, so the result's class
                // alone does not tell the two cmd values apart.
                baseCustomMsg = gson.fromJson(infoJson, TooltipText.class);
            } else if (CustomMsgType.TOOLTIP_CLEAN.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, TooltipText.class);
            } else if (CustomMsgType.USER_BLOG.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, SendBlog.class);
            } else if (CustomMsgType.GUESS_SETTING.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, GuessSet.class);
            } else if (CustomMsgType.SEND_CARD.equals(cmd)) {
                // Plain SEND_CARD becomes User_Card, unlike SEND_CARD_NO_GUARD above.
                baseCustomMsg = gson.fromJson(infoJson, User_Card.class);
            } else if (CustomMsgType.VIDEO_PUSH.equals(cmd)) {
                baseCustomMsg = gson.fromJson(infoJson, VideoPushMsg.class);
            } else if (CustomMsgType.UPDATE_MENU.equals(cmd)) {
                // A cmd that reaches past this last branch leaves the result null with no
                // exception and nothing printed.
                baseCustomMsg = gson.fromJson(infoJson, UpdateMenuMsg.class);
            }
        } catch (Exception e) {
            // Any failure, whether bad JSON, a missing info or cmd, or a field type mismatch
            // during deserialization, is printed and swallowed, so parse never throws to its
            // caller.
            e.printStackTrace();
        }
        // Null here means either a failed parse or an unhandled cmd; the return value alone does
        // not say which.
        return baseCustomMsg;
    }
}
