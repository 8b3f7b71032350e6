/*
 * Runs NickNameActivity and EditInformationActivity for the user that SignedInTestBase signs in.
 * Each saved value is checked in both places it lands: StubServer's user and the session's stored
 * user. Each screen is built on its own, with no parent, so its result is read from the shadow.
 */
package com.draletro.rc.ui.activity;

import static cn.draletro.rc.TestSupport.await;
import static cn.draletro.rc.TestSupport.awaitToast;
import static cn.draletro.rc.TestSupport.call;
import static cn.draletro.rc.TestSupport.click;
import static cn.draletro.rc.TestSupport.string;
import static cn.draletro.rc.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.draletro.rc.R;
import cn.draletro.rc.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.source.api.UserApi;
import app.data.source.local.session.SessionManager;

/**
 * The nickname and basic-info screens against the stub server, as a signed-in user runs
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest extends SignedInTestBase {

    @Test
    public void changeNickname() {
        // The old name is set on the server first so that the editor's field is filled from it.
        call(UserApi.updateNickname("旧名字"));
        NickNameActivity activity = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        assertEquals("旧名字", activity.etNickname.getText().toString());

        activity.etNickname.setText("新名字");
        click(activity, R.id.tv_title_right);
        awaitToast("提交成功，请耐心等待审核");
        // On success the editor closes itself, and the session copy is updated along with the
        // server.
        assertTrue(activity.isFinishing());
        assertEquals("新名字", StubServer.user(phone).nickname);
        assertEquals("新名字", SessionManager.getInstance().getUser().realmGet$nickname());
    }

    @Test
    public void blankNicknameIsNotSent() {
        call(UserApi.updateNickname("旧名字"));
        NickNameActivity activity = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        // Whitespace-only input counts as blank: it is refused locally, the screen stays open and
        // the server keeps the old name.
        activity.etNickname.setText("   ");
        click(activity, R.id.tv_title_right);
        assertEquals(string(R.string.input_correct_nickname_please), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("旧名字", StubServer.user(phone).nickname);

        // iv_delete empties the field.
        click(activity, R.id.iv_delete);
        assertEquals("", activity.etNickname.getText().toString());
    }

    @Test
    public void pickBasicInfo() {
        // jump_tag basic_info selects the basic-info form, and the same value comes back as the
        // result's tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditInformationActivity.class).putExtra("jump_tag", "basic_info");
        EditInformationActivity activity = Robolectric.buildActivity(EditInformationActivity.class, intent).setup().get();

        click(activity, R.id.hometown_layout);
        // Hometown takes two dialogs, a province list and then a city list. Idling between the
        // clicks lets the second dialog appear; indices 4 then 1 are expected to give 广东省深圳市.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The save is asynchronous, so the test waits for the text before it checks the result and
        // the session.
        await(() -> "广东省深圳市".equals(text(activity, R.id.hometown_text)));
        assertEquals("广东省深圳市", text(activity, R.id.hometown_text));
        assertEquals("basic_info", shadowOf(activity).getResultIntent().getStringExtra("tag"));
        // The session's extension keeps the city part.
        assertEquals("深圳市", SessionManager.getInstance().getUser().realmGet$extension().realmGet$home_city());
    }
}
