/*
 * The media list is read once in init and shared by the grid adapter and publish, so the files
 * uploaded are the ones the grid shows. Tapping the right title text runs publish. publish uploads
 * the files one after another, joins their addresses with commas, and sends them with the text and
 * the intent's type in one add request. The loading dialog covers the whole chain and is dismissed
 * on either outcome.
 */
package com.draletro.rc.module.blogs;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.draletro.baselibs.base.BaseActivity;
import com.draletro.baselibs.utils.PropertiesUtil;
import com.draletro.rc.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.model.lib.repository.DynamicRepository;

import app.base.widget.loading.LoadingDialog2;
import app.common.base.util.ToastUtil2;
import app.core.common.utils.ImageLoader;
import app.core.common.utils.JsonUtil;
import app.data.source.net.observer.ResultObserver;
import app.model.lib.net.observer.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Publishes a post: the media recorded or picked just before (stored as JSON under
 * SpKey.SELECT_PIC), a text and the media "type"; publish uploads each file, then adds the post
 * with their addresses.
 */
public class PostImgDynamicActivity extends BaseActivity {

    @BindView(R.id.rv_media)
    public RecyclerView rvMedia;
    @BindView(R.id.et_content)
    public EditText etContent;

    /**
     * Parsed from the stored JSON in init; the adapter is built on this same list object.
     */
    private List<LocalMedia> mediaList;
    private LoadingDialog2 loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_post_img_dynamic;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.post_dynamic);
        // This right-hand title text acts as the publish button; onClick matches it by
        // tv_title_right.
        setTitleRightText(getString(R.string.publish), R.color.pink);
        loadingDialog = new LoadingDialog2(this);
    }

    @Override
    public void init() {
        // Only each item's compressed path is used later, both for the thumbnails and for the
        // upload.
        mediaList = JsonUtil.parseList(PropertiesUtil.getInstance().getString(PropertiesUtil.SpKey.SELECT_PIC, ""), LocalMedia.class);
        // Three thumbnails per row.
        rvMedia.setLayoutManager(new GridLayoutManager(this, 3));
        rvMedia.setAdapter(new BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_post_media, mediaList) {
            @Override
            protected void convert(BaseViewHolder helper, LocalMedia media) {
                ImageLoader.load(media.getCompressPath(), helper.getView(R.id.iv_media));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The base class keeps its own click handling; only the right title text is handled here.
        super.onClick(view);
        if (view.getId() == R.id.tv_title_right) {
            publish();
        }
    }

    private void publish() {
        loadingDialog.show();
        // concatMapSingle uploads one file at a time and keeps list order, so media a, b, c give
        // urls [ua, ub, uc] joined as "ua,ub,uc" even if b finishes first. A failed upload ends
        // the chain before addDynamic, so no post is added with only part of the files. A missing
        // "type" extra is sent as 0.
        Observable.fromIterable(mediaList)
                .concatMapSingle(media -> DynamicRepository.uploadFile(media.getCompressPath()))
                .toList()
                .flatMap(urls -> DynamicRepository.addDynamic(etContent.getText().toString(),
                        getIntent().getIntExtra("type", 0), TextUtils.join(",", urls)))
                .subscribe(new ResultObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Dismissed on both paths so the loading dialog never stays up after the
                        // request ends.
                        loadingDialog.dismiss();
                        ToastUtil2.showToast(R.string.publish_success);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        loadingDialog.dismiss();
                        ToastUtil2.showToast(msg);
                    }
                });
    }
}
