/*
 * Builds one group of checkboxes per hobby kind, with the tags stored on the current user ticked
 * in advance, and on save sends all three ticked lists together through UserApi.setHobbies. Its
 * static addBoxes and checked are shared with ChooseTagActivity: addBoxes fills a layout and a
 * parallel list of boxes, and checked reads that list back. Unlike the tag screen, no count limit
 * applies, so empty lists are sent as they are.
 */
package com.draletro.rc.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.widget.loading.LoadingDialog2;
import app.common.base.util.ToastUtil2;
import app.data.source.api.UserApi;
import app.data.source.local.entity.LoginResult;
import app.data.source.net.observer.ResultObserver;
import app.model.lib.net.observer.BaseResponse;

/**
 * 兴趣爱好: the user ticks hobby tags of three kinds (sport, music, food) and saves them; the
 * screen then returns "tag" = its jump_tag ("hobby").
 */
public class HobbySetActivity extends BaseActivity {

    /**
     * Default tags for the movement group; MUSIC and FOOD serve the other two groups.
     */
    private static final String[] MOVEMENT = {"跑步", "健身", "游泳", "篮球", "瑜伽", "羽毛球", "骑行", "登山"};

    private static final String[] MUSIC = {"流行", "摇滚", "民谣", "古典", "说唱", "电子", "爵士"};

    private static final String[] FOOD = {"火锅", "烧烤", "日料", "甜点", "川菜", "粤菜", "西餐"};

    /**
     * Each list mirrors the boxes of one group, in display order.
     */
    private final List<CheckBox> movementBoxes = new ArrayList<>();

    private final List<CheckBox> musicBoxes = new ArrayList<>();

    private final List<CheckBox> foodBoxes = new ArrayList<>();

    private LoadingDialog2 loadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_hobby_set;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.hobby);
        setTitleRightText(getString(R.string.save), R.color.pink);
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog2(this);
        LoginResult user = UserApi.getCurrentUser();
        // With no user or no stored hobbies, all three groups start unticked.
        boolean stored = user != null && user.realmGet$hobbies() != null;
        addBoxes(R.id.ll_movement, MOVEMENT, stored ? user.realmGet$hobbies().realmGet$movement() : null, movementBoxes);
        addBoxes(R.id.ll_music, MUSIC, stored ? user.realmGet$hobbies().realmGet$music() : null, musicBoxes);
        addBoxes(R.id.ll_food, FOOD, stored ? user.realmGet$hobbies().realmGet$food() : null, foodBoxes);
    }

    /**
     * Example: defaults {跑步, 健身} with stored {健身, 攀岩} give three boxes, with 跑步 unticked and 健身
     * and 攀岩 ticked. A stored tag that repeats is added only once, because contains already sees
     * the copy added earlier.
     */
    static void addBoxes(LinearLayout group, String[] tags, List<String> checked, List<CheckBox> boxes) {
        List<String> all = new ArrayList<>(Arrays.asList(tags));
        if (checked != null) {
            for (String tag : checked) {
                if (!all.contains(tag)) {
                    all.add(tag);
                }
            }
        }
        // Boxes are added to what is already there, not swapped in, so calling this twice for one
        // group would show every tag twice.
        for (String tag : all) {
            CheckBox box = new CheckBox(group.getContext());
            box.setText(tag);
            box.setChecked(checked != null && checked.contains(tag));
            group.addView(box);
            boxes.add(box);
        }
    }

    /**
     * Looks up the group by id and passes it to the static version.
     */
    private void addBoxes(int groupId, String[] tags, List<String> checked, List<CheckBox> boxes) {
        addBoxes(findViewById(groupId), tags, checked, boxes);
    }

    /**
     * Returns the text of each ticked box in display order, or an empty list when none is ticked.
     */
    static List<String> checked(List<CheckBox> boxes) {
        List<String> tags = new ArrayList<>();
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                tags.add(box.getText().toString());
            }
        }
        return tags;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the title's save text acts here; other views are left to the base handling above.
        if (view.getId() == R.id.tv_title_right) {
            loadingDialog.show();
            UserApi.setHobbies(checked(movementBoxes), checked(musicBoxes), checked(foodBoxes)).subscribe(new ResultObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    loadingDialog.dismiss();
                    ToastUtil2.showResource(R.string.update_success);
                    String tag = getIntent().getStringExtra("jump_tag");
                    // The tag is "hobby" unless the caller passed jump_tag.
                    setResult(RESULT_OK, new Intent().putExtra("tag", tag == null ? "hobby" : tag));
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
}
