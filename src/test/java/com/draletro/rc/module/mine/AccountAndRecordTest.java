/*
 * Exercises account safety, photo capture, video-avatar upload and media picking against the stub
 * server. Screens are driven by taps, and the screens they would start are never run. Instead the
 * test reads the started intent and feeds a crafted result back with receiveResult, so the screen
 * under test sees the answer a real picker, WeChat step or binding screen would give. Stored picks
 * are checked through the shared preferences key the recorder writes.
 */
package com.draletro.rc.module.mine;

import static cn.draletro.rc.TestSupport.await;
import static cn.draletro.rc.TestSupport.awaitToast;
import static cn.draletro.rc.TestSupport.call;
import static cn.draletro.rc.TestSupport.click;
import static cn.draletro.rc.TestSupport.signIn;
import static cn.draletro.rc.TestSupport.tempFile;
import static cn.draletro.rc.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.draletro.rc.R;
import cn.draletro.rc.stub.MineEndpoints;
import cn.draletro.rc.stub.StubServer;
import cn.draletro.rc.stub.VerifyEndpoints;

import com.draletro.baselibs.utils.PropertiesUtil;
import com.draletro.rc.module.blogs.PostImgDynamicActivity;
import com.draletro.rc.module.login.UpdatePwdActivity;
import com.draletro.rc.module.mine.recordvideo.VideoRecordActivity;
import com.draletro.rc.thirdparty.wx.WXActionActivity;
import com.draletro.rc.web.BrowserActivity;
import com.rabbit.modellib.data.model.WXUserInfo;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.data.source.api.UserApi;

