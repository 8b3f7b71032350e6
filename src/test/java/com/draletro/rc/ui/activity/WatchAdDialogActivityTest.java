/*
 * Builds WatchAdDialogActivity from the intent a caller would send: open() wraps the buttons and
 * message in an ErrorDialogInfo under the "watch_ad_result" extra, runs setup and drains the main
 * looper. The tests then tap buttons in ll_option and, for a delayed one, move the main-looper
 * clock on a second at a time, checking the label text, which activity is started and whether the
 * popup finishes.
 */
package com.draletro.rc.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.draletro.rc.web.BrowserActivity;
import com.rabbit.modellib.data.model.ButtonInfo;
import com.rabbit.modellib.data.model.ErrorDialogInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/**
 * The server-defined popup: its buttons, the countdown that locks some, and where they lead.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchAdDialogActivityTest {

    /**
     * Leaves clickClose unset; only the second test sets it, to "1".
     */
    private static ButtonInfo button(String text, String tag, int delay) {
        ButtonInfo info = new ButtonInfo();
        info.text = text;
        info.tag = tag;
        info.delay = delay;
        return info;
    }

    private static WatchAdDialogActivity open(ButtonInfo... buttons) {
        ErrorDialogInfo info = new ErrorDialogInfo();
        info.content = "看完视频可领取奖励";
        info.button = Arrays.asList(buttons);
        Intent intent = new Intent().putExtra("watch_ad_result", info);
        WatchAdDialogActivity activity = Robolectric.buildActivity(WatchAdDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aDelayedButtonCountsDownThenOpensItsPage() {
        // ll_option holds one Button per entry in list order, so child 0 is the delayed URL
        // button.
        WatchAdDialogActivity activity = open(button("去看看", "https://app.example/reward", 2), button("关闭", "closepopup", 0));
        assertEquals("看完视频可领取奖励", activity.tv_content.getText().toString());
        assertEquals(View.GONE, activity.tv_title.getVisibility());
        Button go = (Button) activity.ll_option.getChildAt(0);
        // The delay shows as a space and the seconds in full-width parentheses, so delay 2 reads
        // "（2s）".
        assertEquals("去看看 （2s）", go.getText().toString());
        go.performClick();
        assertFalse(activity.isFinishing());
        // idleFor moves the main looper's clock on by one second and runs what falls due, so the
        // label goes from 2 to 1 and then loses its suffix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("去看看 （1s）", go.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("去看看", go.getText().toString());
        go.performClick();
        // getNextStartedActivity hands back the earliest intent this activity started, here the
        // one from the second tap.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://app.example/reward", started.getStringExtra("url"));
        // without clickClose "1" the popup stays
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closeAndUnknownTagsOnlyCloseThePopup() {
        WatchAdDialogActivity activity = open(button("关闭", "closepopup", 0));
        activity.ll_option.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        // An unrecognised tag is not an error: with clickClose "1" it still starts nothing and
        // closes the popup.
        ButtonInfo unknown = button("领取", "reward_unknown", 0);
        unknown.clickClose = "1";
        activity = open(unknown);
        activity.ll_option.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
