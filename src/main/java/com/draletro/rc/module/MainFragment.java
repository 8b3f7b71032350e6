/*
 * Shows a welcome line built from the current user. Without a user, tv_welcome keeps whatever the
 * layout gives it.
 */
package com.draletro.rc.module;

import android.widget.TextView;

import com.draletro.rc.R;
import com.draletro.rc.base.BaseMainFragment;

import app.data.source.api.UserApi;
import app.data.source.local.entity.LoginResult;

/**
 * The main fragment: greets the signed-in user.
 */
public class MainFragment extends BaseMainFragment {

    @Override
    public int getContentViewId() {
        return R.layout.fragment_main;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void initView() {
    }

    @Override
    public void init() {
        LoginResult user = UserApi.getCurrentUser();
        if (user != null) {
            // A null or empty nickname falls back to the userid, so a user with no name set is
            // greeted by id.
            String name = user.nickname == null || user.nickname.isEmpty() ? user.realmGet$userid() : user.nickname;
            ((TextView) getView().findViewById(R.id.tv_welcome)).setText(getString(R.string.format_welcome, name));
        }
    }
}
