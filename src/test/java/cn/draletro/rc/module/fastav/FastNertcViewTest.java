/*
 * Checks FastNertcView's two video windows. After setupRenders each preview layout holds one
 * render, a tap swaps which account is shown large, and the small window can be dragged.
 * DemoCache's account is set to 100001 before each view is built and cleared after every test,
 * because it is static state.
 */
package cn.draletro.rc.module.fastav;

import static cn.draletro.rc.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.nim.demo.DemoCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FastNertcViewTest {

    @After
    public void tearDown() {
        DemoCache.setAccount(null);
    }

    /**
     * Taps go through the shared click helper, which idles the main looper afterwards.
     */
    private static void tap(FastNertcView view) {
        click(view.touchLayout);
    }

    @Test
    public void tapSwapsWindowsOnlyWhileBothCamerasAreOn() {
        DemoCache.setAccount("100001");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FastNertcView view = new FastNertcView(activity);
        activity.setContentView(view);
        // After setup the peer 100002 is in the large window, as the tap check below confirms.
        view.setupRenders("100001", "100002", true);
        assertEquals(1, view.largeSizePreviewLayout.getChildCount());
        assertEquals(1, view.smallSizePreviewLayout.getChildCount());

        // While the peer camera is off, the tip text and the toast both announce it and the large
        // cover shows. A tap then leaves the windows as they were.
        view.peerVideoOff();
        assertEquals("对方关闭了摄像头", view.tvTips.getText().toString());
        assertEquals("对方关闭了摄像头", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, view.ivLargeCover.getVisibility());
        tap(view);
        assertEquals("100002", view.largeAccount);

        // With the peer camera back on, the tip is hidden and the toast is updated. A tap now
        // swaps the accounts, and each view field ends up in the other layout.
        view.peerVideoOn();
        assertEquals(View.GONE, view.tvTips.getVisibility());
        assertEquals("对方开启了摄像头", ShadowToast.getTextOfLatestToast());
        tap(view);
        assertEquals("100001", view.largeAccount);
        assertEquals("100002", view.smallAccount);
        assertFalse(view.isLargeLocal);
        assertEquals(view.largeView, view.largeSizePreviewLayout.getChildAt(0));
        assertEquals(view.smallView, view.smallSizePreviewLayout.getChildAt(0));

        // destroy removes all of the view's children.
        view.destroy();
        assertEquals(0, view.getChildCount());
    }

    @Test
    public void smallWindowMovesWithADrag_andATapOnItSwapsTheVideos() {
        DemoCache.setAccount("100001");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FastNertcView view = new FastNertcView(activity);
        activity.setContentView(view);
        view.setupRenders("100001", "100002", true);
        // Idling runs the layout pass, so getLocationOnScreen returns the placed position.
        shadowOf(Looper.getMainLooper()).idle();
        View small = view.smallSizePreviewFrameLayout;
        int[] before = new int[2];
        small.getLocationOnScreen(before);

        // Down at +20,+20 and then a move to -30,+60 give a delta of -50 across and +40 down,
        // which the final position must match exactly. The drag is not a tap, so the large account
        // stays 100002.
        touch(small, MotionEvent.ACTION_DOWN, before[0] + 20, before[1] + 20);
        touch(small, MotionEvent.ACTION_MOVE, before[0] - 30, before[1] + 60);
        touch(small, MotionEvent.ACTION_UP, before[0] - 30, before[1] + 60);
        shadowOf(Looper.getMainLooper()).idle();
        int[] after = new int[2];
        small.getLocationOnScreen(after);
        assertEquals(before[0] - 50, after[0]);
        assertEquals(before[1] + 40, after[1]);
        assertEquals("100002", view.largeAccount);

        // Down and up at the same point with no move count as a tap on the small window. It swaps
        // the accounts and leaves the large view as NERtc's local canvas.
        touch(small, MotionEvent.ACTION_DOWN, after[0] + 5, after[1] + 5);
        touch(small, MotionEvent.ACTION_UP, after[0] + 5, after[1] + 5);
        assertEquals("100001", view.largeAccount);
        assertEquals("100002", view.smallAccount);
        assertFalse(view.isLargeLocal);
        assertSame(view.largeView, NERtcEx.getInstance().localCanvas());

        // A second tap swaps back, and the local canvas follows to the small view.
        touch(small, MotionEvent.ACTION_DOWN, after[0] + 5, after[1] + 5);
        touch(small, MotionEvent.ACTION_UP, after[0] + 5, after[1] + 5);
        assertEquals("100001", view.smallAccount);
        assertSame(view.smallView, NERtcEx.getInstance().localCanvas());
    }

    private static void touch(View view, int action, float x, float y) {
        // Event time, down time and meta state are all 0, and the event is dispatched straight to
        // the view without idling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }
}
