/*
 * Runs the sign-in flows through the real screens, each test against a freshly started stub server
 * whose stored users, codes and sessions the assertions read back. Screens are built one at a
 * time: a test drives a screen, waits for the intent it starts, then builds the next screen from
 * that intent, so the chain of intents is what links register, profile completion and the main
 * screen. Helpers sign a user in directly, log in through the phone screen, or answer the WeChat
 * step with a prepared user. Clearing the session between steps makes the next sign-in start from
 * nothing.
 */
package com.draletro.rc.module.login;

import static cn.draletro.rc.TestSupport.await;
import static cn.draletro.rc.TestSupport.awaitNextStarted;
import static cn.draletro.rc.TestSupport.awaitToast;
import static cn.draletro.rc.TestSupport.call;
import static cn.draletro.rc.TestSupport.click;
import static cn.draletro.rc.TestSupport.newPhone;
import static cn.draletro.rc.TestSupport.signIn;
import static cn.draletro.rc.TestSupport.string;
import static cn.draletro.rc.TestSupport.text;
import static cn.draletro.rc.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.draletro.rc.R;
import cn.draletro.rc.stub.StubServer;

import com.draletro.baselibs.utils.PropertiesUtil;
import com.draletro.rc.module.HomeStartactivity;
import com.draletro.rc.module.MainActivity;
import com.draletro.rc.thirdparty.wx.ShareInfo;
import com.draletro.rc.thirdparty.wx.WXActionActivity;
import com.draletro.rc.ui.login.RegisterActivity;
import com.rabbit.modellib.data.model.WXUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.source.api.UserApi;
import app.data.source.local.session.SessionManager;

