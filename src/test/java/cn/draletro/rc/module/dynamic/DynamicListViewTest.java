/*
 * Exercises DynamicListView against the stub server's post endpoints. Posts are published per
 * category, the view is hosted in a Host fragment on a bare FragmentActivity, and await waits for
 * its adapter to fill. The tests cover a first page of the 20 newest posts, loading the next page
 * when scrolled to the end, and opening a post and its detail screen. They also cover a list set
 * from outside that then pages on once, and a failed page load that is asked again once the server
 * is back.
 */
package cn.draletro.rc.module.dynamic;

import static cn.draletro.rc.TestSupport.await;
import static cn.draletro.rc.TestSupport.awaitNextStarted;
import static cn.draletro.rc.TestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.net.ServerSocket;
import java.util.ArrayList;

import cn.draletro.rc.R;
import cn.draletro.rc.stub.DynamicEndpoints;
import cn.draletro.rc.stub.StubServer;
import com.draletro.rc.base.BaseMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DynamicListViewTest {

    /**
     * Minimal BaseMainFragment with no content view; it only gives DynamicListView a fragment with
     * an attached activity.
     */
    public static class Host extends BaseMainFragment {
        public int getContentViewId() { return 0; }
        public void initView() { }
        public void init() { }
    }

    /** A DynamicListView of the category, in a Host on a new activity. */
    public static DynamicListView hosted(String category) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Host host = new Host();
        // commitNow attaches the fragment synchronously, so getActivity is non-null when the view
        // is built.
        activity.getSupportFragmentManager().beginTransaction().add(host, "host").commitNow();
        return new DynamicListView(host, category);
    }

    @Test
    public void pagesThroughPostsAndOpensOne() throws Exception {
        System.setProperty("api.base", StubServer.start());
        // 25 posts are published in order. The first page of 20 therefore runs from 第25条 down to
        // 第6条, and the next page holds the remaining five.
        for (int i = 1; i <= 25; i++) DynamicEndpoints.publish("city", "7", "小鹿", "第" + i + "条");
        DynamicListView view = hosted("city");
        FragmentActivity activity = view.fragment.getActivity();
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(view);

        assertTrue(await(() -> view.adapter.getData().size() == 20 && !view.mRefreshLayout.isRefreshing()));
        assertEquals("第25条", view.adapter.getItem(0).content);
        // Scrolling to the last of the 20 rows, now that the view is attached, is what makes the
        // adapter ask for the five remaining posts.
        view.mRecyclerView.scrollToPosition(19);
        assertTrue(await(() -> view.adapter.getData().size() == 25));
        assertEquals("第1条", view.adapter.getItem(24).content);

        // A null view is accepted. Clicking position 1, which holds 第24条, raises its view count to
        // 1 and opens the detail screen with the position as an extra.
        view.onItemClick(view.adapter, null, 1);
        Intent intent = awaitNextStarted(activity);
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(1, view.adapter.getItem(1).views);

        // The detail activity is built from the captured intent, so it shows the same post and its
        // count of 1.
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        assertEquals("第24条", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1次浏览", ((TextView) detail.findViewById(R.id.tv_views)).getText().toString());

        // The post is deleted on the server after it was listed, so the click finds it gone and
        // only shows a toast.
        DynamicEndpoints.delete(view.adapter.getItem(2).id);
        view.onItemClick(view.adapter, null, 2);
        awaitToast("该动态已删除");
    }

    @Test
    public void givenListIsShownAndPagedOnOnce() {
        System.setProperty("api.base", StubServer.start());
        for (int i = 1; i <= 25; i++) DynamicEndpoints.publish("given", "7", "小鹿", "第" + i + "条");
        DynamicListView view = hosted("given");
        assertTrue(await(() -> view.adapter.getData().size() == 20 && !view.mRefreshLayout.isRefreshing()));

        // Gives the view 19 of the 20 loaded posts. The later count of 24 = 19 + 5 shows that one
        // more request added only the five posts beyond the first 20.
        view.setDynamicData(new ArrayList<>(view.adapter.getData().subList(1, 20)));
        assertEquals(19, view.adapter.getItemCount());
        ((FrameLayout) view.fragment.getActivity().findViewById(android.R.id.content)).addView(view);
        view.mRecyclerView.scrollToPosition(18);
        assertTrue(await(() -> view.adapter.getItemCount() > 19));
        assertEquals(24, view.adapter.getItemCount());
    }

    @Test
    public void failedLoadMoreIsAskedAgain() throws Exception {
        String base = StubServer.start();
        System.setProperty("api.base", base);
        for (int i = 1; i <= 25; i++) DynamicEndpoints.publish("retry", "7", "小鹿", "第" + i + "条");
        DynamicListView view = hosted("retry");
        assertTrue(await(() -> view.adapter.getData().size() == 20 && !view.mRefreshLayout.isRefreshing()));

        // Port 0 binds a free port, and closing the socket at once leaves nothing listening there,
        // so the next page request fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.base", "http://localhost:" + closed.getLocalPort());
        }
        ((FrameLayout) view.fragment.getActivity().findViewById(android.R.id.content)).addView(view);
        view.mRecyclerView.scrollToPosition(19);
        // The failure surfaces as a toast, and any toast counts.
        assertTrue(await(() -> ShadowToast.shownToastCount() > 0));
        System.setProperty("api.base", base);
        // Rebinding the rows lets the list ask again for the page that failed, this time against
        // the restored server.
        view.adapter.notifyDataSetChanged();
        assertTrue(await(() -> view.adapter.getData().size() == 25));
    }
}
