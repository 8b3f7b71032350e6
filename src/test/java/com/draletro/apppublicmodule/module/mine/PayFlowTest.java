/*
 * Walks the coin purchase flow end to end against a local stub server and a stubbed Alipay
 * `PayTask`. `SelectChargeWayActivity` lists the pay ways for a product, and its pay button either
 * starts `WXPayEntryActivity` for WeChat or creates an order and hands the signed order string to
 * Alipay. Orders are recorded per user by `PayEndpoints`, so each test signs in first and polls
 * until the asynchronous request lands. Toasts and started Intents are read from Robolectric
 * shadows after each step.
 */
package com.draletro.apppublicmodule.module.mine;

import static cn.draletro.rc.TestSupport.await;
import static cn.draletro.rc.TestSupport.awaitToast;
import static cn.draletro.rc.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.draletro.apppublicmodule.thirdparty.wx.WXPayEntryActivity;
import com.draletro.rc.ui.activity.CoinChargeSsActivity;
import com.rabbit.modellib.data.model.Product;
import com.tencent.mm.opensdk.modelpay.PayResp;

import cn.draletro.rc.stub.PayEndpoints;
import cn.draletro.rc.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.data.source.local.session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class PayFlowTest {

    @Before
    public void setUp() {
        // Points the app's API base at a freshly started stub, and makes Alipay answer with
        // failure code "4000" unless a test sets another answer.
        System.setProperty("api.base", StubServer.start());
        PayTask.setAnswer("4000", "订单支付失败");
    }

    @Test
    public void weChatPay_createsAnUnpaidWeChatOrder() {
        // The stub keys orders by this user id, which is how the created order is found later.
        String userid = signIn().userid;
        SelectChargeWayActivity screen = open(product("2", null));
        assertEquals("300金币", screen.tvCoin.getText().toString());
        assertEquals("价格：¥30", screen.tvMoney.getText().toString());
        assertEquals("确认支付 ¥30", payButton(screen).getText().toString());
        // With no pay modes on the product, the first row (WeChat) is checked by default.
        assertTrue(checkBox(screen, 0).isChecked());

        payButton(screen).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", ((Product) pay.getSerializableExtra("product")).id);

        // Creating the WeChat entry activity sends the order request; it runs off the main thread,
        // hence the wait.
        Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup();
        await(() -> PayEndpoints.ordersOf(userid).size() == 1);
        List<PayEndpoints.Order> orders = PayEndpoints.ordersOf(userid);
        assertEquals(1, orders.size());
        assertEquals("wxpay", orders.get(0).paylabel);
    }

    @Test
    public void aliPay_handsTheSignedOrderToAlipayAndShowsItsAnswer() {
        String userid = signIn().userid;
        SelectChargeWayActivity screen = open(product("1", "wxpay,alipay"));
        // A real touch on row 1 picks Alipay; `performClick` on the row would bypass the list's
        // touch handling.
        tap(screen.rcyclvWay, 1);
        assertTrue(checkBox(screen, 1).isChecked());

        payButton(screen).performClick();
        // The order request and the Alipay call are asynchronous, so the wait needs both the order
        // info and the failure toast.
        await(() -> PayTask.lastOrderInfo() != null && "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        PayEndpoints.Order order = PayEndpoints.ordersOf(userid).get(0);
        assertEquals("alipay", order.paylabel);
        // The string handed to Alipay must carry the stub order's id as `out_trade_no` and a
        // `sign` parameter.
        assertTrue(PayTask.lastOrderInfo().contains("\"out_trade_no\":\"" + order.orderid + "\""));
        assertTrue(PayTask.lastOrderInfo().contains("&sign="));

        // Answer "9000" is success: a success toast, then the success screen showing the answer's
        // memo as its tip.
        PayTask.setAnswer("9000", "300金币已到账");
        payButton(screen).performClick();
        await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(CoinChargeSsActivity.class.getName(), success.getComponent().getClassName());
        CoinChargeSsActivity done = Robolectric.buildActivity(CoinChargeSsActivity.class, success).setup().get();
        assertEquals("充值成功", done.getTitle().toString());
        assertEquals("300金币已到账", done.tvTip.getText().toString());
        done.getTitleBar().backTextView.performClick();
        assertTrue(done.isFinishing());
        // Answer "6001" is a cancel; each of the three clicks created its own order, so the user
        // has three.
        PayTask.setAnswer("6001", "用户取消");
        payButton(screen).performClick();
        awaitToast("支付已取消");
        assertEquals(3, PayEndpoints.ordersOf(userid).size());
    }

    @Test
    public void refusedOrder_closesTheScreen_andUnknownPayLabelsAreDropped() {
        // With the session cleared there is no signed-in user, so the order is refused and the
        // screen finishes with a failure toast.
        SessionManager.getInstance().clear();
        SelectChargeWayActivity screen = open(product("1", "hwpay,bank,alipay"));
        RecyclerView list = screen.rcyclvWay;
        // Three items are the two known ways plus the footer; "bank" is dropped and "hwpay" is
        // kept.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("华为支付", ((android.widget.TextView) row(screen, 0).findViewById(com.draletro.apppublicmodule.R.id.tv_title)).getText().toString());
        assertEquals("支付宝支付", ((android.widget.TextView) row(screen, 1).findViewById(com.draletro.apppublicmodule.R.id.tv_title)).getText().toString());

        payButton(screen).performClick();
        await(screen::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        signIn();
        // The stub refuses product id "99", which also ends in a failure toast and a closed
        // screen.
        SelectChargeWayActivity unknown = open(product("99", null));
        tap(unknown.rcyclvWay, 1);
        payButton(unknown).performClick();
        await(unknown::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatPay_withoutProductOrArgs_andEachWeChatAnswer() {
        // An entry Intent without a product closes at once with a parameter-error toast.
        WXPayEntryActivity empty = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());

        // WeChat result codes map by index: 0 to success, -2 to cancel, -1 to failure.
        String[] toasts = {"支付成功", "支付已取消", "支付失败"};
        int[] codes = {0, -2, -1};
        for (int i = 0; i < codes.length; i++) {
            String userid = signIn().userid;
            Robolectric.buildActivity(WXPayEntryActivity.class,
                    new Intent().putExtra("product", product("1", null))).setup();
            await(() -> PayEndpoints.ordersOf(userid).size() == 1);
            // A second instance, only created and not started, receives the WeChat response the
            // way a callback would.
            WXPayEntryActivity back = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).create().get();
            PayResp resp = new PayResp();
            resp.errCode = codes[i];
            back.onResp(resp);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(back.isFinishing());
        }
    }

    /**
     * Id "1" gets the 60-coin ¥6 texts and any other id the 300-coin ¥30 texts; a null `payModes`
     * leaves the pay ways to the screen's default.
     */
    private static Product product(String id, String payModes) {
        Product product = new Product();
        product.id = id;
        product.title = "1".equals(id) ? "60金币" : "300金币";
        product.priceText = "1".equals(id) ? "¥6" : "¥30";
        product.payModes = payModes;
        return product;
    }

    private static SelectChargeWayActivity open(Product product) {
        Intent intent = new Intent().putExtra(SelectChargeWayActivity.EXTRA_PRODUCT, product);
        // `visible()` attaches the window so the list lays out its rows, and idling runs posted
        // work, so rows can be found by position right after.
        SelectChargeWayActivity screen = Robolectric.buildActivity(SelectChargeWayActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static View row(SelectChargeWayActivity screen, int position) {
        return screen.rcyclvWay.getLayoutManager().findViewByPosition(position);
    }

    private static CheckBox checkBox(SelectChargeWayActivity screen, int position) {
        return row(screen, position).findViewById(com.draletro.apppublicmodule.R.id.cbx_pay);
    }

    /**
     * The footer is the last adapter item, a LinearLayout whose first child is the pay button.
     */
    private static Button payButton(SelectChargeWayActivity screen) {
        RecyclerView list = screen.rcyclvWay;
        LinearLayout footer = (LinearLayout) row(screen, list.getAdapter().getItemCount() - 1);
        return (Button) footer.getChildAt(0);
    }

    /**
     * Sends a down and an up event 10 ms apart at the row's centre through the list itself, then
     * idles so the posted click runs.
     */
    private static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
