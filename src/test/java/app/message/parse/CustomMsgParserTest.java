/*
 * Round-trips custom chat messages through their toJson output and CustomMsgParser.parse. Each
 * test checks that the parser picks the concrete message class from the payload and keeps every
 * field. Most values start from the fully populated GiftChatMsg built by giftChat and are traced
 * into the parsed message and then into a GiftModel. One test starts instead from a GiftMsg built
 * out of a LoginResult and a Gift. The raw-JSON cases all use type 100 and an info object whose
 * cmd chooses between BarrageMsg, CustomCmdMsg and null.
 */
package app.message.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.data.source.local.entity.LoginResult;
import app.live.module.core.model.gift.GiftModel;
import com.draletro.apppublicmodule.msg.custommsg.BarrageMsg;
import com.draletro.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.draletro.apppublicmodule.msg.custommsg.CustomCmdMsg;
import com.draletro.apppublicmodule.msg.custommsg.FromUserinfo;
import com.draletro.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.draletro.apppublicmodule.msg.custommsg.GiftMsg;
import com.model.data.bean.entity.WealthInfo;
import com.rabbit.modellib.data.model.MsgUserInfo;
import com.rabbit.modellib.data.model.gift.Gift;
import com.rabbit.modellib.data.model.gift.GiftInMsg;

import org.junit.Test;

import java.util.Arrays;

public class CustomMsgParserTest {

    /**
     * The avatar is derived from the id, so user 1001 gets an avatar ending in 1001.png, which the
     * GiftModel test expects back.
     */
    private static MsgUserInfo user(String userid, String nickname) {
        MsgUserInfo user = new MsgUserInfo();
        user.userid = userid;
        user.nickname = nickname;
        user.avatar = "https://img.example/" + userid + ".png";
        return user;
    }

    /**
     * Every field gets a distinct value, such as number 3 against multi_amount 2 and two
     * recipients, so a swapped or dropped field fails an assertion.
     */
    private static GiftChatMsg giftChat() {
        GiftChatMsg msg = new GiftChatMsg();
        msg.msgUserInfo = user("1001", "小明");
        msg.toUserInfo = user("1002", "小红");
        msg.to = Arrays.asList("1002", "1003");
        msg.number = 3;
        msg.multi_amount = 2;
        msg.streams_id = "s9";
        msg.gift = new GiftInMsg();
        msg.gift.id = "g7";
        msg.gift.name = "玫瑰";
        msg.gift.src = "https://img.example/rose.png";
        msg.gift.animType = 1;
        return msg;
    }

    @Test
    public void sentGiftChatMsgParsesBackWithItsKeys() {
        String json = giftChat().toJson();
        // The serialized form must use the wire keys from_userinfo and multi_amount; the JSON
        // itself is the failure message.
        assertTrue(json, json.contains("\"from_userinfo\"") && json.contains("\"multi_amount\""));

        BaseCustomMsg parsed = CustomMsgParser.parse(json);

        // assertSame on the class demands exactly GiftChatMsg, not a subclass of it.
        assertSame(GiftChatMsg.class, parsed.getClass());
        GiftChatMsg msg = (GiftChatMsg) parsed;
        // giftChat never sets cmd, so "gift" must come from GiftChatMsg itself or from the parser.
        assertEquals("gift", msg.cmd);
        assertEquals("小明", msg.msgUserInfo.nickname);
        assertEquals("1002", msg.toUserInfo.userid);
        assertEquals(Arrays.asList("1002", "1003"), msg.to);
        assertEquals(2, msg.multi_amount);
        assertEquals("s9", msg.streams_id);
        assertEquals("玫瑰", msg.gift.name);
    }

