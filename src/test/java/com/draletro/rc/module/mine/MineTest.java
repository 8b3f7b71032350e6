/*
 * Drives the mine screens, the version check, photo management and red packets against the stub
 * server, whose stored profiles, albums and packet records the assertions read back. Photo
 * management works as a pair. The grid screen starts the pager on a tapped photo, and the pager
 * deletes through the server and returns result code 2 with the new album. The test then feeds
 * that result back to the grid. Red packets are made on the stub, opened by different signed-in
 * users, and shown through dialogs hosted in an existing activity.
 */
package com.draletro.rc.module.mine;

import static cn.draletro.rc.TestSupport.await;
import static cn.draletro.rc.TestSupport.awaitToast;
import static cn.draletro.rc.TestSupport.call;
import static cn.draletro.rc.TestSupport.click;
import static cn.draletro.rc.TestSupport.picked;
import static cn.draletro.rc.TestSupport.relayout;
import static cn.draletro.rc.TestSupport.signIn;
import static cn.draletro.rc.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.draletro.rc.R;
import cn.draletro.rc.module.mine.ManagePhotoActivity;
import cn.draletro.rc.stub.MineEndpoints;
import cn.draletro.rc.stub.ProfileEndpoints;
import cn.draletro.rc.stub.StubServer;

import com.draletro.rc.dialog.UpdateApkDialog;
import com.draletro.rc.module.login.RedPacketDetailActivity;
import com.draletro.rc.module.login.RedPacketDialog;
import com.rabbit.modellib.data.model.ButtonInfo;
import com.rabbit.modellib.data.model.UserUpdateResp;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.source.api.UserApi;
import app.data.source.repository.UserRepository;
import model.data.entity.DeletePhotoRequest;
import model.data.entity.DeleteResult;

