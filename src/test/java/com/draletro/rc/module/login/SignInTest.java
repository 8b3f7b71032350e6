package com.draletro.rc.module.login;

import static cn.draletro.rc.TestSupport.awaitToast;
import static cn.draletro.rc.TestSupport.click;
import static cn.draletro.rc.TestSupport.newPhone;
import static cn.draletro.rc.TestSupport.signIn;
import static cn.draletro.rc.TestSupport.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.draletro.rc.R;
import cn.draletro.rc.stub.StubServer;

import com.draletro.rc.thirdparty.wx.WXActionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The sign-in screens against the stub server: each test drives a real screen and checks what the
 * user sees and what the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        System.setProperty("api.base", StubServer.start());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void resetPasswordWithSentCode() {
        String phone = signIn("old-secret").phone;
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_send_code);
        awaitToast(string(R.string.send_success));
        String code = StubServer.lastCode(phone);
        assertNotNull(code);

        type(activity, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        type(activity, R.id.et_pwd_new, "new-secret");
        type(activity, R.id.et_pwd_sure, "new-secret");
        click(activity, R.id.btn_commit);
        awaitToast("验证码错误");
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_code, code);
        click(activity, R.id.btn_commit);
        awaitToast(string(R.string.str_pwd_reset_success));
        assertTrue(activity.isFinishing());
        assertEquals("new-secret", StubServer.user(phone).password);
    }

    @Test
    public void resetRefusesDifferentPasswords() {
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        type(activity, R.id.et_phone, newPhone());
        type(activity, R.id.et_code, "123456");
        type(activity, R.id.et_pwd_new, "secret1");
        type(activity, R.id.et_pwd_sure, "secret2");
        click(activity, R.id.btn_commit);
        assertEquals(string(R.string.input_password_not_same), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatLoginWithoutWeChatSaysSo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXActionActivity.class)
                .putExtra(WXActionActivity.KEY_ACTION, WXActionActivity.ActionType.ACTION_LOGIN);
        WXActionActivity activity = Robolectric.buildActivity(WXActionActivity.class, intent).setup().get();
        assertEquals(string(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
