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

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
 * The nickname, signature and basic-info screens against the stub server, as a signed-in user runs
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest extends SignedInTestBase {

    @Test
    public void changeNickname() {
        call(UserApi.updateNickname("旧名字"));
        NickNameActivity activity = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        assertEquals("旧名字", activity.etNickname.getText().toString());

        activity.etNickname.setText("新名字");
        click(activity, R.id.tv_title_right);
        awaitToast("提交成功，请耐心等待审核");
        assertTrue(activity.isFinishing());
        assertEquals("新名字", StubServer.user(phone).nickname);
        assertEquals("新名字", SessionManager.getInstance().getUser().realmGet$nickname());
    }

    @Test
    public void blankNicknameIsNotSent() {
        call(UserApi.updateNickname("旧名字"));
        NickNameActivity activity = Robolectric.buildActivity(NickNameActivity.class).setup().get();
        activity.etNickname.setText("   ");
        click(activity, R.id.tv_title_right);
        assertEquals(string(R.string.input_correct_nickname_please), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("旧名字", StubServer.user(phone).nickname);

        click(activity, R.id.iv_delete);
        assertEquals("", activity.etNickname.getText().toString());
    }

    @Test
    public void submitSignatureForReview() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignatureActivity.class).putExtra("jump_tag", "sign");
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_signature)).setText("喜欢旅行和摄影");
        click(activity, R.id.tv_title_right);
        awaitToast("提交成功，请耐心等待审核");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("sign", shadowOf(activity).getResultIntent().getStringExtra("tag"));
        assertEquals("喜欢旅行和摄影", StubServer.user(phone).profile.signtext);
        assertEquals("2", StubServer.user(phone).profile.signatureStatus);
        assertEquals("2", SessionManager.getInstance().getUser().realmGet$signature_status());
    }

    @Test
    public void pickBasicInfo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditInformationActivity.class).putExtra("jump_tag", "basic_info");
        EditInformationActivity activity = Robolectric.buildActivity(EditInformationActivity.class, intent).setup().get();
        assertEquals(string(R.string.not_set), text(activity, R.id.height_text));

        click(activity, R.id.height_layout);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(30);
        awaitToast(string(R.string.update_success));
        assertEquals("170cm", text(activity, R.id.height_text));
        assertEquals("170", StubServer.user(phone).profile.extension.get("height"));
        assertEquals("basic_info", shadowOf(activity).getResultIntent().getStringExtra("tag"));

        click(activity, R.id.hometown_layout);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        await(() -> "广东省深圳市".equals(text(activity, R.id.hometown_text)));
        assertEquals("广东省深圳市", text(activity, R.id.hometown_text));
        assertEquals("深圳市", SessionManager.getInstance().getUser().realmGet$extension().realmGet$home_city());
        assertEquals("170", SessionManager.getInstance().getUser().realmGet$extension().realmGet$height());
    }
}