/**
 * The "mine" screens against the stub server, driven as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() {
        System.setProperty("api.base", StubServer.start());
    }

    /**
     * Adds one photo straight through the API as a one-item JSON list, and returns the id of the
     * last album entry in the server's reply.
     */
    private String addPhoto(String src) {
        DeletePhotoRequest add = new DeletePhotoRequest();
        add.src = src;
        add.type = "1";
        DeleteResult album = call(UserApi.setAlbumPhotos(new Gson().toJson(Collections.singletonList(add))));
        return album.album.get(album.album.size() - 1).id;
    }

    @Test
    public void aboutChecksForANewerVersion() {
        MineEndpoints.setLatestVersion("2.0.9", "", "", 0);
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // With the stub's latest version equal to the shown version 2.0.9, the check reports that
        // the app is already up to date.
        assertEquals("版本 2.0.9", text(activity, R.id.tv_version));
        click(activity, R.id.tv_update);
        awaitToast("已是最新版本");

        // 2.0.10 is newer than 2.0.9, though it sorts before it as text
        MineEndpoints.setLatestVersion("2.0.10", "修复问题", "https://server.example/rc.apk", 0);
        click(activity, R.id.tv_update);
        FragmentActivity host = activity;
        // The update dialog is a fragment added asynchronously, so the test waits for the fragment
        // list to fill.
        await(() -> !host.getSupportFragmentManager().getFragments().isEmpty());
        UpdateApkDialog dialog = (UpdateApkDialog) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("发现新版本 2.0.10", ((TextView) dialog.getView().findViewById(R.id.tv_update_version)).getText().toString());
        dialog.getView().findViewById(R.id.btn_update_now).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://server.example/rc.apk"), download.getData());
        // The stub's version setting outlives this test, so it is cleared for the tests that
        // follow.
        MineEndpoints.setLatestVersion(null, null, null, 0);
    }

    @Test
    public void managePhotosDeleteOneAndUploadOne() throws IOException {
        StubServer.User user = signIn();
        addPhoto("/sdcard/a.jpg");
        addPhoto("/sdcard/b.jpg");
        // The grid is fed the album JSON the stub holds for this user, with both photos in
        // insertion order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagePhotoActivity.class)
                .putExtra("album_photo", new Gson().toJson(user.profile.album))
                .putExtra("user_cae", true);
        ManagePhotoActivity manage = Robolectric.buildActivity(ManagePhotoActivity.class, intent).setup().get();
        RecyclerView grid = manage.findViewById(R.id.rv_manage_list);
        assertEquals(2, grid.getAdapter().getItemCount());

        // tapping the second photo opens the pager on it; deleting it there tells the server
        relayout(grid);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent pagerIntent = shadowOf(manage).getNextStartedActivity();
        // The pager is told which photo to show by the adapter position tapped, here 1.
        assertEquals(1, pagerIntent.getIntExtra("position", -1));
        DeletePhotosActivity pager = Robolectric.buildActivity(DeletePhotosActivity.class, pagerIntent).setup().get();
        click(pager, R.id.tv_delete_report);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("照片删除成功");
        assertEquals(1, user.profile.album.size());
        assertEquals("/sdcard/a.jpg", user.profile.album.get(0).get("src"));
        // Result code 2 is the one the handoff below passes to the grid together with the pager's
        // result intent.
        assertEquals(2, shadowOf(pager).getResultCode());

        // the grid takes the album the pager hands back
        shadowOf(manage).receiveResult(pagerIntent, 2, shadowOf(pager).getResultIntent());
        assertEquals(1, grid.getAdapter().getItemCount());

        // "upload" picks images and adds them to the album
        click(manage, R.id.btn_photo);
        Intent pick = shadowOf(manage).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker answer carries three known bytes, which are later found in the stub's file
        // for the new second album entry.
        shadowOf(manage).receiveResult(pick, Activity.RESULT_OK, picked(new byte[]{1, 2, 3}));
        awaitToast("照片上传成功");
        assertEquals(2, grid.getAdapter().getItemCount());
        assertArrayEquals(new byte[]{1, 2, 3}, ProfileEndpoints.file(user.profile.album.get(1).get("src")));
    }

    @Test
    public void deletingTheLastPhotoClosesThePagerAndEmptiesTheGrid() {
        StubServer.User user = signIn();
        addPhoto("/sdcard/only.jpg");
        String json = new Gson().toJson(user.profile.album);
        ManagePhotoActivity manage = Robolectric.buildActivity(ManagePhotoActivity.class,
                new Intent().putExtra("album_photo", json)).setup().get();
        RecyclerView grid = manage.findViewById(R.id.rv_manage_list);
        relayout(grid);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(manage).getNextStartedActivity();
        DeletePhotosActivity pager = Robolectric.buildActivity(DeletePhotosActivity.class, intent).setup().get();
        click(pager, R.id.tv_delete_report);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the only photo closes the pager on its own, asynchronously.
        await(pager::isFinishing);
        assertTrue(pager.isFinishing());
        assertTrue(user.profile.album.isEmpty());
        shadowOf(manage).receiveResult(intent, 2, shadowOf(pager).getResultIntent());
        // An empty album swaps the grid for the empty-state layout.
        assertEquals(View.VISIBLE, manage.findViewById(R.id.ll_photo_null).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());

        // a photo already gone is refused, and the user is told
        DeletePhotosActivity stale = Robolectric.buildActivity(DeletePhotosActivity.class,
                new Intent().putExtra("photoList", json)).setup().get();
        click(stale, R.id.tv_delete_report);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast("照片不存在");
    }

    @Test
    public void redPacketDetailShowsTakersAndOwnAmount() {
        // The packet is created before anyone signs in; the signed-in user then opens it through
        // the repository to learn the amount taken.
        String packetId = MineEndpoints.addRedPacket("小红", "恭喜发财", 100, 2);
        signIn();
        String money = call(UserRepository.openRedPacket(packetId)).money;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketDetailActivity.class).putExtra("data", packetId);
        RedPacketDetailActivity activity = Robolectric.buildActivity(RedPacketDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // The taker list loads asynchronously and is awaited at two items before its rows are laid
        // out.
        await(() -> list.getAdapter().getItemCount() == 2);
        relayout(list);
        assertEquals("小红的红包", text(activity, R.id.tv_head_name));
        assertEquals(money, text(activity, R.id.tv_head_money));
        assertEquals(money + "元", text(activity, R.id.tv_record_money));
        // Only one share is recorded as taken: the one opened above.
        assertEquals(1, MineEndpoints.redPacket(packetId).takenCents.size());

        // Without the data extra, the detail screen has no packet id and reports failure by toast.
        RedPacketDetailActivity none = Robolectric.buildActivity(RedPacketDetailActivity.class).setup().get();
        assertEquals("获取红包信息失败", ShadowToast.getTextOfLatestToast());
        assertNotNull(none);
    }

    /**
     * Builds the packet locally rather than fetching it; its money decides whether the open button
     * is offered, as the empty-money case below shows.
     */
    private static RedPacketDialog showPacket(AppCompatActivity host, String id, String money) {
        UserUpdateResp.Redpacket packet = new UserUpdateResp.Redpacket();
        packet.redpacketId = id;
        packet.money = money;
        packet.content = "来晚了，红包已领完";
        packet.nickname = "小红";
        packet.description = "恭喜发财";
        packet.button = new ButtonInfo();
        packet.button.text = "查看详情";
        packet.button.tag = "redpacket_detail?id=" + id;
        RedPacketDialog dialog = new RedPacketDialog().setRedPacket(packet);
        dialog.show(host.getSupportFragmentManager(), null);
        // Idling the main looper runs the pending fragment transaction, so the dialog's view
        // exists when the dialog is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void openARedPacketAndSeeItsDetail() {
        String id = MineEndpoints.addRedPacket("小红", "恭喜发财", 100, 3);
        String userId = signIn().userid;
        AppCompatActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        RedPacketDialog dialog = showPacket(host, id, "1.00");
        View view = dialog.getView();
        assertEquals("小红的红包", ((TextView) view.findViewById(R.id.tv_name)).getText().toString());
        view.findViewById(R.id.btn_open).performClick();
        TextView opened = view.findViewById(R.id.tv_opened);
        await(() -> opened.getText().length() > 0);
        int cents = MineEndpoints.redPacket(id).takenCents.get(userId);
        // The opened amount is the stub's cents written as yuan with two decimals, so 57 cents
        // shows as 0.57 and 123 cents as 1.23.
        assertEquals(String.format("%d.%02d", cents / 100, cents % 100), opened.getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.btn_open).getVisibility());

        view.findViewById(R.id.tv_detail_tips).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(RedPacketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("data"));

        // a second open by the same user is refused
        View again = showPacket(host, id, "1.00").getView();
        again.findViewById(R.id.btn_open).performClick();
        awaitToast("你已经领过这个红包了");

        // a packet with no money left shows the server's words instead of the open button
        View gone = showPacket(host, id, "").getView();
        assertEquals(View.GONE, gone.findViewById(R.id.btn_open).getVisibility());
        assertEquals("来晚了，红包已领完", ((TextView) gone.findViewById(R.id.tv_error)).getText().toString());

        // once every share is taken, a late open is refused
        signIn();
        call(UserRepository.openRedPacket(id));
        signIn();
        call(UserRepository.openRedPacket(id));
        signIn();
        View late = showPacket(host, id, "1.00").getView();
        late.findViewById(R.id.btn_open).performClick();
        awaitToast("红包已被领完");
    }
}
