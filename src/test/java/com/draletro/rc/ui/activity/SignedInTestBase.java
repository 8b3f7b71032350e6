package com.draletro.rc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import cn.draletro.rc.R;
import cn.draletro.rc.stub.StubServer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common.core.account.AccountApi;
import app.data.source.api.UserApi;
import io.reactivex.Single;

/**
 * A user registered on the stub server and signed in (its full profile stored), with the helpers
 * the profile-editing tests drive the screens with.
 */
public abstract class SignedInTestBase {

    private static int nextPhone = 1000;

    protected String phone;

    protected String userId;

    @Before
    public void signIn() {
        System.setProperty("api.base", StubServer.start());
        phone = String.format("137%04d%04d", System.nanoTime() / 1000 % 10000, nextPhone++);
        call(UserApi.sendVerifyCode(1, phone));
        userId = call(AccountApi.register(phone, StubServer.lastCode(phone), "secret1", "")).userid;
        call(UserApi.fetchLoginResult(userId));
    }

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

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
