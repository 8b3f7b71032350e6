/*
 * Checks the gift-count input dialog and the paged gift picker inside a live demo activity. The
 * count dialog hands its result back through a result listener as a type plus an Intent. The
 * picker splits a gift list into pages and reports a tapped gift through a select listener. Dialog
 * tasks are posted to the main looper, so each step runs `idle()` before reading views.
 */
package com.draletro.apppublicmodule.dialog.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.draletro.apppublicmodule.R;
import com.rabbit.modellib.data.model.gift.Gift;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GiftPickTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own freshly set-up host
     * activity.
     */
    private final GiftAnimTestActivity host = Robolectric.buildActivity(GiftAnimTestActivity.class).setup().get();

    /**
     * Advances the main looper by 300 ms and runs every task due in that time, including delayed
     * posts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void typedCountIsHandedBack() {
        List<Intent> results = new ArrayList<>();
        GiftNumInputDialog dialog = new GiftNumInputDialog();
        // Puts the type into the returned Intent so one Intent carries both values for the
        // assertions.
        dialog.setResultListener((type, data) -> results.add(data.putExtra("type", type)));
        dialog.show(host.getSupportFragmentManager(), "num");
        idle();
        dialog.etNum.setText("520");
        // Typing 520 is expected to switch the level icon to the level-3 drawable before
        // confirming.
        assertEquals(R.drawable.ic_gift_level_3, shadowOf(dialog.ivLevel.getDrawable()).getCreatedFromResId());
        dialog.btnOk.performClick();
        idle();
        // The confirm button reports type 2, with the typed number as the "data" extra.
        assertEquals(2, results.get(0).getIntExtra("type", 0));
        assertEquals(520, results.get(0).getIntExtra("data", 0));
    }

    @Test
    public void dismissingAtOnceDropsTheDelayedKeyboard() {
        GiftNumInputDialog dialog = new GiftNumInputDialog();
        // `showNow` commits at once and `idle()` runs only tasks already due, so the delayed
        // keyboard task is still pending when `dismiss` runs; the later 300 ms idle lets it fire
        // after removal.
        dialog.showNow(host.getSupportFragmentManager(), "num");
        shadowOf(Looper.getMainLooper()).idle();
        dialog.dismiss();
        idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void pickingAGiftShowsItsTipUntilCleared() {
        List<Gift> gifts = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Gift gift = new Gift();
            gift.tips = "提示" + i;
            gifts.add(gift);
        }
        List<Gift> picks = new ArrayList<>();
        GiftPageItemView view = new GiftPageItemView(host);
        view.setSelectListener((gift, category, page) -> picks.add(gift));
        ((FrameLayout) host.findViewById(android.R.id.content)).addView(view.showGifts(gifts, 3));
        idle();
        // Ten gifts with the argument 3 are expected to make two pages.
        assertEquals(2, view.pager_item.getAdapter().getCount());
        GiftPagerItemRecyclerView page = (GiftPagerItemRecyclerView) view.pager_item.getChildAt(0);
        // Taps the same cell twice; only one pick is recorded, so a second tap on the chosen gift
        // does not report again.
        for (int tap = 0; tap < 2; tap++) {
            page.rv_list.findViewHolderForAdapterPosition(5).itemView.performClick();
            idle();
        }
        assertEquals(List.of(gifts.get(5)), picks);
        assertEquals("提示5", page.tv_gift_hint.getText().toString());
        // Clearing the selection on page 0 empties that page's tip text.
        view.clearSelectionAt(0);
        assertEquals("", page.tv_gift_hint.getText().toString());
    }
}
