/*
 * Feeds one GlobalAnimView each kind of room message it overlays: a barrage, a team-join notice, a
 * plain gift, a gift with a special zip, and a prize message. It checks the content or visibility
 * of each overlay. After ten seconds of looper time, every overlay must have cleared itself.
 */
package com.draletro.apppublicmodule.anim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draletro.apppublicmodule.R;
import com.draletro.apppublicmodule.msg.custommsg.BarrageMsg;
import com.draletro.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.draletro.apppublicmodule.msg.custommsg.GiftPrizeMsg;
import com.draletro.apppublicmodule.msg.custommsg.TeamJoinMsg;
import com.rabbit.modellib.data.model.BarrageInfo;
import com.rabbit.modellib.data.model.MsgUserInfo;
import com.rabbit.modellib.data.model.gift.GiftInMsg;

import app.live.module.core.model.room.ChatUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GlobalAnimViewTest {

    /**
     * A gift from 小鹿 to 星星 with a count of 3. A null special_zip leads to the common gift view,
     * and a URL leads to the effect view.
     */
    private static GiftChatMsg gift(String name, String zip) {
        GiftChatMsg msg = new GiftChatMsg();
        msg.msgUserInfo = new MsgUserInfo();
        msg.msgUserInfo.nickname = "小鹿";
        msg.toUserInfo = new MsgUserInfo();
        msg.toUserInfo.nickname = "星星";
        msg.number = 3;
        msg.gift = new GiftInMsg();
        msg.gift.name = name;
        msg.gift.special_zip = zip;
        return msg;
    }

    @Test
    public void roomMessagesReachTheirOverlays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalAnimView view = new GlobalAnimView(activity);
        activity.setContentView(view);

        BarrageMsg barrage = new BarrageMsg("DANMU_GENERAL");
        barrage.barrage = new BarrageInfo();
        barrage.barrage.title = "公告";
        // The subtitle holds HTML tags, and the expected text has them stripped, so the view
        // renders it as HTML rather than raw.
        barrage.barrage.subtitle = "<b>欢迎</b>来到直播间";
        view.dispatchCustomMsg(barrage);
        View item = view.barrageView.getChildAt(0);
        assertEquals("公告", ((TextView) item.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("欢迎来到直播间", ((TextView) item.findViewById(R.id.tv_desc)).getText().toString());

        TeamJoinMsg join = new TeamJoinMsg();
        join.userinfo = new ChatUserInfo();
        join.userinfo.nickname = "海风";
        // TYPE_CLUB picks the notice wording checked below, 进入俱乐部.
        join.scene_type = JoinRoomAnimView.TYPE_CLUB;
        view.showTeamJoin(join);
        View notice = view.joinRoomAnimView.getChildAt(0);
        assertEquals("进入俱乐部", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());

        view.showGiftChat(gift("玫瑰", null));
        assertEquals(View.VISIBLE, view.v_common.getVisibility());
        view.showGiftChat(gift("火箭", "https://cdn.example/rocket.zip"));
        assertEquals(View.VISIBLE, view.effectGiftAnimView.getVisibility());

        GiftPrizeMsg prize = new GiftPrizeMsg();
        prize.from = "恭喜小鹿获得500倍大奖";
        // The prize message's from text comes out as a toast.
        view.dispatchCustomMsg(prize);
        assertEquals("恭喜小鹿获得500倍大奖", ShadowToast.getTextOfLatestToast());

        // idleFor advances the looper clock by 10 s and runs every delayed hide and removal posted
        // so far. By then all four overlays must be empty or gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, view.barrageView.getChildCount());
        assertEquals(0, view.joinRoomAnimView.getChildCount());
        assertEquals(View.GONE, view.v_common.getVisibility());
        assertEquals(View.GONE, view.effectGiftAnimView.getVisibility());
    }
}
