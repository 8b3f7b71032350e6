/*
 * Drives EditInfoActivity and EditMainActivity under Robolectric for the user that
 * SignedInTestBase signs in. Each change is checked both on screen and in StubServer's record of
 * that user. Private helpers stand in for the user and the system: pickDate answers the latest
 * date dialog, chooseAlbum taps the album row, answerPermissions replies to the permission request
 * intent, and receive hands a finished editor's result back to the screen that started it. Editors
 * are built from the exact intent the parent started, so their extras carry over. Steps that post
 * work idle the main looper before assertions run.
 */
package com.draletro.rc.ui.activity;

import static cn.draletro.rc.TestSupport.await;
import static cn.draletro.rc.TestSupport.awaitToast;
import static cn.draletro.rc.TestSupport.call;
import static cn.draletro.rc.TestSupport.click;
import static cn.draletro.rc.TestSupport.picked;
import static cn.draletro.rc.TestSupport.string;
import static cn.draletro.rc.TestSupport.tempFile;
import static cn.draletro.rc.TestSupport.text;
import static cn.draletro.rc.TestSupport.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.draletro.rc.R;
import cn.draletro.rc.stub.ProfileEndpoints;
import cn.draletro.rc.stub.StubServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draletro.rc.dialog.SelectPhotoDialog;
import com.draletro.rc.module.mine.recordvideo.VideoRecordActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.feature.widget.HobbyTagItem;
import app.data.source.api.UserApi;
import app.data.source.local.entity.LoginResult;
import app.data.source.local.session.SessionManager;
import app.model.api.service.AuthApi;

/**
 * The two profile editors (EditInfoActivity, EditMainActivity) against the stub server: birthday,
 * avatar upload, and the editors they open, with their results joined back.
 */
@RunWith(RobolectricTestRunner.class)
public class EditScreensTest extends SignedInTestBase {

    /**
     * Sets the latest dialog, which must be a DatePickerDialog, and confirms it. The month is
     * 1-based here and lowered by one because DatePickerDialog counts months from 0. So
     * pickDate(1995, 6, 15) becomes updateDate(1995, 5, 15), and the screen is expected to show
     * 1995-6-15.
     */
    private static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Taps the album row of every SelectPhotoDialog fragment on screen. The looper is idled after
     * the loop so that whatever the tap posts, whether a permission request or the picker start,
     * has run before the caller checks.
     */
    private static void chooseAlbum(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectPhotoDialog) {
                // getView() is used without a null check, so the dialog must already be attached
                // with its view created.
                fragment.getView().findViewById(R.id.rl_dialog_album).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drains the started activities; the last one with this action, or null. */
    private static Intent started(Activity activity, String action) {
        Intent found = null;
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Every intent is consumed, matching or not. After a call the queue is empty, so later
            // checks see only activities started afterwards.
            found = action.equals(intent.getAction()) ? intent : found;
        }
        return found;
    }

    /**
     * Besides answering, this empties the started-activity queue as a side effect.
     */
    private static boolean pickerStarted(Activity activity) {
        return started(activity, Intent.ACTION_GET_CONTENT) != null;
    }

