package com.draletro.rc.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.draletro.rc.stub.StubServer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.common.core.account.AccountApi;
import app.data.source.api.UserApi;

import io.reactivex.Single;

/**
 * For the pay and dialog tests: a fresh signed-in user, and waiting for replies from io threads.
 */
public final class TestSupport {

    private static int nextPhone;

    /** Registers a fresh user through the app's calls; it becomes the signed-in one. */
    public static StubServer.User signIn() {
        String phone = String.format("136%04d%04d", System.nanoTime() / 1000 % 10000, nextPhone++);
        call(UserApi.sendVerifyCode(1, phone));
        call(AccountApi.register(phone, StubServer.lastCode(phone), "secret", ""));
        return StubServer.user(phone);
    }

    /** Idles the main looper until done, at most about 8 s. */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void call(Single<?> single) {
        AtomicReference<Object> result = new AtomicReference<>();
        single.subscribe(result::set, result::set);
        await(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
    }
}
