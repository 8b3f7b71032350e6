/*
 * Runs BindPhoneActivity, NameAuthActivity, IDCardBindActivity and VideoNameAuthActivity for the
 * signed-in user, answering pickers, the camera and permission prompts through shadows. Afterwards
 * it reads what VerifyEndpoints and ProfileEndpoints received. Photos are fed in as small byte
 * arrays so the stored bytes can be compared exactly with what was picked. The helpers at the end
 * tap a photo slot and answer the album or camera request. settle idles the looper after every
 * test so that posted work finishes before teardown.
 */
package com.draletro.rc.ui.activity;

import static cn.draletro.rc.TestSupport.await;
import static cn.draletro.rc.TestSupport.awaitToast;
import static cn.draletro.rc.TestSupport.click;
import static cn.draletro.rc.TestSupport.idle;
import static cn.draletro.rc.TestSupport.newPhone;
import static cn.draletro.rc.TestSupport.picked;
import static cn.draletro.rc.TestSupport.string;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import cn.draletro.rc.stub.ProfileEndpoints;
import cn.draletro.rc.stub.StubServer;
import cn.draletro.rc.stub.VerifyEndpoints;

import com.draletro.baselibs.utils.PropertiesUtil;
import com.draletro.rc.R;
import com.draletro.rc.dialog.SelectPhotoDialog;
import com.draletro.rc.module.mine.recordvideo.VideoAuthPlayActivity;
import com.draletro.rc.module.mine.recordvideo.VideoRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.data.source.local.session.SessionManager;

