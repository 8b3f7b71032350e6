/*
 * Binds each album item to one cell and shows either the photo or the add tile, depending on
 * whether the item has a source.
 */
package com.draletro.rc.module.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.rc.R;

import app.core.common.utils.ImageLoader;
import app.model.data.store.entity.AlbumPhoto;

/**
 * The photo strip of the profile editor: a photo per item, and an "add" tile for an item without a
 * picture.
 */
public class FriendInfoPhotoAdapter extends BaseQuickAdapter<AlbumPhoto, BaseViewHolder> {

    public FriendInfoPhotoAdapter() {
        super(R.layout.item_friend_info_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumPhoto item) {
        ImageView photo = helper.getView(R.id.iv_photo);
        // TextUtils.isEmpty treats null and "" alike, so an item with no src at all also shows as
        // the add tile.
        boolean empty = TextUtils.isEmpty(item.realmGet$src());
        // setGone shows a view when its flag is true and removes it otherwise, so exactly one of
        // the two views is visible in each cell.
        helper.setGone(R.id.tv_add, empty);
        helper.setGone(R.id.iv_photo, !empty);
        if (!empty) {
            ImageLoader.loadRoundImage(item.realmGet$src(), photo, 5);
        }
    }
}
