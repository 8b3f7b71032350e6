package com.draletro.rc.ui.activity;

import com.draletro.baselibs.base.StandInActivity;

/**
 * Stand-in screen: IntentLauncher opens it; its content is not part of this program yet.
 */
public class PriceSettingActivity extends StandInActivity {
}