/**
 * Register, log in, change the password, complete the profile and the sign-in entry, through the
 * real screens and the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInScreensTest {

    @Before
    public void setUp() {
        // The base address must be set before any screen is built, so that every request in the
        // test reaches this stub.
        System.setProperty("api.base", StubServer.start());
    }

    /**
     * Fills both fields and taps login without waiting; callers await the toast or the started
     * intent themselves, since the request finishes asynchronously.
     */
    private static LoginPhoneActivity login(String phone, String password) {
        LoginPhoneActivity activity = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        type(activity, R.id.et_phone, phone);
        type(activity, R.id.et_password, password);
        click(activity, R.id.btn_login);
        return activity;
    }

    @Test
    public void registerCompletesProfileThenLandsOnMain() {
        String phone = newPhone();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_send_code);
        awaitToast(string(R.string.send_success));
        // The send button is disabled right after the send succeeds.
        assertFalse(((TextView) activity.findViewById(R.id.tv_send_code)).isEnabled());
        // The stub keeps the last code it issued for each phone, so the test types the real one.
        type(activity, R.id.et_vert_code, StubServer.lastCode(phone));
        type(activity, R.id.et_password, "secret1");
        click(activity, R.id.btn_register);

        Intent next = awaitNextStarted(activity);
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
        // Registering already signs the user in and stores the password, before the profile is
        // complete.
        assertEquals(StubServer.user(phone).userid, UserApi.getCurrentUser().realmGet$userid());
        assertEquals("secret1", StubServer.user(phone).password);

        CompleteInfoActivity complete = Robolectric.buildActivity(CompleteInfoActivity.class, next).setup().get();
        EditText nick = complete.findViewById(R.id.nick_name_et);
        // The nickname field fills in asynchronously; the test keeps whatever appears and later
        // expects it on the server and in the welcome text.
        await(() -> nick.getText().length() > 0);
        String nickname = nick.getText().toString();
        // Starting before a sex is chosen is refused with the hint toast, which is checked
        // synchronously.
        click(complete, R.id.btn_start);
        assertEquals(string(R.string.complete_sex_hint), ShadowToast.getTextOfLatestToast());
        click(complete, R.id.rb_female);
        click(complete, R.id.birth_ll);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 0 with day 15 is shown as 2000-1-15, with no
        // zero padding.
        picker.updateDate(2000, 0, 15);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2000-1-15", ((TextView) complete.findViewById(R.id.birth_tv)).getText().toString());
        click(complete, R.id.btn_start);

        next = awaitNextStarted(complete);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        StubServer.User user = StubServer.user(phone);
        assertEquals(nickname, user.nickname);
        // Choosing female stores gender 2, and the completed profile leaves setinfo at 0.
        assertEquals(2, user.gender);
        assertEquals("2000-1-15", user.birthday);
        assertEquals(0, user.setinfo);
        assertEquals(phone, UserApi.getCurrentUser().realmGet$username());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(main.getString(R.string.format_welcome, nickname), text(main, R.id.tv_welcome));
    }

    @Test
    public void loginLandsOnMainWithUserStored() {
        String phone = signIn("secret1").phone;
        // Sets a nickname while signed in, then drops the local session, so the login below must
        // fetch the stored profile to greet the user by that name.
        call(UserApi.updateUserInfo("小明", "", 1, "", "", ""));
        SessionManager.getInstance().clear();
        LoginPhoneActivity activity = login(phone, "secret1");

        Intent next = awaitNextStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, UserApi.getCurrentUser().realmGet$username());
        assertTrue(StubServer.signedIn(phone));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(main.getString(R.string.format_welcome, "小明"), text(main, R.id.tv_welcome));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        String phone = signIn("secret1").phone;
        SessionManager.getInstance().clear();
        LoginPhoneActivity activity = login(phone, "secret2");
        // The toast text comes from the server, so it differs for a wrong password and for a phone
        // that was never registered.
        awaitToast("密码错误");
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(UserApi.getCurrentUser());

        login(newPhone(), "secret1");
        awaitToast("该手机号未注册");
    }

    @Test
    public void shortPhoneOrPasswordSendsNothing() {
        int before = StubServer.requests();
        LoginPhoneActivity activity = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        // The login screen sends requests of its own on start; waiting for them first keeps them
        // out of the count compared at the end.
        await(() -> StubServer.requests() > before);
        int requests = StubServer.requests();
        // A seven-digit phone is refused locally; after that, a valid phone with a five-character
        // password is refused too.
        type(activity, R.id.et_phone, "1380013");
        type(activity, R.id.et_password, "secret1");
        click(activity, R.id.btn_login);
        assertEquals(string(R.string.input_correct_phone_please), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone, "13800138000");
        type(activity, R.id.et_password, "12345");
        click(activity, R.id.btn_login);
        assertEquals(string(R.string.input_correct_password_please), ShadowToast.getTextOfLatestToast());
        // The request count is unchanged, which proves that both refusals happened before any
        // network call.
        assertEquals(requests, StubServer.requests());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resetRefusesDifferentPasswords() {
        ResetPwdActivity activity = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        type(activity, R.id.et_phone, newPhone());
        type(activity, R.id.et_code, "123456");
        type(activity, R.id.et_pwd_new, "secret1");
        type(activity, R.id.et_pwd_sure, "secret2");
        click(activity, R.id.btn_commit);
        // The mismatch is caught at once, without a code being sent, since the toast is read with
        // no wait.
        assertEquals(string(R.string.input_password_not_same), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPasswordThenLogInWithIt() {
        String phone = signIn("old-secret").phone;
        SessionManager.getInstance().clear();
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
        type(reset, R.id.et_phone, phone);
        click(reset, R.id.tv_send_code);
        awaitToast(string(R.string.send_success));
        String code = StubServer.lastCode(phone);
        // Types a code guaranteed to differ from the real one, so the first commit is refused with
        // the server's wrong-code message.
        type(reset, R.id.et_code, "000000".equals(code) ? "111111" : "000000");
        type(reset, R.id.et_pwd_new, "new-secret");
        type(reset, R.id.et_pwd_sure, "new-secret");
        click(reset, R.id.btn_commit);
        awaitToast("验证码错误");
        type(reset, R.id.et_code, code);
        click(reset, R.id.btn_commit);
        awaitToast(string(R.string.str_pwd_reset_success));

        login(phone, "old-secret");
        awaitToast("密码错误");
        // The old password no longer works, and the new one signs in and lands on profile
        // completion, because this user's profile was never completed.
        Intent next = awaitNextStarted(login(phone, "new-secret"));
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void changePasswordSignsOut() {
        String phone = signIn("secret1").phone;
        UpdatePwdActivity activity = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.tv_send_code);
        awaitToast(string(R.string.send_success));
        type(activity, R.id.et_code, StubServer.lastCode(phone));
        type(activity, R.id.et_pwd_new, "secret2");
        type(activity, R.id.et_pwd_sure, "secret2");
        click(activity, R.id.btn_commit);

        Intent next = awaitNextStarted(activity);
        assertEquals(TPLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("logout", 0));
        // The local user is cleared asynchronously, so the test waits for that before also
        // checking the server-side session.
        await(() -> UserApi.getCurrentUser() == null);
        assertNull(UserApi.getCurrentUser());
        assertFalse(StubServer.signedIn(phone));
        assertEquals("secret2", StubServer.user(phone).password);
        assertTrue(activity.isFinishing());

        // Starting the entry screen with that intent shows the toast asking the user to log in
        // again.
        Robolectric.buildActivity(TPLoginActivity.class, next).setup();
        assertEquals(string(R.string.login_again_after_pwd_change), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatSignInCompletesProfileThenSignsInAgain() {
        WXUserInfo weChatUser = new WXUserInfo();
        // Deriving the openid from a fresh phone number keeps each run's WeChat user unseen by the
        // stub.
        weChatUser.openid = "wx" + newPhone();
        weChatUser.nickname = "微信小明";
        weChatUser.headimgurl = "https://wx.example/head.jpg";
        Intent next = awaitNextStarted(weChatSignIn(weChatUser));
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
        // The stub keys WeChat users by their openid, which is why signedIn and user take it in
        // place of a phone.
        assertTrue(StubServer.signedIn(weChatUser.openid));

        CompleteInfoActivity complete = Robolectric.buildActivity(CompleteInfoActivity.class, next).setup().get();
        // The profile screen is prefilled from the WeChat nickname, and the avatar stored on
        // completion is the WeChat head image address.
        assertEquals("微信小明", text(complete, R.id.nick_name_et));
        click(complete, R.id.rb_male);
        click(complete, R.id.btn_start);
        assertEquals(MainActivity.class.getName(), awaitNextStarted(complete).getComponent().getClassName());
        StubServer.User user = StubServer.user(weChatUser.openid);
        assertEquals("微信小明", user.nickname);
        assertEquals("https://wx.example/head.jpg", user.avatar);

        SessionManager.getInstance().clear();
        // Signing in again with the same openid after clearing the session skips profile
        // completion and restores the same user id.
        next = awaitNextStarted(weChatSignIn(weChatUser));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("微信小明", UserApi.getCurrentUser().realmGet$nickname());
        assertEquals(user.userid, UserApi.getCurrentUser().realmGet$userid());
    }

    /** Taps WeChat on the sign-in entry and answers with the user WXActionActivity would give. */
    private static TPLoginActivity weChatSignIn(WXUserInfo weChatUser) {
        TPLoginActivity activity = Robolectric.buildActivity(TPLoginActivity.class).setup().get();
        click(activity, R.id.fr_wenxin);
        Intent wx = shadowOf(activity).getNextStartedActivity();
        // The WeChat screen is never run; its result is answered directly with the prepared user
        // under the userInfo key.
        shadowOf(activity).receiveResult(wx, Activity.RESULT_OK, new Intent().putExtra("userInfo", weChatUser));
        return activity;
    }

    @Test
    public void signInEntryOpensPhoneLoginAndWeChat() {
        TPLoginActivity activity = Robolectric.buildActivity(TPLoginActivity.class).setup().get();
        TextView check = activity.findViewById(R.id.tv_agreement_check);
        click(activity, R.id.agreement_layout);
        // One tap on the agreement row selects the check mark.
        assertTrue(check.isSelected());

        click(activity, R.id.tv_login_or_regist);
        assertEquals(LoginPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity, R.id.fr_wenxin);
        Intent wx = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXActionActivity.class.getName(), wx.getComponent().getClassName());
        WXActionActivity wxActivity = Robolectric.buildActivity(WXActionActivity.class, wx).setup().get();
        // Run for real here, the WeChat screen shows the login failure toast and finishes without
        // setting any result intent.
        assertEquals(string(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(wxActivity.isFinishing());
        assertNull(shadowOf(wxActivity).getResultIntent());
    }

    @Test
    public void weChatShareOfAWebpageToAChatNeedsNoImage() {
        ShareInfo page = new ShareInfo();
        page.type = ShareInfo.ShareMode.MODE_WEBPAGE;
        page.shareType = ShareInfo.ShareTarget.TARGET_SESSION;
        page.targetUrl = "https://example.com/";
        Intent share = new Intent().putExtra(WXActionActivity.KEY_ACTION, WXActionActivity.ActionType.ACTION_SHARE)
                .putExtra(WXActionActivity.KEY_SHARE_INFO, page);
        Robolectric.buildActivity(WXActionActivity.class, share).setup();
        // the share reaches the SDK, which finds no WeChat here
        assertEquals(string(R.string.share_failed), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Starts the launcher entry and returns the class of the first screen it opens, which depends
     * on the stored agreement flag and on the signed-in user's profile.
     */
    private static String startedByLauncher() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        HomeStartactivity start = Robolectric.buildActivity(HomeStartactivity.class, launch).setup().get();
        return shadowOf(start).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startCompletesTheProfileFirstThenOpensMain() {
        // With the agreement already accepted, a signed-in user whose profile is incomplete is
        // sent to profile completion.
        PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.AGREEMENT_AGREED, true);
        String userId = signIn("secret1").userid;
        assertEquals(CompleteInfoActivity.class.getName(), startedByLauncher());

        call(UserApi.updateUserInfo("小林", "1995-05-05", 2, "", "", ""));
        // After the profile update, fetching the login result refreshes the stored user before the
        // launcher is started again.
        call(UserApi.fetchLoginResult(userId));
        assertEquals(MainActivity.class.getName(), startedByLauncher());
    }
}
