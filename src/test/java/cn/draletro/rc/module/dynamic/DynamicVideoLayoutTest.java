package cn.draletro.rc.module.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class DynamicVideoLayoutTest {

    @Test
    public void tapsPauseAndResume() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicVideoLayout layout = new DynamicVideoLayout(activity);
        layout.playVideo("海边", "/sdcard/a.mp4");
        VideoView player = (VideoView) layout.videoView.getChildAt(0);
        assertEquals("/sdcard/a.mp4", shadowOf(player).getVideoPath());
        assertEquals("海边", ((TextView) layout.mediaController.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, layout.iv_play.getVisibility());

        layout.videoView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, layout.iv_play.getVisibility());
        layout.iv_play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, layout.iv_play.getVisibility());
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }
}