/**
 * Account safety, recording and picking media, driven as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountAndRecordTest {

    @Before
    public void setUp() {
        System.setProperty("api.base", StubServer.start());
    }

    /**
     * Builds the result the WeChat step returns: a user carrying only an openid and a nickname,
     * under the userInfo key.
     */
    private static Intent wxAnswer(String openid, String nickname) {
        WXUserInfo info = new WXUserInfo();
        info.openid = openid;
        info.nickname = nickname;
        return new Intent().putExtra("userInfo", info);
    }

    @Test
    public void accountSafetyShowsMaskedPhoneAndBindsWeChat() {
        StubServer.User user = signIn();
        String userId = user.userid;
        String phone = user.phone;
        AccountSafeActivity activity = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        // Keeps the first three digits and the digits from the eighth on, so 13800138000 is shown
        // as 138****8000.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        // The phone arrives from the server asynchronously, so the text is awaited before it is
        // asserted.
        await(() -> masked.equals(text(activity, R.id.tv_bind_phone)));
        assertEquals(masked, text(activity, R.id.tv_bind_phone));

        click(activity, R.id.ll_wx_bind);
        Intent wx = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXActionActivity.class.getName(), wx.getComponent().getClassName());
        assertEquals(WXActionActivity.ActionType.ACTION_BIND, wx.getIntExtra(WXActionActivity.KEY_ACTION, 0));
        // The openid is built from the first user's id, so the second account below can try to
        // bind the same WeChat.
        shadowOf(activity).receiveResult(wx, Activity.RESULT_OK, wxAnswer("openid-" + userId, "微信小明"));
        await(() -> "微信小明".equals(text(activity, R.id.tv_bind_wx)));
        assertEquals("微信小明", text(activity, R.id.tv_bind_wx));
        assertEquals("微信小明", MineEndpoints.boundWeChat(userId));

        click(activity, R.id.up_password);
        assertEquals(UpdatePwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.write_off);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("注销账号", web.getStringExtra("title"));

        // a phone bound elsewhere shows at once, then the server's masked number again
        click(activity, R.id.ll_phond_bd);
        Intent bind = shadowOf(activity).getNextStartedActivity();
        // The bind screen is opened with jump_tag bind_phone, and the answer sent back carries the
        // same value under the tag key.
        assertEquals("bind_phone", bind.getStringExtra("jump_tag"));
        shadowOf(activity).receiveResult(bind, Activity.RESULT_OK, new Intent().putExtra("tag", "bind_phone"));
        assertEquals("已绑定", text(activity, R.id.tv_bind_phone));
        await(() -> masked.equals(text(activity, R.id.tv_bind_phone)));

        // another account can't take a WeChat that is bound already
        signIn();
        AccountSafeActivity second = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        click(second, R.id.ll_wx_bind);
        Intent again = shadowOf(second).getNextStartedActivity();
        shadowOf(second).receiveResult(again, Activity.RESULT_OK, wxAnswer("openid-" + userId, "别人"));
        awaitToast("该微信已绑定其他账号");
    }

    @Test
    public void takeAPhotoAndHandItBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRecordActivity.class)
                .putExtra("jump_tag", 200).putExtra("type", 1).putExtra("is_blog", true).putExtra("RESULT", true);
        VideoRecordActivity activity = Robolectric.buildActivity(VideoRecordActivity.class, intent).setup().get();
        click(activity, R.id.take_photo);
        // Taking a photo shows a dialog first; advancing the main looper by 1.6 seconds lets the
        // delayed steps run until the preview layout is visible.
        await(() -> ShadowDialog.getLatestDialog() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_preview).getVisibility());
        click(activity, R.id.btn_confirm);
        assertEquals(100, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The stored pick is a path under rc/pic, named by digits, with a .jpg ending.
        assertTrue(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SELECT_PIC, "").matches(".*/rc/pic/\\d+\\.jpg.*"));
    }

    /**
     * Searches a view tree depth first for the first text view whose text equals the given string
     * exactly, and returns null when none matches; this lets a dialog option be tapped by its
     * label.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void uploadTheVideoAvatarForReview() throws Exception {
        String userid = signIn().userid;
        // Fetching the login result first stores the current user locally, which the screen and
        // the final check on video_people_verified both read.
        call(UserApi.fetchLoginResult(userid));
        File video = tempFile(new byte[]{1, 2, 3});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageVideoActivity.class)
                .putExtra("video_path", video.getPath()).putExtra("from_tag", 0);
        ImageVideoActivity activity = Robolectric.buildActivity(ImageVideoActivity.class, intent).setup().get();
        click(activity, R.id.tv_use_video);
        awaitToast("上传成功，请等待审核");
        assertTrue(activity.isFinishing());
        assertArrayEquals(new byte[]{1, 2, 3}, VerifyEndpoints.videoAvatar(userid));
        assertEquals("2", UserApi.getCurrentUser().realmGet$video_people_verified());
    }

    @Test
    public void pickMediaAndHandItOn() {
        // video only: the video picker opens at once and the pick goes to the preview
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRecordActivity.class)
                .putExtra("jump_tag", 202).putExtra("type", 0);
        VideoRecordActivity video = Robolectric.buildActivity(VideoRecordActivity.class, intent).setup().get();
        // With type 0, the video picker starts during setup, with no tap needed.
        Intent pick = shadowOf(video).getNextStartedActivity();
        assertEquals("video/*", pick.getType());
        shadowOf(video).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/v.mp4")));
        Intent preview = shadowOf(video).getNextStartedActivity();
        assertEquals(ImageVideoActivity.class.getName(), preview.getComponent().getClassName());
        // The picked file URI is passed on as a plain path, and the preview is told it came from
        // from_tag 1.
        assertEquals("/sdcard/v.mp4", preview.getStringExtra("video_path"));
        assertEquals(1, preview.getIntExtra("from_tag", 0));

        // both kinds: the album button asks which; picked images are stored and the post screen opens
        intent.putExtra("type", 2);
        VideoRecordActivity both = Robolectric.buildActivity(VideoRecordActivity.class, intent).setup().get();
        click(both, R.id.btn_camera_beauty);
        // The option in the chooser dialog is found by its label text and then clicked.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图片").performClick();
        Intent images = shadowOf(both).getNextStartedActivity();
        assertEquals("image/*", images.getType());
        shadowOf(both).receiveResult(images, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/p.jpg")));
        Intent post = shadowOf(both).getNextStartedActivity();
        assertEquals(PostImgDynamicActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(2, post.getIntExtra("type", -1));
        // The picked image path is written to the shared selection key, and the post screen opens
        // with the type carried over.
        assertTrue(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SELECT_PIC, "").contains("/sdcard/p.jpg"));
    }
}
