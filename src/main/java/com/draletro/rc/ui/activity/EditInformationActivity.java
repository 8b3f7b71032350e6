/*
 * Shows five profile details of the current user and lets each be changed through a list dialog. A
 * choice is sent at once with UserApi.updateExtension and written into its TextView once the
 * server accepts it. Hometown takes two dialogs, province then city, unless the province has a
 * single entry. Each successful save sets RESULT_OK with the jump tag, and the screen stays open
 * for further edits.
 */
package com.draletro.rc.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;
import com.rabbit.modellib.data.model.UserUpdateResp;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.common.base.util.ToastUtil2;
import app.data.source.api.UserApi;
import app.data.source.local.entity.LoginResult;
import app.data.source.local.entity.UserExtension;
import app.data.source.net.observer.ResultObserver;

/**
 * 基本资料: hometown, profession, height, body shape and education, each picked from a list and
 * saved at once. After a change the screen returns "tag" = its jump_tag ("basic_info").
 */
public class EditInformationActivity extends BaseActivity {

    /**
     * The chosen text itself is the value sent to the server, for professions as well as for
     * shapes and educations.
     */
    private static final String[] PROFESSIONS = {"学生", "IT/互联网", "金融", "教师", "医生", "销售", "设计师", "公务员", "自由职业", "其他"};

    private static final String[] SHAPES = {"保密", "偏瘦", "苗条", "匀称", "健壮", "丰满", "微胖"};

    private static final String[] EDUCATIONS = {"保密", "高中及以下", "大专", "本科", "硕士", "博士"};

    /**
     * LinkedHashMap keeps insertion order, so the province dialog lists provinces in the order
     * they are put below.
     */
    private static final Map<String, String[]> CITIES = new LinkedHashMap<>();

    static {
        // A province whose only entry is "全部" skips the city dialog. "全部" is still stored as
        // home_city but is never shown.
        CITIES.put("北京市", new String[]{"全部"});
        CITIES.put("上海市", new String[]{"全部"});
        CITIES.put("天津市", new String[]{"全部"});
        CITIES.put("重庆市", new String[]{"全部"});
        CITIES.put("广东省", new String[]{"广州市", "深圳市", "东莞市", "佛山市"});
        CITIES.put("浙江省", new String[]{"杭州市", "宁波市", "温州市"});
        CITIES.put("江苏省", new String[]{"南京市", "苏州市", "无锡市"});
        CITIES.put("四川省", new String[]{"成都市", "绵阳市"});
        CITIES.put("湖北省", new String[]{"武汉市", "宜昌市"});
        CITIES.put("湖南省", new String[]{"长沙市", "株洲市"});
        CITIES.put("山东省", new String[]{"济南市", "青岛市"});
        CITIES.put("河南省", new String[]{"郑州市", "洛阳市"});
        CITIES.put("福建省", new String[]{"福州市", "厦门市"});
    }

    /**
     * init and the save callbacks write into these views, so they must be assigned before init
     * runs.
     */
    public LinearLayout hometown_layout;
    public TextView hometown_text;
    public TextView work_text;
    public TextView height_text;
    public TextView shape_text;
    public TextView study_text;

