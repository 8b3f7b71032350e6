/*
 * Stand-in for the audio call screen of the instant-messaging call module (not in this tree);
 * the app only names its class.
 */
package cn.mimilive.tim_lib.avchat;

import android.app.Activity;

public class AudioCallActivity extends Activity {
}
