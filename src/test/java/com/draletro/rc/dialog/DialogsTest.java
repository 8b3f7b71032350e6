/*
 * Runs each dialog of the app against a stub server and checks what it shows, what it starts and
 * what it reports back. Many dialogs report through a result listener that adds the result type to
 * the shared `results` list, so the expected type codes are asserted as lists. Fragment dialogs
 * are shown through either the support or the platform fragment manager, so each test idles or
 * executes pending transactions before reading views. Network-backed dialogs are polled with
 * `await` until their data arrives.
 */
package com.draletro.rc.dialog;

import static cn.draletro.rc.TestSupport.await;
import static cn.draletro.rc.TestSupport.click;
import static cn.draletro.rc.TestSupport.idle;
import static cn.draletro.rc.TestSupport.relayout;
import static cn.draletro.rc.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draletro.apppublicmodule.module.mine.ChargeCoinActivity;
import com.draletro.apppublicmodule.module.mine.SelectChargeWayActivity;
import com.draletro.apppublicmodule.widget.HintDialog;
import com.draletro.rc.utils.BuyVipTipDialog;
import com.draletro.rc.R;
import com.draletro.rc.utils.ChooseReplyDialog;
import com.rabbit.modellib.data.model.ButtonInfo;
import com.rabbit.modellib.data.model.ErrorDialogInfo;
import com.rabbit.modellib.data.model.Product;