/**
 * Phone binding, real-name, ID-card and real-person video verification as a user runs them
 * against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyScreensTest extends SignedInTestBase {

    /**
     * The number bound here is new to the server. Afterwards the stub's user for that number
     * carries this test user's id, so the number is attached to the signed-in account.
     */
    @Test
    public void bindsAPhoneWithTheSentCode() {
        ActivityController<BindPhoneActivity> controller = Robolectric.buildActivity(BindPhoneActivity.class).setup();
        BindPhoneActivity activity = controller.get();
        String phone = newPhone();
        activity.et_phone.setText(phone);
        click(activity.tv_send_code);
        awaitToast(string(R.string.send_success));
        // Sending starts a countdown on the send button.
        assertTrue(activity.tv_send_code.getText().toString().endsWith("秒后重发"));
        // The code is read from the stub's record of the last code sent to this number.
        activity.et_vert_code.setText(StubServer.lastCode(phone));
        click(activity.bind_text);
        awaitToast("绑定成功");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("bind_phone", shadowOf(activity).getResultIntent().getStringExtra("tag"));
        assertEquals(userId, StubServer.user(phone).userid);
        controller.destroy();
    }

    @Test
    public void phoneBindingRefusesBadInputAndAWrongCode() {
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // A seven-digit number is refused locally before any code is sent.
        activity.et_phone.setText("1380000");
        click(activity.tv_send_code);
        assertEquals(string(R.string.input_correct_phone_please), ShadowToast.getTextOfLatestToast());
        String phone = newPhone();
        activity.et_phone.setText(phone);
        // Binding with an empty code is refused locally too.
        click(activity.bind_text);
        assertEquals(string(R.string.input_correct_verifycode_please), ShadowToast.getTextOfLatestToast());
        click(activity.tv_send_code);
        awaitToast(string(R.string.send_success));
        // A code that is not the one sent gets 验证码错误. The screen stays open and no user exists for
        // that number.
        activity.et_vert_code.setText("x" + StubServer.lastCode(phone));
        click(activity.bind_text);
        awaitToast("验证码错误");
        assertTrue(!activity.isFinishing());
        assertNull(StubServer.user(phone));
    }

    @Test
    public void sendsTheRealNameWithBothIdCardPhotos() throws Exception {
        // Storage is granted so the album and camera choices start their intents directly.
        grantStorage();
        NameAuthActivity activity = Robolectric.buildActivity(NameAuthActivity.class).setup().get();
        assertEquals("实名验证", activity.getTitleBar().getTitle().toString());
        // The front comes from the album and the back from the camera, so both photo paths feed
        // the same submit.
        byte[] front = pickFromAlbum(activity, activity.ivPic1, "front");
        byte[] back = takePhoto(activity, activity.ivPic2, "back");
        activity.etName.setText("张三");
        activity.etId.setText("11010519491231002X");
        click(activity.findViewById(R.id.btn_commit));
        awaitToast("实名认证资料提交成功, 请耐心等待审核");
        assertTrue(activity.isFinishing());
        // The stub keeps what was submitted per user id; the photo bytes are compared with what
        // the helpers returned.
        VerifyEndpoints.RealName sent = VerifyEndpoints.realName(userId);
        assertEquals("张三", sent.realname);
        assertEquals("11010519491231002X", sent.idcard);
        assertArrayEquals(front, sent.front);
        assertArrayEquals(back, sent.back);
    }

    @Test
    public void realNameChecksEachFieldInTurnAndTheServerChecksTheNumber() throws Exception {
        grantStorage();
        NameAuthActivity activity = Robolectric.buildActivity(NameAuthActivity.class).setup().get();
        View commit = activity.findViewById(R.id.btn_commit);
        click(commit);
        assertEquals("请填写姓名！", ShadowToast.getTextOfLatestToast());
        activity.etName.setText("张三");
        click(commit);
        assertEquals("请填写身份证号码！", ShadowToast.getTextOfLatestToast());
        // A value of 1234 passes the local check, since the next toast is about the photo, and
        // only the server refuses its format; nothing is stored.
        activity.etId.setText("1234");
        click(commit);
        assertEquals("请选择身份证正面图片！", ShadowToast.getTextOfLatestToast());
        pickFromAlbum(activity, activity.ivPic1, "front");
        click(commit);
        assertEquals("请选择身份证反面图片！", ShadowToast.getTextOfLatestToast());
        pickFromAlbum(activity, activity.ivPic2, "back");
        click(commit);
        awaitToast("身份证号码格式不正确");
        assertTrue(!activity.isFinishing());
        assertNull(VerifyEndpoints.realName(userId));
    }

    @Test
    public void cameraRefusedShowsWhatItIsFor() {
        // No permission is granted here, so choosing the camera has to ask.
        NameAuthActivity activity = Robolectric.buildActivity(NameAuthActivity.class).setup().get();
        click(activity.ivPic1);
        shadowOf(ShadowDialog.getLatestDialog()).clickOn(R.id.tv_take_photo);
        idle();
        androidx.fragment.app.Fragment asking = activity.getSupportFragmentManager().getFragments().get(0);
        // The answer is delivered straight to the first fragment, taken to be the one asking, with
        // -1 denying the camera.
        asking.onRequestPermissionsResult(3301, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        idle();
        assertEquals(activity.getString(R.string.camera_upload_target), ShadowToast.getTextOfLatestToast());
        // The only activity started is the permission request itself; no capture intent follows
        // the denial.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bindsTheIdCardWithUploadedPhotosPhoneAndAlipay() throws Exception {
        grantStorage();
        IDCardBindActivity activity = Robolectric.buildActivity(IDCardBindActivity.class).setup().get();
        activity.real_name_edit.setText("李四");
        activity.real_number_edit.setText("110105194912310021");
        // Each picked photo uploads at once behind image_rl_loading, so the test waits for it to
        // hide before touching the slot again.
        pickFromAlbum(activity, activity.id_card_front_layout, "front");
        waitUntilGone(activity.image_rl_loading);
        assertEquals(View.VISIBLE, activity.iv_delete.getVisibility());
        // Deleting the front photo brings back add_front_text, and submitting then stops at the
        // missing front photo.
        click(activity.iv_delete);
        assertEquals(View.VISIBLE, activity.add_front_text.getVisibility());
        click(activity.findViewById(R.id.id_card_bind_text));
        assertEquals("请上传身份证正面照片！", ShadowToast.getTextOfLatestToast());
        // The second front photo has different content, so the check below proves the replacement,
        // not the deleted photo, was sent.
        byte[] front = pickFromAlbum(activity, activity.id_card_front_layout, "front2");
        waitUntilGone(activity.image_rl_loading);
        byte[] back = pickFromAlbum(activity, activity.id_card_opposite_layout, "back");
        waitUntilGone(activity.image_rl_loading);
        activity.et_phone.setText(phone);
        click(activity.tv_send_code);
        awaitToast(string(R.string.send_success));
        activity.et_vert_code.setText(StubServer.lastCode(phone));
        activity.alipay_edit.setText("lisi@example.com");
        click(activity.findViewById(R.id.id_card_bind_text));
        awaitToast("提交成功，请耐心等待审核");
        assertEquals("id_card", shadowOf(activity).getResultIntent().getStringExtra("tag"));
        VerifyEndpoints.RealName sent = VerifyEndpoints.realName(userId);
        assertEquals("lisi@example.com", sent.alipay);
        assertArrayEquals(front, sent.front);
        assertArrayEquals(back, sent.back);
    }

    @Test
    public void sendsTheAvatarThenAVideoRecordedForIt() throws Exception {
        grantStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // On success jump_tag video_name comes back as the result's tag.
        Intent intent = new Intent().putExtra("jump_tag", "video_name");
        VideoNameAuthActivity activity = Robolectric.buildActivity(VideoNameAuthActivity.class, intent).setup().get();
        View commit = activity.findViewById(R.id.btn_commit);
        click(commit);
        // Commit checks the avatar first, then the video.
        assertEquals("请选择您的头像！", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.name_head));
        SelectPhotoDialog dialog = (SelectPhotoDialog) activity.getSupportFragmentManager().getFragments().get(0);
        click(dialog.getView().findViewById(R.id.rl_dialog_album));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The avatar pick uses request code 2775, and the picked bytes later reach the server as
        // the avatar.
        assertEquals(2775, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked("avatar-bytes".getBytes(StandardCharsets.UTF_8)));
        click(commit);
        assertEquals("请选择视频！", ShadowToast.getTextOfLatestToast());

        // record: a tap before the 3 s minimum keeps recording, one after it stops
        click(activity.findViewById(R.id.name_video));
        ShadowActivity.IntentForResult record = shadowOf(activity).getNextStartedActivityForResult();
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class, record.intent).setup().get();
        View capture = recorder.findViewById(R.id.mCapture);
        click(capture);
        // capture becomes selected once recording runs; await covers the delay before it starts.
        await(capture::isSelected);
        click(capture);
        assertEquals("录制时间最短3秒哟", ShadowToast.getTextOfLatestToast());
        // The test waits in real time, 200 ms past the 3 s minimum, before the stopping tap.
        Thread.sleep(3200);
        click(capture);
        await(() -> !capture.isSelected());
        // Advancing the looper by 2 s lets the recorder start VideoAuthPlayActivity, which carries
        // the file in video_path.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent play = shadowOf(recorder).getNextStartedActivity();
        VideoAuthPlayActivity player = Robolectric.buildActivity(VideoAuthPlayActivity.class, play).setup().get();
        click(player.findViewById(R.id.tv_use_video));
        // The file is read before submitting because it is deleted once the upload succeeds.
        String video = play.getStringExtra("video_path");
        byte[] recorded = Files.readAllBytes(new File(video).toPath());
        // The record request is closed as cancelled with no data, yet the submit still sends the
        // recorded file, so the path does not reach the screen through this result.
        shadowOf(activity).receiveResult(record.intent, Activity.RESULT_CANCELED, null);

        click(commit);
        awaitToast("提交资料成功");
        assertEquals("video_name", shadowOf(activity).getResultIntent().getStringExtra("tag"));
        assertTrue(activity.isFinishing());
        assertArrayEquals(recorded, VerifyEndpoints.video(userId));
        assertTrue(!new File(video).exists());
        // The uploaded avatar's address is taken from the session's user and must serve the picked
        // bytes.
        String avatarUrl = SessionManager.getInstance().getUser().userAvatarlist.user_avatar;
        assertArrayEquals("avatar-bytes".getBytes(StandardCharsets.UTF_8), ProfileEndpoints.file(avatarUrl));
    }

    // helpers

    private static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Taps the photo slot, chooses the album and answers with a new file; returns its content.
     */
    private static byte[] pickFromAlbum(Activity activity, View slot, String content) throws Exception {
        // The slot opens a Dialog whose tv_album row starts an ACTION_PICK request. The answer is
        // a picked file with the given content, and idling lets the screen handle it.
        click(slot);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(dialog).clickOn(R.id.tv_album);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked(bytes));
        idle();
        return bytes;
    }

    /**
     * Idles after every test so work the screens posted runs before Robolectric tears down.
     */
    @After
    public void settle() {
        idle();
    }

    /**
     * Taps the photo slot, chooses the camera and writes the photo where the camera app would
     * (the shared cache path "images").
     */
    private static byte[] takePhoto(Activity activity, View slot, String content) throws Exception {
        // The camera is granted here so the choice starts the capture intent without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(slot);
        shadowOf(ShadowDialog.getLatestDialog()).clickOn(R.id.tv_take_photo);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        assertEquals("cn.draletro.rc.fileprovider", output.getAuthority());
        // The Uri's path is joined to the cache dir to find the file the screen reads. The photo
        // is written there, and RESULT_OK carries no data.
        try (OutputStream out = new FileOutputStream(new File(activity.getCacheDir(), output.getPath()))) {
            out.write(bytes);
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        idle();
        return bytes;
    }

    /**
     * Asserting after the wait makes the test fail here if the view is still shown.
     */
    private static void waitUntilGone(View view) {
        await(() -> view.getVisibility() == View.GONE);
        assertEquals(View.GONE, view.getVisibility());
    }
}
