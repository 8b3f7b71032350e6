package com.draletro.rc.module.mine.teenmode;

import com.draletro.baselibs.base.StandInActivity;

/**
 * Stand-in screen: IntentLauncher opens it; its content is not part of this program yet.
 */
public class TeenModeActivity extends StandInActivity {
}
