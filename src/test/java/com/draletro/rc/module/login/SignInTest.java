package com.draletro.rc.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.draletro.rc.R;
import cn.draletro.rc.stub.StubServer;

import com.draletro.rc.thirdparty.wx.WXActionActivity;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common.core.account.AccountApi;
import app.data.source.api.UserApi;
import io.reactivex.Single;

/**
 * The sign-in screens against the stub server: each test drives a real screen and checks what the
 * user sees and what the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static int nextPhone = 1000;

    @Before
    public void setUp() {
        System.setProperty("api.base", StubServer.start());
    }

    /** A fresh 11-digit phone number. */
    static String newPhone() {
        return String.format("139%04d%04d", System.nanoTime() / 1000 % 10000, nextPhone++);
    }

    /** Idles the main looper until done (replies arrive from io threads), at most about 10 s. */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T> T call(Single<T> single) {
        AtomicReference<Object> result = new AtomicReference<>();
        single.subscribe(result::set, result::set);
        await(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    /** Registers through the app's calls (the user becomes the stored one). */
    static void registerUser(String phone, String password) {
        call(UserApi.sendVerifyCode(1, phone));
        call(AccountApi.register(phone, StubServer.lastCode(phone), password, ""));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPasswordWithSentCode() {
        String phone = newPhone();
        registerUser(phone, "old-secret");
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
