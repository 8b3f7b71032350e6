package com.draletro.apppublicmodule.dialog.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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

    @Test
    public void typedCountIsHandedBack() {
        GiftAnimTestActivity host = Robolectric.buildActivity(GiftAnimTestActivity.class).setup().get();
        List<Intent> results = new ArrayList<>();
        GiftNumInputDialog dialog = new GiftNumInputDialog().withNumValue(1);
        dialog.setResultListener((type, data) -> results.add(data.putExtra("type", type)));
        dialog.show(host.getSupportFragmentManager(), "num");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.etNum.setText("520");
        assertEquals(R.drawable.ic_gift_level_3, shadowOf(dialog.ivLevel.getDrawable()).getCreatedFromResId());
        dialog.etNum.setText("");
        dialog.etNum.setText("1314");
        dialog.btnOk.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals(2, results.get(0).getIntExtra("type", 0));
        assertEquals(1314, results.get(0).getIntExtra("data", 0));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void pickingAGiftShowsItsTipUntilCleared() {
        GiftAnimTestActivity host = Robolectric.buildActivity(GiftAnimTestActivity.class).setup().get();
        List<Gift> gifts = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Gift gift = new Gift();
            gift.id = String.valueOf(i);
            gift.name = "礼物" + i;
            gift.price = i * 10;
            gift.tips = "提示" + i;
            gifts.add(gift);
        }
        List<Object[]> picks = new ArrayList<>();
        GiftPageItemView view = new GiftPageItemView(host);
        view.setSelectListener((gift, category, page) -> picks.add(new Object[]{gift, category, page}));
        view.showGifts(gifts, 3);
        ((FrameLayout) host.findViewById(android.R.id.content)).addView(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(2, view.pager_item.getAdapter().getCount());
        GiftPagerItemRecyclerView page = (GiftPagerItemRecyclerView) view.pager_item.getChildAt(0);
        assertEquals(8, page.rv_list.getAdapter().getItemCount());
        for (int tap = 0; tap < 2; tap++) {
            page.rv_list.findViewHolderForAdapterPosition(5).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertEquals(1, picks.size());
        assertSame(gifts.get(5), picks.get(0)[0]);
        assertEquals(3, picks.get(0)[1]);
        assertEquals("提示5", page.tv_gift_hint.getText().toString());

        view.clearSelectionAt(0);
        view.clearSelectionAt(5);
        assertEquals("", page.tv_gift_hint.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, ((ColorDrawable) page.rv_list.findViewHolderForAdapterPosition(5).itemView.getBackground()).getColor());
    }
}
