/*
 * Decides the first screen and then closes itself. init reads a stored agreement flag. When the
 * flag is absent, init shows the agreement dialog with this activity as its result listener. Only
 * an agree result stores the flag and routes, so every later start skips the dialog.
 */
package com.draletro.rc.module;

import android.content.Intent;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.baselibs.base.BaseDialogFragment;
import com.draletro.baselibs.utils.PropertiesUtil;
import com.draletro.rc.dialog.AgreementTipsDialog;

import app.data.source.api.UserApi;
import app.data.source.local.entity.LoginResult;
import app.navigation.IntentLauncher;

/**
 * The launcher. On the first start it asks for agreement to the terms; once agreed, it opens the
 * profile completion for a signed-in user who has not completed it, the main screen for any
 * other signed-in user, else the sign-in entry.
 */
public class HomeStartactivity extends BaseActivity implements BaseDialogFragment.ResultListener {

    @Override
    public int getContentViewId() {
        // Returns 0 for the layout, since this activity only shows the dialog or moves on.
        return 0;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView() {
    }

    @Override
    public void init() {
        if (PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.AGREEMENT_AGREED, false)) {
            route();
        } else {
            new AgreementTipsDialog().setResultListener(this).show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onDialogResult(int type, Intent data) {
        // Any other result type leaves the flag unset and does not route.
        if (type == AgreementTipsDialog.RESULT_AGREE) {
            PropertiesUtil.getInstance().putBoolean(PropertiesUtil.SpKey.AGREEMENT_AGREED, true);
            route();
        }
    }

    /**
     * A setinfo of 1 sends a signed-in user to profile completion, and any other value to the main
     * screen; finish then removes this launcher so back does not return to it.
     */
    private void route() {
        LoginResult user = UserApi.getCurrentUser();
        if (user == null) {
            IntentLauncher.openThirdPartyLogin(this);
        } else if (user.realmGet$setinfo() == 1) {
            IntentLauncher.openCompleteInfo(this);
        } else {
            IntentLauncher.openMain(this);
        }
        finish();
    }
}