    @Test
    public void danmuBuildsBarrageFlaggedByCmd() {
        // Both payloads have type 100 and differ only in cmd. DANMU_GIFT yields isGift true
        // without any isGift key. DANMU_GENERAL yields false even though its JSON says true, so
        // the flag follows cmd and not the payload.
        BarrageMsg gift = (BarrageMsg) CustomMsgParser.parse("{\"type\":100,\"info\":{\"cmd\":\"DANMU_GIFT\"}}");
        BarrageMsg general = (BarrageMsg) CustomMsgParser.parse(
                "{\"type\":100,\"info\":{\"cmd\":\"DANMU_GENERAL\",\"isGift\":true}}");

        assertEquals("DANMU_GIFT", gift.cmd);
        assertTrue(gift.barrage.isGift);
        assertEquals("DANMU_GENERAL", general.cmd);
        assertFalse(general.barrage.isGift);
    }

    @Test
    public void bareCommandGivesCustomCmdMsg() {
        // JOIN_CONNECTION maps to CustomCmdMsg itself, not a subclass; the extra roomid key does
        // not change the class.
        BaseCustomMsg msg = CustomMsgParser.parse("{\"type\":100,\"info\":{\"cmd\":\"JOIN_CONNECTION\",\"roomid\":\"5\"}}");

        assertSame(CustomCmdMsg.class, msg.getClass());
        assertEquals("JOIN_CONNECTION", msg.cmd);
    }

    @Test
    public void unknownCmdBadJsonOrNoInfoGiveNull() {
        // Three null cases: a cmd the parser does not map, JSON cut off after info, and a payload
        // with no info object. Each returns null rather than throwing.
        assertNull(CustomMsgParser.parse("{\"type\":100,\"info\":{\"cmd\":\"LIVE_END\"}}"));
        assertNull(CustomMsgParser.parse("{\"type\":100,\"info\":"));
        assertNull(CustomMsgParser.parse("{\"type\":100}"));
    }

    @Test
    public void receivedGiftBecomesGiftModel() {
        // Read before the conversion, so the model's time can be checked as not older than the
        // start of the test.
        long before = System.currentTimeMillis();
        // The message goes through toJson and parse first, so the model reflects what a receiver
        // gets.
        GiftModel model = GiftChatMsg.toGiftModel((GiftChatMsg) CustomMsgParser.parse(giftChat().toJson()));

        assertEquals("1001", model.userId);
        assertEquals("小明", model.nickname);
        assertEquals("https://img.example/1001.png", model.avatar);
        assertEquals("小红", model.toNickname);
        // The recipient list becomes one comma-joined string with no spaces.
        assertEquals("1002,1003", model.to);
        assertEquals(3, model.number);
        assertEquals(2, model.multiAmount);
        assertEquals("g7", model.id);
        assertEquals("玫瑰", model.name);
        assertEquals("https://img.example/rose.png", model.src);
        assertEquals(1, model.animType);
        assertTrue(model.time >= before);
    }

    @Test
    public void giftMsgBuiltFromUserAndGiftArrivesAsGiftChat() {
        // Builds the sending side from a LoginResult and a Gift, then reads it back as the
        // receiving GiftChatMsg.
        LoginResult me = new LoginResult();
        me.userid = "1001";
        me.nickname = "小明";
        me.vip = 1;
        me.tuhao = new WealthInfo();
        me.tuhao.level = 4;
        Gift gift = new Gift();
        gift.id = "g7";
        gift.name = "玫瑰";
        gift.price = 10;
        gift.image = "rose.png";
        GiftMsg sent = new GiftMsg();
        sent.fromUserinfo = FromUserinfo.from(me);
        sent.gift = GiftMsg.Gift.from(gift);
        sent.to = Arrays.asList("1002");

        // FromUserinfo.from copies the tuhao level 4 into wealth, and GiftMsg.Gift.from keeps the
        // price of 10.
        assertEquals(4, sent.fromUserinfo.wealth);
        assertEquals(10, sent.gift.price);
        // A GiftMsg serializes to JSON that the parser reads as a GiftChatMsg. fromUserinfo
        // arrives as msgUserInfo, and the Gift image arrives as src.
        GiftChatMsg received = (GiftChatMsg) CustomMsgParser.parse(sent.toJson());
        assertEquals("1001", received.msgUserInfo.userid);
        assertEquals("小明", received.msgUserInfo.nickname);
        assertEquals("g7", received.gift.id);
        assertEquals("rose.png", received.gift.src);
    }
}
