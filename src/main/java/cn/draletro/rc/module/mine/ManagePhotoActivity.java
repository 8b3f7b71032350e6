/*
 * Shows the album passed in the intent and keeps the grid in step with the album the server sends
 * back. A tap hands the whole list and the tapped index to DeletePhotosActivity, whose answer
 * replaces the grid; the upload button opens the image picker, and the picks are uploaded and then
 * added in one album call. Every change goes through showPhotos, which also switches between the
 * grid and the empty state.
 */
package cn.draletro.rc.module.mine;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.module.mine.DeletePhotosActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;

import java.util.ArrayList;
import java.util.List;

import app.common.base.util.ToastUtil2;
import app.core.common.utils.ImageLoader;
import app.data.source.api.UserApi;
import app.data.source.net.observer.ResultObserver;
import cn.draletro.rc.R;
import common.utils.JsonUtils;
import model.data.entity.DeletePhotoRequest;
import model.data.entity.DeleteResult;
import model.data.entity.PhotoItem;

import io.reactivex.Observable;

/**
 * The user's album (extra "album_photo", a JSON list of photos) as a grid: a photo opens the pager
 * that deletes it, "upload" uploads picked images and adds them. The empty state shows when no
 * photo is left.
 */
public class ManagePhotoActivity extends BaseActivity {

    /**
     * Request code of the deletion screen; it must differ from MediaSelectorUtil.REQUEST_CODE,
     * because onActivityResult uses it to tell the two results apart.
     */
    private static final int REQUEST_DELETE = 1;

    /**
     * initView uses these views without null checks, so they must be bound before it runs.
     */
    public RecyclerView rv_manage_list;
    public RelativeLayout ll_photo_null;
    public TextView btn_photo;

    private BaseQuickAdapter<PhotoItem, BaseViewHolder> adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_manage_photo;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.manage_photo);
        // Each grid cell loads only the photo's src into its image view.
        adapter = new BaseQuickAdapter<PhotoItem, BaseViewHolder>(R.layout.item_manage_photo) {
            @Override
            protected void convert(BaseViewHolder helper, PhotoItem item) {
                ImageLoader.load(item.realmGet$src(), helper.getView(R.id.iv_photo));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The whole current list is sent as JSON, not just the tapped photo, so the pager
                // can move through every photo starting at position.
                startActivityForResult(new Intent(ManagePhotoActivity.this, DeletePhotosActivity.class)
                        .putExtra("photoList", JsonUtils.toJson(adapter.getData()))
                        .putExtra("position", position), REQUEST_DELETE);
            }
        });
        rv_manage_list.setLayoutManager(new GridLayoutManager(this, 3));
        rv_manage_list.setAdapter(adapter);
        btn_photo.setOnClickListener(this);
    }

    @Override
    public void init() {
        showPhotos(JsonUtils.parseList(getIntent().getStringExtra("album_photo"), PhotoItem.class));
    }

    private void showPhotos(List<PhotoItem> photos) {
        adapter.setNewData(photos);
        boolean empty = adapter.getData().isEmpty();
        // The grid and the empty state are always set opposite each other, so exactly one is
        // visible; with no photos left the empty state shows.
        ll_photo_null.setVisibility(empty ? View.VISIBLE : View.GONE);
        rv_manage_list.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first; btn_photo then opens the picker, whose answer is handled
        // in onActivityResult.
        super.onClick(v);
        if (v.getId() == R.id.btn_photo) {
            MediaSelectorUtil.selectImg(this, 9, false, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent is ignored for both request kinds, even a successful one.
        if (data == null) {
            return;
        }
        // Only result code 2 counts as a change from the deletion screen; its photoList extra is
        // parsed as a DeleteResult, and a null parse leaves the grid as it was.
        if (requestCode == REQUEST_DELETE && resultCode == 2) {
            DeleteResult result = new Gson().fromJson(data.getStringExtra("photoList"), DeleteResult.class);
            if (result != null) {
                showPhotos(result.album);
            }
        } else if (requestCode == MediaSelectorUtil.REQUEST_CODE && resultCode == RESULT_OK) {
            uploadPhotos(PictureSelector.obtainMultipleResult(data));
        }
    }

    /**
     * Uploads the picked images one by one, then adds their addresses to the album.
     */
    private void uploadPhotos(List<LocalMedia> picked) {
        // No picks means no requests at all, so the album call is never made with an empty list.
        if (picked.isEmpty()) {
            return;
        }
        // concatMapSingle uploads one image at a time and keeps the pick order: three picks give
        // three uploads in turn, then one list of three addresses. If any upload fails, the chain
        // stops with that error and the album call is never made.
        Observable.fromIterable(picked)
                .concatMapSingle(media -> UserApi.uploadImage(media.getPath()))
                .toList()
                .flatMap(urls -> {
                    List<DeletePhotoRequest> requests = new ArrayList<>();
                    for (String url : urls) {
                        DeletePhotoRequest request = new DeletePhotoRequest();
                        request.src = url;
                        request.type = "1";
                        requests.add(request);
                    }
                    // All new photos go in one album call, and its reply, the whole album,
                    // replaces the grid.
                    return UserApi.setAlbumPhotos(JsonUtils.toJson(requests));
                })
                .subscribe(new ResultObserver<DeleteResult>() {
                    @Override
                    public void onSuccess(DeleteResult result) {
                        showPhotos(result.album);
                        ToastUtil2.showToast(R.string.photo_upload_success);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil2.showToast(msg);
                    }
                });
    }
}
