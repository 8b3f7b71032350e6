package cn.draletro.rc.module.face;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import app.common.core.account.AccountApi;
import app.data.source.api.UserApi;
import app.data.source.local.session.SessionManager;
import cn.draletro.rc.R;
import cn.draletro.rc.stub.FaceVerifyEndpoints;
import cn.draletro.rc.stub.ProfileEndpoints;
import cn.draletro.rc.stub.StubServer;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import core.base.app.face.verify.FaceVerifyHelper;
import lib.data.model.biz.UserBiz;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RealVerifyActTest {

    private static int nextPhone = 1000;

    @Before
    public void setUp() {
        System.setProperty("api.base", StubServer.start());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FaceVerifyHelper.setPassForTest(false);
    }

    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private static String signUp() {
        String phone = "1360036" + (nextPhone++);
        AtomicBoolean sent = new AtomicBoolean();
        UserApi.sendVerifyCode(1, phone).subscribe(r -> sent.set(true));
        await(sent::get);
        AtomicBoolean registered = new AtomicBoolean();
        AccountApi.register(phone, StubServer.lastCode(phone), "123456", "").subscribe(r -> registered.set(true));
        await(registered::get);
        return SessionManager.getInstance().getUser().userid;
    }

    private static Intent picked(byte[] content) throws Exception {
        File file = File.createTempFile("verify", ".jpg");
        Files.write(file.toPath(), content);
        return new Intent().setData(Uri.fromFile(file));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void uploadsPhotoThenVerifies() throws Exception {
        String userId = signUp();
        RealVerifyAct activity = Robolectric.buildActivity(RealVerifyAct.class).setup().get();
        assertEquals("真人认证", activity.getTitleBar().getTitle().toString());
        assertFalse(activity.findViewById(R.id.btn_step).isSelected());

        activity.findViewById(R.id.upload_ll).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        byte[] photo = {1, 2, 3, 4, 5};
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked(photo));
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        String url = FaceVerifyEndpoints.verifyPhoto(userId);
        assertArrayEquals(photo, ProfileEndpoints.file(url));
        assertEquals(url, UserBiz.getCurrentUser().getVerifyPhoto());

        activity.findViewById(R.id.btn_step).performClick();
        assertEquals("已上传", text(activity, R.id.step1_status_tv));
        assertEquals("认证中", text(activity, R.id.step2_status_tv));
        assertTrue(text(activity, R.id.content_tv).contains("真人认证协议"));

        activity.findViewById(R.id.btn_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("重新认证", text(activity, R.id.btn_step));

        FaceVerifyHelper.setPassForTest(true);
        activity.findViewById(R.id.btn_step).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.btn_step));
        assertEquals(1, UserBiz.getCurrentUser().real_verified);

        // Coming back later, the stored photo lets the user go straight on.
        RealVerifyAct again = Robolectric.buildActivity(RealVerifyAct.class).setup().get();
        assertTrue(again.findViewById(R.id.btn_step).isSelected());
    }

    @Test
    public void refusedUploadLeavesNextStepClosed() throws Exception {
        RealVerifyAct activity = Robolectric.buildActivity(RealVerifyAct.class).setup().get();
        activity.onActivityResult(MediaSelectorUtil.REQUEST_CODE, Activity.RESULT_OK, picked(new byte[]{9}));
        await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.findViewById(R.id.btn_step).isSelected());
        activity.findViewById(R.id.btn_step).performClick();
        assertEquals("待上传", text(activity, R.id.step1_status_tv));
    }
}