    /**
     * Set once in init and sent back with every successful save.
     */
    private String jumpTag;

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_information;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.basic_info);
    }

    @Override
    public void init() {
        jumpTag = getIntent().getStringExtra("jump_tag");
        if (jumpTag == null) {
            jumpTag = "basic_info";
        }
        LoginResult user = UserApi.getCurrentUser();
        // A missing user or extension falls back to a new UserExtension, so the getters below
        // never run on a null object.
        UserExtension extension = user == null || user.realmGet$extension() == null ? new UserExtension() : user.realmGet$extension();
        // Null parts become empty and a city of "全部" is dropped: 广东省 + 深圳市 shows "广东省深圳市", and 北京市
        // + 全部 shows "北京市".
        String hometown = (extension.realmGet$home_province() == null ? "" : extension.realmGet$home_province())
                + (extension.realmGet$home_city() == null || "全部".equals(extension.realmGet$home_city()) ? "" : extension.realmGet$home_city());
        show(hometown_text, hometown);
        show(work_text, extension.realmGet$profession());
        // A stored "170" shows as "170cm"; an empty value or "0" counts as unset.
        show(height_text, TextUtils.isEmpty(extension.realmGet$height()) || "0".equals(extension.realmGet$height()) ? "" : extension.realmGet$height() + "cm");
        show(shape_text, extension.realmGet$bodily_form());
        show(study_text, extension.realmGet$education());
    }

    private void show(TextView view, String value) {
        // An empty or null value falls back to the not-set text.
        view.setText(TextUtils.isEmpty(value) ? getString(R.string.not_set) : value);
    }

    public void onViewClicked(View view) {
        // Any id not listed below is ignored.
        switch (view.getId()) {
            case R.id.hometown_layout:
                final String[] provinces = CITIES.keySet().toArray(new String[0]);
                choose(R.string.hometown, provinces, province -> {
                    // Never null here, because the province came from CITIES' own key set.
                    final String[] cities = CITIES.get(province);
                    if (cities.length == 1) {
                        saveHometown(province, cities[0]);
                    } else {
                        choose(R.string.hometown, cities, city -> saveHometown(province, city));
                    }
                });
                break;
            case R.id.work_layout:
                choose(R.string.profession, PROFESSIONS, value -> save("profession", value, work_text, value));
                break;
            case R.id.height_layout:
                // 71 entries, from 140cm (i = 0) to 210cm (i = 70).
                String[] heights = new String[71];
                for (int i = 0; i < heights.length; i++) {
                    heights[i] = (140 + i) + "cm";
                }
                // The unit is removed before sending: choosing "175cm" sends height "175" and
                // shows "175cm".
                choose(R.string.height, heights, value -> save("height", value.replace("cm", ""), height_text, value));
                break;
            case R.id.shape_layout:
                choose(R.string.bodily_form, SHAPES, value -> save("bodily_form", value, shape_text, value));
                break;
            case R.id.study_layout:
                choose(R.string.education, EDUCATIONS, value -> save("education", value, study_text, value));
                break;
        }
    }

    /**
     * which is the tapped row's index into options, so the callback receives the exact string that
     * was shown.
     */
    private void choose(int title, final String[] options, final OnChosen onChosen) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setItems(options, (dialog, which) -> onChosen.onChosen(options[which]))
                .show();
    }

    private void saveHometown(String province, String city) {
        Map<String, String> fields = new HashMap<>();
        fields.put("home_province", province);
        fields.put("home_city", city);
        // Province and city go out in one request so they are saved together.
        submit(fields, hometown_text, "全部".equals(city) ? province : province + city);
    }

    private void save(String key, String value, TextView view, String shown) {
        Map<String, String> fields = new HashMap<>();
        fields.put(key, value);
        submit(fields, view, shown);
    }

    /**
     * There is no loading dialog here. The TextView keeps its old text until the server answers,
     * and on error it is left unchanged.
     */
    private void submit(Map<String, String> fields, final TextView view, final String shown) {
        UserApi.updateExtension(fields).subscribe(new ResultObserver<UserUpdateResp>() {
            @Override
            public void onSuccess(UserUpdateResp response) {
                view.setText(shown);
                ToastUtil2.showResource(R.string.update_success);
                // Each repeated save sets the same result again; the caller sees it only once the
                // user leaves.
                setResult(RESULT_OK, new Intent().putExtra("tag", jumpTag));
            }

            @Override
            public void onError(String msg) {
                ToastUtil2.showText(msg);
            }
        });
    }

    /**
     * Callback for a picked list entry, implemented by the lambdas above.
     */
    private interface OnChosen {
        void onChosen(String value);
    }
}
