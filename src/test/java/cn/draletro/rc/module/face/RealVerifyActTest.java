/*
 * Walks the real-person verification screen through its upload and verify steps against the stub
 * server. setUp points the app at a fresh stub and grants the camera and storage permissions the
 * screen asks for. tearDown turns the FaceVerifyHelper pass switch back off, because that switch
 * is set through a static call and one test turns it on. The first test signs in, feeds a picked
 * photo back as an activity result, and checks the stored photo, the step texts and the verified
 * flag. The second test uploads without signing in first.
 */
package cn.draletro.rc.module.face;

import static cn.draletro.rc.TestSupport.awaitToast;
import static cn.draletro.rc.TestSupport.call;
import static cn.draletro.rc.TestSupport.click;
import static cn.draletro.rc.TestSupport.picked;
import static cn.draletro.rc.TestSupport.signIn;
import static cn.draletro.rc.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import cn.draletro.rc.R;
import cn.draletro.rc.stub.FaceVerifyEndpoints;
import cn.draletro.rc.stub.ProfileEndpoints;
import cn.draletro.rc.stub.StubServer;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import core.base.app.face.verify.FaceVerifyHelper;
import app.data.source.api.UserApi;
import lib.data.model.biz.UserBiz;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RealVerifyActTest {

    @Before
    public void setUp() {
        System.setProperty("api.base", StubServer.start());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        FaceVerifyHelper.setPassForTest(false);
    }

    @Test
    public void uploadsPhotoThenVerifies() throws Exception {
        String userId = signIn().userid;
        RealVerifyAct activity = Robolectric.buildActivity(RealVerifyAct.class).setup().get();
        assertEquals("真人认证", activity.getTitleBar().getTitle().toString());
        // btn_step stays unselected until a photo has been uploaded.
        assertFalse(activity.findViewById(R.id.btn_step).isSelected());

        activity.findViewById(R.id.upload_ll).performClick();
        // The upload row starts a get-content picker for a result. The result is fed back with
        // that same intent, so the request code matches.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        byte[] photo = {1, 2, 3, 4, 5};
        // picked writes the five bytes to a temp file and returns its file Uri as the result data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked(photo));
        awaitToast("上传成功");

        // The stub records the URL it stored for this user. The bytes at that URL must equal the
        // picked bytes, and the current user must hold the same URL.
        String url = FaceVerifyEndpoints.verifyPhoto(userId);
        assertArrayEquals(photo, ProfileEndpoints.file(url));
        assertEquals(url, UserBiz.getCurrentUser().getVerifyPhoto());

        // The first press moves to the second step, with step 1 marked uploaded, step 2 in
        // progress, and the agreement shown in the content text.
        activity.findViewById(R.id.btn_step).performClick();
        assertEquals("已上传", text(activity, R.id.step1_status_tv));
        assertEquals("认证中", text(activity, R.id.step2_status_tv));
        assertTrue(text(activity, R.id.content_tv).contains("真人认证协议"));

        // With the pass switch off, verification fails and the button offers to verify again.
        click(activity, R.id.btn_step);
        assertEquals("重新认证", text(activity, R.id.btn_step));

        // With the pass switch on, verification succeeds: btn_step is gone from the layout and the
        // stored user has real_verified set to 1.
        FaceVerifyHelper.setPassForTest(true);
        click(activity, R.id.btn_step);
        assertNull(activity.findViewById(R.id.btn_step));
        assertEquals(1, UserBiz.getCurrentUser().real_verified);

        // After a profile change re-reads the stored user, coming back later, the photo the server
        // keeps lets the user go straight on.
        call(UserApi.updateBirthday("1990-01-01"));
        RealVerifyAct again = Robolectric.buildActivity(RealVerifyAct.class).setup().get();
        assertEquals(url, UserBiz.getCurrentUser().getVerifyPhoto());
        // No new upload happens here; the kept photo URL alone reaches step 2.
        click(again, R.id.btn_step);
        assertEquals("认证中", text(again, R.id.step2_status_tv));
    }

    @Test
    public void refusedUploadLeavesNextStepClosed() throws Exception {
        RealVerifyAct activity = Robolectric.buildActivity(RealVerifyAct.class).setup().get();
        // Calls onActivityResult directly with the picker's request code, skipping the picker;
        // here the upload is refused and the toast says so.
        activity.onActivityResult(MediaSelectorUtil.REQUEST_CODE, Activity.RESULT_OK, picked(new byte[]{9}));
        awaitToast("上传失败");
        assertFalse(activity.findViewById(R.id.btn_step).isSelected());
        activity.findViewById(R.id.btn_step).performClick();
        // Pressing the unselected button does not advance, so step 1 still reads as awaiting
        // upload.
        assertEquals("待上传", text(activity, R.id.step1_status_tv));
    }
}
