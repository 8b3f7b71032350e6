/*
 * Before each test, starts the stub server and points the app at it through the api.base system
 * property. It then signs a new user in and fetches that user's full profile into the session.
 */
package com.draletro.rc.ui.activity;

import static cn.draletro.rc.TestSupport.call;

import cn.draletro.rc.TestSupport;
import cn.draletro.rc.stub.StubServer;

import org.junit.Before;

import app.data.source.api.UserApi;

/**
 * A user registered on the stub server and signed in (its full profile stored); the profile-editing
 * tests drive the screens with cn.draletro.rc.TestSupport.
 */
public abstract class SignedInTestBase {

    protected String phone;

    protected String userId;

    @Before
    public void signIn() {
        System.setProperty("api.base", StubServer.start());
        StubServer.User user = TestSupport.signIn();
        phone = user.phone;
        userId = user.userid;
        call(UserApi.fetchLoginResult(userId));
    }
}
