/*
 * Full-screen viewer that pages sideways through a photo list, passed as JSON in the intent, and
 * deletes the photo on screen. initView parses the list, fills the adapter, snaps one page at a
 * time and keeps position in step with the fully visible page. The report text opens a confirm
 * dialog; its positive button calls deleteCurrentPhoto, which sends a one-item request through
 * DeletePhotosPresenter. onDeleteSuccess puts the server result into the result intent with code
 * 2, removes the page, and finishes when the last photo is gone.
 */
package com.draletro.rc.module.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;
import com.draletro.rc.module.blogs.VerticalRecyclerView;
import com.draletro.rc.module.mine.adapter.PhotoViewAdapter;

import app.base.widget.loading.LoadingDialog2;
import common.utils.JsonUtils;
import app.common.base.util.StatusBarUtil;
import app.common.base.util.ToastUtil2;
import app.navigation.mvp.view.DeletePhotosView;
import app.navigation.mvp.presenter.DeletePhotosPresenter;
import app.data.source.api.UserApi;
import model.data.entity.DeletePhotoRequest;
import model.data.entity.DeleteResult;
import model.data.entity.PhotoItem;
import app.data.source.local.entity.LoginResult;

import java.util.ArrayList;
import java.util.List;

public class DeletePhotosActivity extends BaseActivity implements DeletePhotosView {

    @BindView(R.id.tv_delete_name)
    public TextView tv_delete_name;
    @BindView(R.id.rv_delete_list)
    public VerticalRecyclerView rv_delete_list;
    @BindView(R.id.tv_delete_report)
    public TextView tv_delete_report;
    public List<PhotoItem> photoItems;
    private PhotoViewAdapter photoAdapter;
    private LoadingDialog2 loadingDialog;
    private LoginResult currentUser;
    public Intent intent;
    /**
     * Item count recorded just before a delete request. onDeleteSuccess compares it with 1 to tell
     * whether the last photo was removed.
     */
    private int remainingCount;
    public String photoList;
    /**
     * Adapter index of the page on screen. It starts from the position extra (0 if absent),
     * follows scrolling, and is the index that gets deleted and removed.
     */
    public int position;
    private DeletePhotosPresenter presenter;

    @Override
    public int getContentViewId() {
        // The flag is cleared before applyStatusBarTextColor runs, so that call sees the new
        // value.
        isStatusBarTextBlack = false;
        StatusBarUtil.applyStatusBarTextColor(this);
        return R.layout.activity_delete_photos;
    }

    @Override
    public void initView() {
        currentUser = UserApi.getCurrentUser();
        loadingDialog = new LoadingDialog2(this);
        presenter = new DeletePhotosPresenter();
        // The view is attached before any delete can start, so the presenter's callbacks reach
        // this activity.
        presenter.attachView(this);
        intent = getIntent();
        photoList = intent.getStringExtra("photoList");
        position = intent.getIntExtra("position", 0);
        photoItems = JsonUtils.parseList(photoList, PhotoItem.class);
        photoAdapter = new PhotoViewAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DeletePhotosActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rv_delete_list.setLayoutManager(linearLayoutManager);
        photoAdapter.setNewData(photoItems);
        rv_delete_list.setAdapter(photoAdapter);
        // Each fling settles on one whole photo, so a completely visible item exists once
        // scrolling stops.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv_delete_list);
        rv_delete_list.scrollToPosition(position);
        rv_delete_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int lastPosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // While two pages are each partly visible, no item is completely visible and the
                // result is negative. position then keeps its last value until a page fills the
                // view.
                int firstCompleteItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstCompleteItem < 0) {
                    return;
                }
                position = firstCompleteItem;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onSaveError(String msg) {

    }

    @Override
    public void onDeleteSuccess(DeleteResult deleteResult) {
        // The result intent is the one from getIntent, so it still carries the original position
        // extra next to the replaced photoList.
        intent.putExtra("photoList", JsonUtils.toJson(deleteResult));
        setResult(2, intent);
        ToastUtil2.showToast("照片删除成功");
        loadingDialog.dismiss();
        // The item is removed only after the server confirms, at the position current at that
        // moment.
        photoAdapter.remove(position);
        // remainingCount was taken before the removal, so 1 means the list is now empty. For
        // example, with one photo left, 1 is recorded, the item is removed and the screen
        // finishes.
        if (remainingCount == 1) {
            finish();
        }
    }

    @Override
    public void onPhotoListError(String msg) {

    }

    @Override
    public void onDeleteError(String msg) {
        ToastUtil2.showToast(msg);
        loadingDialog.dismiss();
    }



    @Override
    public void init() {

    }

    @Override
    public void onTipMsg(int resId) {

    }

    @Override
    public void onTipMsg(String msg) {

    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @OnClick({R.id.tv_delete_back, R.id.tv_delete_name, R.id.tv_delete_report})
    @Override
    public void onClick(View v) {
        // tv_delete_name is bound to this method but has no case here, so its clicks reach only
        // the base class.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_delete_back:
                finish();
                break;
            case R.id.tv_delete_report:
                showDeleteDialog();
                break;
        }
    }

    /**
     * Static entry used by the dialog's positive button to start the delete.
     */
    public static void confirmDelete(DeletePhotosActivity activity) {
        activity.deleteCurrentPhoto();

    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DeletePhotosActivity.this);
        builder.setMessage(R.string.photo_list_tip).setCancelable(true).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmDelete(DeletePhotosActivity.this);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void deleteCurrentPhoto() {
        // A null item ends the delete without sending any request.
        PhotoItem photoItem = photoAdapter.getItem(position);
        if (photoItem == null) {
            return;
        }
        List<DeletePhotoRequest> requests = new ArrayList<>();
        DeletePhotoRequest request = new DeletePhotoRequest();
        request.id = photoItem.realmGet$id();
        request.src = photoItem.realmGet$src();
        // The server receives a 1-based position, so adapter index 0 is sent as 1. type is always
        // sent as "2".
        request.position = position + 1;
        request.type = "2";
        requests.add(request);
        // The count is recorded before sending so onDeleteSuccess can tell, after removing the
        // item, whether any photos remain.
        remainingCount = photoAdapter.getItemCount();

        if (remainingCount == 0) {
            ToastUtil2.showToast("请留下本人一张照片");
        } else {
            // The item leaves the adapter in onDeleteSuccess, once the server has deleted it.
            presenter.deletePhotos(JsonUtils.toJson(requests));
        }
    }
}
