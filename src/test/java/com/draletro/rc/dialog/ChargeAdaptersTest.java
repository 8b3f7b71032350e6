/*
 * Checks that the pay-way adapter starts on the method flagged "1", moves the choice on a tap and
 * rewrites both methods' string flags. `show` hosts any adapter in a laid-out RecyclerView inside
 * a fresh activity and is reused by DialogsTest.
 */
package com.draletro.rc.dialog;

import static cn.draletro.rc.TestSupport.relayout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletro.rc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.data.source.realm.entity.PayMethod;

@RunWith(RobolectricTestRunner.class)
public class ChargeAdaptersTest {

    @Test
    public void payWays_startOnTheFlaggedOne_andATapMovesTheChoice() {
        // Flags are strings: "1" marks the preselected method, so Alipay should be chosen first
        // although it is second.
        PayMethod wx = payMethod("wxpay", "微信支付", "0");
        PayMethod ali = payMethod("alipay", "支付宝支付", "1");
        ChargePayAdapter adapter = new ChargePayAdapter(new ArrayList<>(Arrays.asList(wx, ali)), false);
        RecyclerView list = show(adapter);
        assertEquals("alipay", adapter.getSelectedPayMode());
        assertEquals("微信支付", ((TextView) list.getChildAt(0).findViewById(R.id.pay_tv)).getText().toString());
        assertTrue(list.getChildAt(1).isSelected());

        list.getChildAt(0).performClick();
        // Re-lays out the list so the rows rebind and show the new selected state.
        relayout(list);
        assertEquals("wxpay", adapter.getSelectedPayMode());
        // A tap writes the flags back on the model objects, swapping "1" and "0".
        assertEquals("1", wx.isSelected);
        assertEquals("0", ali.isSelected);
        assertTrue(list.getChildAt(0).isSelected());
        assertFalse(list.getChildAt(1).isSelected());

        // With no methods the selected mode depends on the boolean: true gives "alipay", false
        // gives "0".
        assertEquals("alipay", new ChargePayAdapter(new ArrayList<>(), true).getSelectedPayMode());
        assertEquals("0", new ChargePayAdapter(new ArrayList<>(), false).getSelectedPayMode());
    }

    /**
     * Sets the list as the activity's content and lays it out, so child views exist at once for
     * `getChildAt`.
     */
    static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        relayout(list);
        return list;
    }

    private static PayMethod payMethod(String mode, String text, String selected) {
        PayMethod method = new PayMethod();
        method.pay_mode = mode;
        method.pay_text = text;
        method.isSelected = selected;
        return method;
    }
}
