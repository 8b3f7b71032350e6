/*
 * Static helpers for Robolectric tests that run against the stub server. Replies arrive on io
 * threads, so every wait goes through await, which alternates idling the main looper with short
 * sleeps. call builds on await to turn an Rx Single into a return value, and signIn builds on call
 * to register a user. The remaining helpers click, type, read text and resources, and fake picker
 * results. The click helpers idle the main looper afterwards so that posted UI work runs.
 */
package cn.draletro.rc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.draletro.rc.stub.StubServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common.core.account.AccountApi;
import app.data.source.api.UserApi;

import io.reactivex.Single;

/**
 * What the tests share: a fresh signed-in user on the stub server, waiting for replies from io
 * threads, and driving a screen as a user would.
 */
public final class TestSupport {

    /**
     * Static counter appended to every number; it only grows while the class stays loaded.
     */
    private static int nextPhone;

    private TestSupport() {
    }

    /** A fresh 11-digit phone number; every number this hands out is a new one. */
    public static String newPhone() {
        // The number is 137, then four digits of microseconds modulo 10000, then four counter
        // digits. For example, nanoTime 123456789000 gives 123456789 µs, hence 6789; with counter
        // 5 the result is 13767890005. Past 9999 the counter adds digits and the number grows
        // longer than 11.
        return String.format("137%04d%04d", System.nanoTime() / 1000 % 10000, nextPhone++);
    }

    /** Registers a fresh user through the app's calls; it becomes the signed-in one. */
    public static StubServer.User signIn() {
        return signIn("secret");
    }

    /** Registers a fresh user with this password through the app's calls; it becomes the signed-in one. */
    public static StubServer.User signIn(String password) {
        // Registration needs the verify code the stub recorded for this phone, so sendVerifyCode
        // must complete first.
        String phone = newPhone();
        call(UserApi.sendVerifyCode(1, phone));
        call(AccountApi.register(phone, StubServer.lastCode(phone), password, ""));
        // The user record is read back from the stub by phone only after registration has replied.
        return StubServer.user(phone);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until done (replies come from io threads), at most about 10 s; returns
     * whether it got done.
     */
    public static boolean await(BooleanSupplier done) {
        // Checked once before any idling, so a condition that is already true costs only the final
        // idle.
        boolean got = done.getAsBoolean();
        // 500 rounds of 20 ms sleep bound the wait near 10 s, plus the time spent idling.
        for (int i = 0; i < 500 && !got; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            got = done.getAsBoolean();
        }
        // The final idle runs callbacks the last reply posted, even when done became true on an io
        // thread.
        idle();
        return got;
    }

    /** Subscribes and waits for the reply; an error, or no reply in time, fails the test. */
    public static <T> T call(Single<T> single) {
        AtomicReference<Object> result = new AtomicReference<>();
        // Success and error land in the same reference, and a Throwable value tells them apart
        // below.
        single.subscribe(result::set, result::set);
        // A timeout is not thrown here; the null check below reports it as "no reply".
        await(() -> result.get() != null);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        assertNotNull("no reply", result.get());
        // The cast is unchecked, but errors were already thrown above, so the value came from the
        // success path.
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Clicks go through a debouncer that the main looper re-enables. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the next activity the given one starts; none in time fails the test. */
    public static Intent awaitNextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // The lambda stores each polled intent; getNextStartedActivity removes it from the queue,
        // so the array keeps the one found.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("no screen opened", next[0]);
        return next[0];
    }

    public static void relayout(RecyclerView list) {
        idle();
        // A measure spec of 0 is unspecified with size 0. The fixed 1000×2000 layout that follows
        // gives the list a real size in which to lay out rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /** A new temporary file holding these bytes. */
    public static File tempFile(byte[] content) throws IOException {
        // createTempFile picks a unique name in the default temp directory, and nothing here
        // deletes the file.
        File file = File.createTempFile("picked", ".jpg");
        Files.write(file.toPath(), content);
        return file;
    }

    /** A picker's answer: a new file holding these bytes. */
    public static Intent picked(byte[] content) throws IOException {
        return new Intent().setData(Uri.fromFile(tempFile(content)));
    }

    public static void awaitToast(String text) {
        // Only the latest toast counts, so a matching toast followed by another one fails the
        // assertion.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    public static String string(int id) {
        // Resolved through the Robolectric application, so no activity is needed.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
