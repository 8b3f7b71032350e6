/*
 * Drives the gift demo screen in Robolectric and checks how its combo layout shows, counts and
 * removes gift rows over time. The `texts` helper flattens a row into its visible strings so rows
 * can be compared as lists. The main looper is advanced by hand, so every timing check depends on
 * `GiftComboLayout.SHOW_MILLIS` and the idle calls in between.
 */
package com.draletro.apppublicmodule.dialog.gift;

import static cn.draletro.rc.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draletro.apppublicmodule.R;
import com.draletro.apppublicmodule.anim.gift.GiftComboLayout;

import core.model.data.entity.gift.combo.GiftInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GiftAnimTestActivityTest {

    /**
     * Walks the view tree depth first in child order, so the list follows the row's layout order;
     * views that are neither text nor groups add nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void buttonsSendGiftsThatTakeTurns() {
        GiftAnimTestActivity activity = Robolectric.buildActivity(GiftAnimTestActivity.class).setup().get();
        click(activity, R.id.btn_520);
        click(activity, R.id.btn_30);
        click(activity, R.id.btn_9999);

        GiftComboLayout combo = activity.vGift;
        // Three clicks but only two rows are expected on screen, and the first row holds the first
        // gift's texts with a count of x1.
        assertEquals(2, combo.getChildCount());
        assertEquals(List.of("啊啊啊啊", "丶23333", "x1"), texts(combo.getChildAt(0)));

        // Each `SHOW_MILLIS` step of the looper is expected to remove one row, so two steps empty
        // the layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GiftComboLayout.SHOW_MILLIS));
        assertEquals(1, combo.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GiftComboLayout.SHOW_MILLIS));
        assertEquals(0, combo.getChildCount());
    }

    @Test
    public void sameGiftAgainCountsOnItsRow() {
        GiftComboLayout combo = Robolectric.buildActivity(GiftAnimTestActivity.class).setup().get().vGift;
        GiftInfo gift = new GiftInfo();
        gift.id = "7";
        gift.name = "玫瑰";
        combo.addGift(gift);
        // Waits 2000 ms so the row is partly through its display time before the same gift arrives
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        combo.addGift(gift);
        combo.addGift(gift);
        assertEquals(1, combo.getChildCount());
        // Three adds of one gift object stay on one row, whose third text is the running count.
        assertEquals("x3", texts(combo.getChildAt(0)).get(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // A further 2000 ms would pass the first add's time, so the row still being there shows
        // that a repeat keeps it on screen.
        assertEquals(1, combo.getChildCount());
    }
}
