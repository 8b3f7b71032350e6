/*
 * Lets the user tick personality tags on checkboxes built by HobbySetActivity.addBoxes, with the
 * tags stored on the current user ticked in advance. Tapping the title's save text sends them with
 * UserApi.setPersonalTags. The count is checked before any request goes out, and on success the
 * joined tags go back to the caller as the activity result.
 */
package com.draletro.rc.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;

import java.util.ArrayList;
import java.util.List;

import app.base.widget.loading.LoadingDialog2;
import app.common.base.util.ToastUtil2;
import app.data.source.api.UserApi;
import app.data.source.local.entity.LoginResult;
import app.data.source.net.observer.ResultObserver;
import app.model.lib.net.observer.BaseResponse;

/**
 * 个性标签: the user ticks up to five personality tags and saves them; the screen then returns
 * "tag" = its jump_tag ("personal") and "data" = the tags joined by commas.
 */
public class ChooseTagActivity extends BaseActivity {

    /**
     * Default choices. A stored tag that is not in this list still gets its own box, added after
     * these.
     */
    private static final String[] TAGS = {"温柔", "幽默", "开朗", "文艺", "宅", "体贴", "独立", "直率", "安静", "阳光"};

    /**
     * Upper bound on ticked tags, checked in onClick together with a lower bound of one.
     */
    private static final int MAX_TAGS = 5;

    /**
     * Holds the boxes in display order. It is filled once in init and read by
     * HobbySetActivity.checked on save.
     */
    private final List<CheckBox> boxes = new ArrayList<>();

    private LoadingDialog2 loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_choose_tag;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.personality_tag);
        setTitleRightText(getString(R.string.save), R.color.pink);
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog2(this);
        LoginResult user = UserApi.getCurrentUser();
        // Null when there is no user or no stored hobbies, which leaves every box unticked.
        List<String> checked = user != null && user.realmGet$hobbies() != null ? user.realmGet$hobbies().realmGet$personal() : null;
        HobbySetActivity.addBoxes(findViewById(R.id.ll_tags), TAGS, checked, boxes);
    }

    @Override
    public void onClick(View view) {
        // The base handling runs first; only the title's right-hand text goes on to save.
        super.onClick(view);
        if (view.getId() != R.id.tv_title_right) {
            return;
        }
        final List<String> tags = HobbySetActivity.checked(boxes);
        // Example: six ticked boxes, or none, show the count hint and send nothing.
        if (tags.isEmpty() || tags.size() > MAX_TAGS) {
            ToastUtil2.showResource(R.string.choose_tag_count);
            return;
        }
        loadingDialog.show();
        UserApi.setPersonalTags(tags).subscribe(new ResultObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                loadingDialog.dismiss();
                String tag = getIntent().getStringExtra("jump_tag");
                // Ticking 温柔 and 宅 returns data "温柔,宅". The tag is "personal" unless the caller
                // passed jump_tag.
                setResult(RESULT_OK, new Intent().putExtra("tag", tag == null ? "personal" : tag)
                        .putExtra("data", TextUtils.join(",", tags)));
                finish();
            }

            @Override
            public void onError(String msg) {
                loadingDialog.dismiss();
                ToastUtil2.showText(msg);
            }
        });
    }
}
