/*
 * Publishes a photo post end to end against the stub server and checks that it tops the newest
 * list. The recorder screen, started with the post-mode extras, turns an album pick into an intent
 * for the post screen. That screen uploads the photo with the typed text and closes on success,
 * and a hosted list then reads the newest posts back. Order matters: the stub address and the
 * signed-in user must exist before any screen starts, and the post intent can only be read after
 * the pick result is delivered.
 */
package com.draletro.rc.module.blogs;

import static cn.draletro.rc.TestSupport.await;
import static cn.draletro.rc.TestSupport.awaitToast;
import static cn.draletro.rc.TestSupport.click;
import static cn.draletro.rc.TestSupport.picked;
import static cn.draletro.rc.TestSupport.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.draletro.rc.R;
import com.draletro.rc.module.mine.recordvideo.VideoRecordActivity;
import com.rabbit.modellib.data.model.dynamic.DynamicModel;

import cn.draletro.rc.module.dynamic.DynamicListView;
import cn.draletro.rc.module.dynamic.DynamicListViewTest;
import cn.draletro.rc.stub.DynamicEndpoints;
import cn.draletro.rc.stub.ProfileEndpoints;
import cn.draletro.rc.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PostImgDynamicActivityTest {

    @Test
    public void aPickedPhotoIsPublishedWithItsText_andListedFirst() throws Exception {
        System.setProperty("api.base", StubServer.start());
        signIn();

        // the recorder in post mode: the album button picks the photo, then the post screen opens
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoRecordActivity.class)
                .putExtra("jump_tag", 200).putExtra("type", 1);
        VideoRecordActivity record = Robolectric.buildActivity(VideoRecordActivity.class, intent).setup().get();
        click(record, R.id.btn_camera_beauty);
        // The album tap started a picker. Answering it with three known bytes lets the stored
        // cover be matched byte for byte later, and delivering this result is what starts the post
        // screen.
        shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivity(), Activity.RESULT_OK,
                picked(new byte[]{1, 2, 3}));
        Intent post = shadowOf(record).getNextStartedActivity();

        PostImgDynamicActivity screen = Robolectric.buildActivity(PostImgDynamicActivity.class, post).setup().get();
        assertEquals(1, screen.rvMedia.getAdapter().getItemCount());
        screen.etContent.setText("今天的晚霞");
        click(screen, R.id.tv_title_right);
        awaitToast("发布成功");
        assertTrue(screen.isFinishing());

        DynamicListView list = DynamicListViewTest.hosted(DynamicEndpoints.NEWEST);
        // The list loads asynchronously, so the test waits until it holds data before reading item
        // 0.
        assertTrue(await(() -> !list.adapter.getData().isEmpty()));
        DynamicModel first = list.adapter.getItem(0);
        assertEquals("今天的晚霞", first.content);
        assertArrayEquals(new byte[]{1, 2, 3}, ProfileEndpoints.file(first.cover));
        assertEquals("1", DynamicEndpoints.find(first.id).type);
    }
}
