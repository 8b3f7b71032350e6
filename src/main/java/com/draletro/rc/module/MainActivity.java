/*
 * Adds MainFragment to main_container once. It may also show a red packet dialog whose data comes
 * in the opening intent's extras.
 */
package com.draletro.rc.module;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;
import com.draletro.rc.module.login.RedPacketDialog;

/**
 * The main screen of a signed-in user: the main fragment under the title bar.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        setTitle(R.string.main_title);
    }

    @Override
    public void init() {
        // A restored activity already has the fragment back, so this check keeps a second
        // MainFragment from being added and the red packet from showing again after a
        // configuration change.
        if (getSupportFragmentManager().findFragmentById(R.id.main_container) == null) {
            // commitNow performs the add at once, before the dialog is shown.
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new MainFragment()).commitNow();
            // A red packet handed over on opening (RedPacketDialog reads it from the arguments).
            if (getIntent().getSerializableExtra(RedPacketDialog.RED_PACKET_KEY) != null) {
                RedPacketDialog dialog = new RedPacketDialog();
                dialog.setArguments(getIntent().getExtras());
                dialog.show(getSupportFragmentManager(), null);
            }
        }
    }
}