import cn.draletro.rc.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.source.realm.entity.CoinProduct;
import app.data.source.repository.ConfigRepository;
import app.data.source.local.session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private AppCompatActivity activity;
    /**
     * A new list per test, since JUnit builds a new instance for each test method.
     */
    private final List<Integer> results = new ArrayList<>();

    @Before
    public void setUp() {
        System.setProperty("api.base", StubServer.start());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void headTips_showsServerButtons_andReportsWhichOneClosedIt() {
        ErrorDialogInfo info = new ErrorDialogInfo();
        info.content = "头像未通过审核，请重新上传";
        // One button carries a URL tag, the other the "closepopup" tag, which closes without
        // opening anything.
        info.button = Arrays.asList(button("去上传", "https://app.example/avatar"), button("知道了", "closepopup"));
        HeadTipsDialog dialog = showHeadTips(info);
        assertEquals("头像未通过审核，请重新上传", dialog.tv_content.getText().toString());
        assertEquals(View.VISIBLE, dialog.tv_not_pass.getVisibility());
        assertEquals(2, dialog.ll_option.getChildCount());
        assertEquals("去上传", ((Button) dialog.ll_option.getChildAt(0)).getText().toString());

        // A URL button opens it with ACTION_VIEW and reports type 102.
        click(dialog.ll_option.getChildAt(0));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://app.example/avatar", opened.getDataString());
        assertEquals(Arrays.asList(102), results);

        // A fresh dialog from the same info; the close button reports 103 and starts nothing.
        click(showHeadTips(info).ll_option.getChildAt(1));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList(102, 103), results);
    }

    @Test
    public void notifyPermission_opensTheAppsNotificationSettings() {
        NotifyPermissionDialog dialog = new NotifyPermissionDialog();
        dialog.setResultListener((type, data) -> results.add(type));
        dialog.show(activity.getSupportFragmentManager(), null);
        idle();
        // The open button starts the app notification settings for this package and reports type
        // 102.
        click(dialog.btn_open);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());
        assertEquals(activity.getPackageName(), opened.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertEquals(Arrays.asList(102), results);
    }

    @Test
    public void hintDialog_showsTextsAndRunsTheOption_andCannotReopenOnceDismissed() {
        // Setters return the dialog so they chain; with no option text given, the button reads
        // "知道了".
        HintDialog dialog = new HintDialog(activity).setTitle("提示").setContent("今日次数已用完")
                .setOption(v -> results.add(1), null);
        dialog.show();
        assertEquals("知道了", dialog.tvOption.getText().toString());
        assertEquals(View.VISIBLE, dialog.tvTitle.getVisibility());
        dialog.tvOption.performClick();
        assertEquals(Arrays.asList(1), results);

        // After the dismiss button closes it, calling `show` again leaves the content hidden.
        click(dialog.showDismissButton().tvDismiss);
        dialog.show();
        assertFalse(dialog.tvContent.isShown());
    }

    @Test
    public void hintDialog_optionWithoutListenerClosesIt() {
        // An option with a null listener closes the dialog when tapped.
        HintDialog dialog = new HintDialog(activity).setContent("今日次数已用完").setOption(null, null);
        dialog.show();
        assertTrue(dialog.tvContent.isShown());
        click(dialog.tvOption);
        assertFalse(dialog.tvContent.isShown());
    }

    @Test
    public void chooseReply_listsTheServersRepliesAndHandsBackTheChosenOne() {
        ChooseReplyDialog dialog = new ChooseReplyDialog();
        List<String> chosen = new ArrayList<>();
        // The type and key given here come back with the chosen text, so the listener gets "3
        // key1" plus the reply.
        dialog.setReplyArgs(3, "key1");
        dialog.setListener((type, key, content) -> chosen.add(type + " " + key + " " + content));
        dialog.show(activity.getFragmentManager(), null);
        activity.getFragmentManager().executePendingTransactions();
        RecyclerView list = dialog.getView().findViewById(R.id.rv_list);
        // The replies load from the stub asynchronously; three are expected.
        await(() -> list.getAdapter().getItemCount() == 3);
        relayout(list);
        assertEquals("在忙吗？", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        click(list.getChildAt(1));
        assertEquals(Arrays.asList("3 key1 在忙吗？"), chosen);
        // Choosing a reply also removes the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void searchAge_takesAPresetOrTheTypedRange() {
        // Requests the app config from the stub; the empty subscriber only starts the call, and
        // the wait makes sure the session holds the config before the dialog opens.
        ConfigRepository.fetchAppConfig().subscribe((c, e) -> {
        });
        await(() -> SessionManager.getInstance().getAppConfig() != null);
        SearchChooseAgeDialog dialog = new SearchChooseAgeDialog();
        List<String> chosen = new ArrayList<>();
        dialog.setSelectListener((min, max, label) -> chosen.add(min + "-" + max + " " + label));
        dialog.show(activity.getFragmentManager(), null);
        activity.getFragmentManager().executePendingTransactions();
        View root = dialog.getView();
        RecyclerView list = root.findViewById(R.id.report_content_list);
        relayout(list);
        // Three preset rows; row 1 plus confirm reports "26-35" with its label.
        assertEquals(3, list.getChildCount());
        list.getChildAt(1).performClick();
        root.findViewById(R.id.wc_text).performClick();
        assertEquals(Arrays.asList("26-35 26-35岁"), chosen);

        // Reopens the same dialog; a typed range is reported with an empty label.
        dialog.show(activity.getFragmentManager(), null);
        activity.getFragmentManager().executePendingTransactions();
        root = dialog.getView();
        ((TextView) root.findViewById(R.id.min_age)).setText("20");
        ((TextView) root.findViewById(R.id.max_age)).setText("30");
        root.findViewById(R.id.wc_text).performClick();
        assertEquals("20-30 ", chosen.get(1));

        // after reset, one field alone is sent as typed, not the range chosen before
        dialog.show(activity.getFragmentManager(), null);
        activity.getFragmentManager().executePendingTransactions();
        root = dialog.getView();
        root.findViewById(R.id.cz_text).performClick();
        ((TextView) root.findViewById(R.id.min_age)).setText("22");
        root.findViewById(R.id.wc_text).performClick();
        // A blank max field is sent as 0.
        assertEquals("22-0 ", chosen.get(2));
    }

    @Test
    public void searchStatus_handsTheChosenStatusToTheListener() {
        SearchChooseStatusDialog dialog = new SearchChooseStatusDialog();
        List<String> chosen = new ArrayList<>();
        dialog.setStatusListener(chosen::add);
        dialog.show(activity.getFragmentManager(), null);
        activity.getFragmentManager().executePendingTransactions();
        dialog.getView().findViewById(R.id.un_rz_text).performClick();
        dialog.getView().findViewById(R.id.wc_text).performClick();
        assertEquals(Arrays.asList("未认证"), chosen);
    }

    @Test
    public void completeInfo_savesTheRandomNameAndTheChosenGender() {
        // The returned stub user is the server's record, so saved fields show up on it.
        StubServer.User user = signIn();
        CompleteinfoDialog dialog = new CompleteinfoDialog();
        dialog.show(activity.getSupportFragmentManager(), null);
        idle();
        // The random nickname arrives from the server asynchronously.
        await(() -> dialog.edit_name.length() > 0);
        String name = dialog.edit_name.getText().toString();
        ((RadioButton) dialog.rg_gender.findViewById(R.id.rb_female)).performClick();
        // Picking female shows the change-again row, and tapping it goes back to male.
        assertEquals(View.VISIBLE, dialog.ll_again.getVisibility());
        dialog.tv_again.performClick();
        assertTrue(dialog.rb_male.isChecked());
        dialog.btn_confirm.performClick();
        await(() -> !dialog.isAdded());
        // Confirming saves the shown name and gender 1, then closes the dialog.
        assertEquals(name, user.nickname);
        assertEquals(1, user.gender);
    }

    @Test
    public void coinPackages_startOnTheThird_andTheMoreRowOpensTheShop_whereAProductOpensItsPayWays() {
        // Four packages; the fourth has type 1 and acts as the row that opens the shop.
        List<CoinProduct> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            CoinProduct item = new CoinProduct();
            item.id = String.valueOf(i);
            item.title = (i + 1) * 60 + "金币";
            item.type = i == 3 ? 1 : 0;
            items.add(item);
        }
        List<String> picked = new ArrayList<>();
        ChargeCoinAdapter adapter = new ChargeCoinAdapter(items, true, item -> picked.add(item.id));
        RecyclerView list = ChargeAdaptersTest.show(adapter);
        // The adapter starts on the third package and reports it to the listener at once, which is
        // why `picked` begins with "2".
        assertEquals("2", adapter.getSelectedId());
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList("2", "0"), picked);
        assertEquals("0", adapter.getSelectedId());
        list.getChildAt(3).performClick();
        // The shop is started through the application, so the Intent is read from the
        // application's shadow rather than the activity's.
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChargeCoinActivity.class.getName(), shop.getComponent().getClassName());

        // the shop lists what the server sells; a tap on a product opens its pay ways
        ChargeCoinActivity screen = Robolectric.buildActivity(ChargeCoinActivity.class, shop).setup().get();
        // The shop loads three products from the stub; row 1 is the 300-coin ¥30 product.
        assertTrue(await(() -> screen.rvProduct.getAdapter().getItemCount() == 3));
        relayout(screen.rvProduct);
        View row = screen.rvProduct.getChildAt(1);
        assertEquals("300金币", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("¥30", ((TextView) row.findViewById(R.id.btn_pay)).getText().toString());
        row.performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectChargeWayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", ((Product) pay.getSerializableExtra("product")).id);
    }

    @Test
    public void buyVip_namesTheProduct_andOpensItsPage() {
        BuyVipTipDialog dialog = new BuyVipTipDialog();
        // The product name is set into the agreement text twice, as the expected sentence shows.
        dialog.setData("https://app.example/vip/buy", "VIP会员");
        dialog.show(activity.getFragmentManager(), null);
        activity.getFragmentManager().executePendingTransactions();
        TextView content = dialog.getView().findViewById(R.id.tv_vip_content);
        assertEquals("是否同意开通VIP会员，开通VIP会员需支付相应费用，开通即代表同意《VIP会员服务协议》", content.getText().toString());
        dialog.getView().findViewById(R.id.buy_vip).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The buy button starts a page with the given URL in its "url" extra.
        assertEquals("https://app.example/vip/buy", opened.getStringExtra("url"));
    }

    private HeadTipsDialog showHeadTips(ErrorDialogInfo info) {
        // Passing true makes the not-passed notice visible; the listener records the result type
        // into `results`.
        HeadTipsDialog dialog = new HeadTipsDialog().withData(true, info);
        dialog.setResultListener((type, data) -> results.add(type));
        dialog.show(activity.getSupportFragmentManager(), null);
        idle();
        return dialog;
    }

    private static ButtonInfo button(String text, String tag) {
        ButtonInfo button = new ButtonInfo();
        button.text = text;
        button.tag = tag;
        return button;
    }
}