    /** The user's answer in the system's permission screen. */
    private static void answerPermissions(Activity activity, int... results) {
        // Takes the permission request intent the activity started; if none was started, asked is
        // null and the next line throws.
        Intent asked = started(activity, "android.content.pm.action.REQUEST_PERMISSIONS");
        // Replies as the system screen would. The asked names are echoed back, and results pair
        // with them by position: 0 for granted and -1 for denied. So (0, -1) grants the first
        // permission and denies the second.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives activity the result code and intent that finished set, as if finished had just closed.
     * It then idles so the result handler runs, and returns that intent for the caller to inspect.
     */
    private static Intent receive(Activity activity, Intent started, Activity finished) {
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(activity).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return shadow.getResultIntent();
    }

    @Test
    public void editInfoShowsProfileAndChangesBirthday() {
        // Writes go to the server first, and fetchLoginResult then refreshes the stored user, so
        // the screen built next shows the new birthday.
        call(UserApi.updateBirthday("1990-1-2"));
        call(UserApi.fetchLoginResult(userId));
        EditInfoActivity activity = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        assertEquals("1990-1-2", text(activity, R.id.birthday_text));
        // The constellation row follows the stored birthday; the reopen test later expects a
        // different sign for 1995-6-15.
        assertEquals("摩羯座", text(activity, R.id.conste_text));
        assertEquals("已认证", text(activity, R.id.phone_un_text));
        assertEquals("未认证", text(activity, R.id.real_name_un_text));
        assertEquals("未设置", text(activity, R.id.sign_text));
        // With no basic info set this placeholder stays visible; editorResultsShowOnEditInfo
        // checks that it hides once a row exists.
        assertEquals(View.VISIBLE, activity.basic_info_text.getVisibility());

        click(activity, R.id.birthday_layout);
        pickDate(1995, 6, 15);
        awaitToast(string(R.string.update_success));
        assertEquals("1995-6-15", text(activity, R.id.birthday_text));
        assertEquals("1995-6-15", StubServer.user(phone).birthday);

        click(activity, R.id.birthday_layout);
        // A date in the future is not accepted: the failure toast appears, and both the screen and
        // the server keep the earlier 1995-6-15.
        pickDate(2999, 1, 1);
        awaitToast(string(R.string.update_failed));
        assertEquals("1995-6-15", text(activity, R.id.birthday_text));
        assertEquals("1995-6-15", StubServer.user(phone).birthday);
    }

    /**
     * Builds a fresh EditInfoActivity each time, so every assertion reads what the screen loads at
     * creation.
     */
    private static EditInfoActivity reopen() {
        return Robolectric.buildActivity(EditInfoActivity.class).setup().get();
    }

    @Test
    public void editInfoReopenedShowsWhatEachWriteLeftOnTheServer() throws Exception {
        // One uploaded file serves as both ID-card photos and as the album photo and avatar below.
        File photo = tempFile("photo-bytes".getBytes());
        String url = call(UserApi.uploadImage(photo.getPath()));
        // The code sent here is read back from the stub with lastCode and passed straight into
        // bindIdCard.
        call(UserApi.sendVerifyCode(3, phone));
        call(AuthApi.bindIdCard("李四", "110105194912310021", url, url, phone, StubServer.lastCode(phone), "lisi@example.com"));
        assertEquals("审核中", text(reopen(), R.id.real_name_un_text));
        call(UserApi.setAlbumPhotos("[{\"type\":\"1\",\"src\":\"" + url + "\"}]"));
        assertEquals(2, reopen().rv_photo.getAdapter().getItemCount());
        call(UserApi.updateBirthday("1995-6-15"));
        assertEquals("双子座", text(reopen(), R.id.conste_text));
        call(AuthApi.uploadAuthVideo(photo));
        assertEquals("审核中", text(reopen(), R.id.zhen_ren_un_text));
        call(UserApi.updateAvatar(url));
        // The avatar is checked on the stored current user, not on a reopened screen.
        assertEquals(url, UserApi.getCurrentUser().realmGet$avatar());
    }

    @Test
    public void uploadAvatarThenItIsUnderReview() throws Exception {
        // Storage is granted up front so the album choice starts the picker at once;
        // avatarPickerWaitsForStoragePermission covers the ungranted path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditInfoActivity activity = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        click(activity, R.id.head_layout);
        chooseAlbum(activity);
        // The for-result entry is used because the picked image comes back through receiveResult
        // on that same intent.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        // The picked bytes must reach the server unchanged, and the avatar status becomes 2, with
        // cb_iv shown.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked("photo-bytes".getBytes()));
        awaitToast(string(R.string.upload_image_success));
        assertEquals(View.VISIBLE, activity.cb_iv.getVisibility());
        StubServer.User user = StubServer.user(phone);
        assertArrayEquals("photo-bytes".getBytes(), ProfileEndpoints.file(user.avatar));
        assertEquals("2", user.profile.avatarStatus);

        // Drains the queue so the check after the second tap sees only what that tap starts.
        pickerStarted(activity);
        click(activity, R.id.head_layout);
        // While the avatar is under review, tapping the row shows a refusal toast and opens no
        // picker.
        assertEquals("头像审核通过后，才可以重新上传头像", ShadowToast.getTextOfLatestToast());
        assertFalse(pickerStarted(activity));
    }

    @Test
    public void avatarPickerWaitsForStoragePermission() {
        // Nothing is granted in this test, so choosing the album must ask for both storage
        // permissions first, in this order.
        EditMainActivity activity = Robolectric.buildActivity(EditMainActivity.class).setup().get();
        click(activity, R.id.ll_photo);
        chooseAlbum(activity);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // Read granted but write denied still blocks the picker and shows
        // local_upload_head_target.
        answerPermissions(activity, 0, -1);
        assertEquals(string(R.string.local_upload_head_target), ShadowToast.getTextOfLatestToast());
        assertFalse(pickerStarted(activity));

        click(activity, R.id.ll_photo);
        chooseAlbum(activity);
        // The second attempt asks again; with both permissions granted the picker starts.
        answerPermissions(activity, 0, 0);
        assertTrue(pickerStarted(activity));
    }

    @Test
    public void editMainShowsProfileAndChangesBirthday() {
        // Both writes happen before the screen is built, and no fetchLoginResult follows, yet the
        // screen must show them.
        call(UserApi.updateNickname("小雨"));
        call(UserApi.updateBirthday("1992-3-4"));
        EditMainActivity activity = Robolectric.buildActivity(EditMainActivity.class).setup().get();
        assertEquals("小雨", text(activity, R.id.tv_nickname));
        assertEquals("1992-3-4", text(activity, R.id.tv_birthday));

        click(activity, R.id.ll_birthday);
        pickDate(1993, 12, 25);
        awaitToast(string(R.string.update_success));
        assertEquals("1993-12-25", text(activity, R.id.tv_birthday));
        assertEquals("1993-12-25", StubServer.user(phone).birthday);

        click(activity, R.id.ll_nickname);
        // Only the start is checked here; the nickname editor itself is covered by
        // ProfileEditTest.
        assertEquals(NickNameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editorResultsShowOnEditInfo() {
        EditInfoActivity activity = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        // The basic-info row starts EditInformationActivity for a result with request code 200,
        // which receive answers later.
        click(activity, R.id.basic_info_layout);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        EditInformationActivity info = Robolectric.buildActivity(EditInformationActivity.class, started.intent).setup().get();
        click(info, R.id.study_layout);
        // The item index is the one the list assertion below expects to appear as 学历：本科. The save
        // must finish before the result is handed back.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        awaitToast(string(R.string.update_success));
        receive(activity, started.intent, info);
        assertEquals(View.GONE, activity.basic_info_text.getVisibility());
        assertEquals(Arrays.asList("学历：本科"), ((BaseQuickAdapter) activity.rv_info.getAdapter()).getData());

        click(activity, R.id.sign_layout);
        started = shadowOf(activity).getNextStartedActivityForResult();
        // The signature row marks its intent with jump_tag sign.
        assertEquals("sign", started.intent.getStringExtra("jump_tag"));
        SignatureActivity sign = Robolectric.buildActivity(SignatureActivity.class, started.intent).setup().get();
        type(sign, R.id.et_signature, "你好");
        click(sign, R.id.tv_title_right);
        await(sign::isFinishing);
        // Submitting puts the signature under review on the server (status 2). Afterwards the
        // screen shows sign_status with empty sign text, and another tap starts nothing.
        assertEquals("2", StubServer.user(phone).profile.signatureStatus);
        receive(activity, started.intent, sign);
        assertEquals(View.VISIBLE, activity.sign_status.getVisibility());
        assertEquals("", text(activity, R.id.sign_text));
        click(activity, R.id.sign_layout);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void editInfoOpensWithNoStoredUser() {
        // With the session cleared there is no stored user. The screen must still open, and taps
        // on rows that need the user start no activity.
        SessionManager.getInstance().clear();
        EditInfoActivity activity = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        click(activity, R.id.sign_layout);
        click(activity, R.id.phone_layout);
        click(activity, R.id.head_layout);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void signatureRowOpensTheEditorWhileTheStatusIsUnset() {
        LoginResult user = UserApi.getCurrentUser();
        // A null signature status is saved to the session; the screen treats it as unset, shows
        // 未设置 and still opens SignatureActivity.
        user.signature_status = null;
        SessionManager.getInstance().saveUser(user, null);
        EditInfoActivity activity = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        assertEquals("未设置", text(activity, R.id.sign_text));
        click(activity, R.id.sign_layout);
        assertEquals(SignatureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Toggles the first view whose text contains each tag. That view must be a CheckBox. Toggling
     * an already ticked box unticks it, and a tag with no match throws on found.get(0).
     */
    private static void tick(Activity activity, String... tags) {
        for (String tag : tags) {
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, tag, View.FIND_VIEWS_WITH_TEXT);
            ((CheckBox) found.get(0)).toggle();
        }
    }

    @Test
    public void hobbiesAndTagsChosenShowOnEditInfo() {
        EditInfoActivity activity = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        // hobby_unset_text shows while no hobbies are chosen.
        assertEquals(View.VISIBLE, activity.hobby_unset_text.getVisibility());
        click(activity, R.id.interest_layout);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        HobbySetActivity hobby = Robolectric.buildActivity(HobbySetActivity.class, started.intent).setup().get();
        // The two tags are stored by group on the server: the movement list holds only 游泳.
        tick(hobby, "游泳", "火锅");
        click(hobby, R.id.tv_title_right);
        await(hobby::isFinishing);
        receive(activity, started.intent, hobby);
        assertEquals(View.GONE, activity.hobby_unset_text.getVisibility());
        List<HobbyTagItem> shown = ((BaseQuickAdapter) activity.rv_hobby.getAdapter()).getData();
        assertEquals("游泳", shown.get(0).text);
        assertEquals("火锅", shown.get(1).text);
        assertEquals(Arrays.asList("游泳"), StubServer.user(phone).profile.hobbies.get("movement"));

        click(activity, R.id.character_layout);
        started = shadowOf(activity).getNextStartedActivityForResult();
        ChooseTagActivity choose = Robolectric.buildActivity(ChooseTagActivity.class, started.intent).setup().get();
        // Six tags are one too many: submit shows choose_tag_count and the screen stays open.
        // Unticking 体贴 leaves five, which are accepted.
        tick(choose, "温柔", "幽默", "开朗", "文艺", "体贴", "阳光");
        click(choose, R.id.tv_title_right);
        assertEquals(string(R.string.choose_tag_count), ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
        tick(choose, "体贴");
        click(choose, R.id.tv_title_right);
        await(choose::isFinishing);
        // The result's data extra is the five tags joined with commas, and the same list fills
        // rv_xq.
        assertEquals("温柔,幽默,开朗,文艺,阳光", receive(activity, started.intent, choose).getStringExtra("data"));
        assertEquals(Arrays.asList("温柔", "幽默", "开朗", "文艺", "阳光"), ((BaseQuickAdapter) activity.rv_xq.getAdapter()).getData());
        assertEquals(View.GONE, activity.character_un_set_text.getVisibility());
        assertEquals(5, StubServer.user(phone).profile.hobbies.get("personal").size());
    }

    @Test
    public void videoAvatarRowAndPhotoStripOpenTheirScreens() {
        // Camera and microphone are granted so the video row starts VideoRecordActivity directly,
        // tagged with jump_tag 202.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        EditInfoActivity activity = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        assertEquals("上传视频头像", text(activity, R.id.cb_tv));
        click(activity, R.id.xxsp_line);
        Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(202, record.getIntExtra("jump_tag", 0));

        // With no album photos, the first strip item opens the album screen with an empty JSON
        // list and user_cae set.
        activity.rv_photo.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals("[]", album.getStringExtra("album_photo"));
        assertTrue(album.getBooleanExtra("user_cae", false));
    }
}
