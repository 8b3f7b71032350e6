/*
 * A BaseActivity screen: getContentViewId names the layout, initView sets the back button and
 * title, and init parses the intent's JSON list, picks one post by index and fills in its
 * nickname, text, view count and cover.
 */
package cn.draletro.rc.module.dynamic;

import android.widget.ImageView;
import android.widget.TextView;

import com.draletro.baselibs.base.BaseActivity;
import com.rabbit.modellib.data.model.dynamic.DynamicModel;

import java.util.List;

import app.core.common.utils.ImageLoader;
import app.core.common.utils.JsonUtil;
import cn.draletro.rc.R;

/**
 * One post in full: extras "data" (the list as JSON) and "position" (the post to show).
 */
public class DynamicDetailActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(getString(R.string.dynamic_detail_title));
    }

    @Override
    public void init() {
        List<DynamicModel> list = JsonUtil.parseList(getIntent().getStringExtra("data"), DynamicModel.class);
        // A missing position defaults to 0, the first post.
        int position = getIntent().getIntExtra("position", 0);
        // An index outside the list closes the screen before any view is touched; with three
        // posts, for example, position 3 or -1 finishes the screen, while 0 to 2 show a post.
        if (position < 0 || position >= list.size()) {
            finish();
            return;
        }
        DynamicModel model = list.get(position);
        ((TextView) findViewById(R.id.tv_nick)).setText(model.nickname);
        ((TextView) findViewById(R.id.tv_content)).setText(model.content);
        ((TextView) findViewById(R.id.tv_views)).setText(getString(R.string.dynamic_views, model.views));
        ImageLoader.loadImage(model.cover, (ImageView) findViewById(R.id.iv_cover));
    }
}
