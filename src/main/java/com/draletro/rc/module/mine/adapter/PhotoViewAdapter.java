/*
 * Fills each page with the photo at the item's src; the page's size comes from item_photo_view.
 */
package com.draletro.rc.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.rc.R;

import app.core.common.utils.ImageLoader;
import model.data.entity.PhotoItem;

/**
 * One album photo per page, filling the screen.
 */
public class PhotoViewAdapter extends BaseQuickAdapter<PhotoItem, BaseViewHolder> {

    public PhotoViewAdapter() {
        super(R.layout.item_photo_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoItem item) {
        // A recycled page is loaded again with the new item's src each time it is bound.
        ImageLoader.load(item.realmGet$src(), helper.getView(R.id.iv_photo));
    }
}
