/*
 * BaseQuickAdapter binds each post into the item_dynamic_list layout, setting its text and
 * nickname and loading its cover through ImageLoader.
 */
package core.app.ui.module.dynamic.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rabbit.modellib.data.model.dynamic.DynamicModel;

import app.core.common.utils.ImageLoader;
import cn.draletro.rc.R;

/**
 * A post cell of the grid: cover, text, author.
 */
public class DynamicListAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {

    public DynamicListAdapter() {
        super(R.layout.item_dynamic_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicModel item) {
        helper.setText(R.id.tv_content, item.content).setText(R.id.tv_nick, item.nickname);
        ImageView cover = helper.getView(R.id.iv_cover);
        // Clearing first keeps a recycled cell from showing the previous post's cover while the
        // new one loads.
        cover.setImageDrawable(null);
        ImageLoader.loadImage(item.cover, cover);
    }
}
