package com.draletro.rc.module.login;

import static cn.draletro.rc.TestSupport.click;
import static cn.draletro.rc.TestSupport.newPhone;
import static cn.draletro.rc.TestSupport.string;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import cn.draletro.rc.R;
import cn.draletro.rc.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
    public void resetRefusesDifferentPasswords() {
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        type(activity, R.id.et_phone, newPhone());
        type(activity, R.id.et_code, "123456");
        type(activity, R.id.et_pwd_new, "secret1");
        type(activity, R.id.et_pwd_sure, "secret2");
        click(activity, R.id.btn_commit);
        assertEquals(string(R.string.input_password_not_same), ShadowToast.getTextOfLatestToast());
    }
}
