/*
 * Shows the signed-in user's profile and lets them change parts of it. init reads the user from
 * UserApi.getCurrentUser and fills the verification rows, the text fields, three flow-layout tag
 * lists and a horizontal photo strip. Row clicks start editor screens for a result.
 * onActivityResult then routes each result by its "tag" extra, re-reads the user from
 * SessionManager and rebuilds only the matching list or row. Birthday and avatar changes are sent
 * straight to the server through UserApi. Both share loadingDialog, which init creates before any
 * of this can run.
 */
package com.draletro.rc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.draletro.baselibs.base.BaseActivity;
import com.draletro.baselibs.base.BaseDialogFragment;
import com.draletro.rc.R;
import com.draletro.rc.dialog.SelectPhotoDialog;
import com.draletro.rc.module.home.adapter.EditXQAdapter;
import com.draletro.rc.module.home.adapter.FriendInfoAdapter;
import com.draletro.rc.module.home.adapter.FriendXQAdapter;
import com.draletro.rc.module.mine.adapter.FriendInfoPhotoAdapter;
import com.draletro.rc.module.mine.recordvideo.VideoRecordActivity;
import com.draletro.rc.utils.FlowLayoutManager;
import com.draletro.rc.utils.NestedRecyclerView;
import com.draletro.rc.utils.SpaceItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MediaSelectorUtil;
import com.rabbit.modellib.data.model.UserUpdateResp;

import app.core.common.utils.ImageLoader;
import app.core.common.utils.JsonUtil;
import app.common.base.util.ToastUtil2;
import app.navigation.IntentLauncher;
import app.common.route.picker.DatePickerUtil;
import app.core.feature.widget.HobbyTagItem;
import app.base.widget.loading.LoadingDialog2;
import app.core.ui.permission.PermissionUtil;
import app.data.source.api.UserApi;
import app.data.source.net.observer.ResultObserver;
import app.model.data.store.entity.AlbumPhoto;
import app.model.data.store.entity.AlbumPhotoList;
import app.data.source.local.entity.LoginResult;
import app.data.source.local.session.SessionManager;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑资料
 **/
public class EditInfoActivity extends BaseActivity implements BaseDialogFragment.ResultListener, OnOptionPickedListener {

    @BindView(R.id.zhen_ren_layout)
    public RelativeLayout zhen_ren_layout;
    @BindView(R.id.real_name_layout)
    public RelativeLayout real_name_layout;
    @BindView(R.id.phone_layout)
    public RelativeLayout phone_layout;
    @BindView(R.id.head_layout)
    public RelativeLayout head_layout;
    @BindView(R.id.nick_name_layout)
    public LinearLayout nick_name_layout;
    @BindView(R.id.sign_layout)
    public LinearLayout sign_layout;
    @BindView(R.id.interest_layout)
    public RelativeLayout interest_layout;
    @BindView(R.id.basic_info_layout)
    public RelativeLayout basic_info_layout;
    @BindView(R.id.character_layout)
    public RelativeLayout character_layout;
    @BindView(R.id.nick_name_text)
    public TextView nick_name_text;
    @BindView(R.id.gender_text)
    public TextView gender_text;
    @BindView(R.id.birthday_layout)
    public LinearLayout birthday_layout;
    @BindView(R.id.birthday_text)
    public TextView birthday_text;
    @BindView(R.id.conste_text)
    public TextView conste_text;
    @BindView(R.id.sign_text)
    public TextView sign_text;
    /**
     * Flow of basic-info chips. The touch listener set in init forwards each finger lift on this
     * list to basic_info_layout, so tapping the chips opens the same editor as the row.
     */
    @BindView(R.id.rv_info)
    public NestedRecyclerView rv_info;
    /**
     * Flow of hobby chips. Its touch listener forwards finger lifts to interest_layout.
     */
    @BindView(R.id.rv_hobby)
    public NestedRecyclerView rv_hobby;
    @BindView(R.id.rv_photo)
    public RecyclerView rv_photo;

    @BindView(R.id.sign_status)
    public TextView sign_status;
    @BindView(R.id.phone_un_text)
    public TextView phone_un_text;
    @BindView(R.id.phone_img)
    public ImageView phone_img;
    @BindView(R.id.real_name_un_text)
    public TextView real_name_un_text;
    @BindView(R.id.real_name_img)
    public ImageView real_name_img;

    @BindView(R.id.xxsp_line)
    public LinearLayout xxsp_line;
    @BindView(R.id.xxsp_icon)
    public ImageView xxsp_icon;
    @BindView(R.id.cb_tv)
    public TextView cb_tv;
    /**
     * cb_iv is a TextView. init and uploadAvatar make it visible only when the avatar status is
     * "2".
     */
    @BindView(R.id.cb_iv)
    public TextView cb_iv;

    @BindView(R.id.iv_head)
    public ImageView iv_head;

    @BindView(R.id.zhen_ren_un_text)
    public TextView zhen_ren_un_text;
    @BindView(R.id.zhen_rem_img)
    public ImageView zhen_rem_img;

    /**
     * Flow of personal tags backed by personalTags. Its touch listener forwards finger lifts to
     * character_layout.
     */
    @BindView(R.id.rv_xq)
    public NestedRecyclerView rv_xq;
    @BindView(R.id.character_un_set_text)
    public TextView character_un_set_text;

    @BindView(R.id.scrollview)
    public NestedScrollView scrollview;

    @BindView(R.id.basic_info_text)
    public TextView basic_info_text;
    @BindView(R.id.hobby_unset_text)
    public TextView hobby_unset_text;


    /**
     * Created by initBirthdayPicker from init, before init's no-user return. A birthday_layout
     * click therefore always finds it set once init has run.
     */
    private DatePicker birthdayPicker;
    /**
     * Shared by reference with xqAdapter. It is cleared and refilled in place, then passed back to
     * setNewData, so the adapter and this field always hold the same list.
     */
    private List<String> personalTags = new ArrayList<>();
    /**
     * Chip strings of the form label：value, built in init and rebuilt for the "basic_info" result.
     * infoAdapter is given this same list.
     */
    private List<String> infoItems = new ArrayList<>();
    /**
     * HobbyTagItem chips, each with its own background and text colour per category. They are
     * rebuilt from the user's movement, music and food lists in init and again for the "hobby"
     * result.
     */
    private List<HobbyTagItem> hobbyItems = new ArrayList<>();
    private EditXQAdapter xqAdapter;
    private FriendInfoAdapter infoAdapter;
    private FriendXQAdapter hobbyAdapter;

    /**
     * Created at the start of init. updateBirthday and uploadAvatar show it before each request
     * and dismiss it on both success and error.
     */
    private LoadingDialog2 loadingDialog;
    /**
     * Backing list of the photo strip adapter. It holds album entries with status "1", plus a
     * blank AlbumPhoto at index 0 when the album is empty or its last entry has a src.
     */
    private RealmList<AlbumPhoto> visiblePhotos = new RealmList<>();
    /**
     * Every album entry, or a single blank entry for an empty album. The item click filters it
     * down to entries with a non-empty src before opening the photo manager.
     */
    private RealmList<AlbumPhoto> allPhotos = new RealmList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.edit_info);
    }

    /**
     * Converts dp to px with TypedValue.applyDimension and truncates the result. At density 3.0, 1
     * dp gives 3 px and 2 dp gives 6 px. These are the spacings passed to SpaceItemDecoration.
     */
    private int dipToPx(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 2.75, 1 dp gives
     * 2.75 + 0.5 = 3.25, which truncates to 3.
     */
    private int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Seeds the picker with the stored birthday string when there is a current user, or a fixed
     * default date otherwise. A picked date goes straight to updateBirthday.
     */
    private void initBirthdayPicker() {

        LoginResult user = UserApi.getCurrentUser();
        if (user != null) {
            birthdayPicker = DatePickerUtil.createDatePicker(this, user.realmGet$birthday());
        } else {
            birthdayPicker = DatePickerUtil.createDatePicker(this, "1998-02-08");
        }

        birthdayPicker.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int i, int i1, int i2) {
                // %s adds no zero padding, so the three picked ints 1998, 2 and 8, in the order
                // received, become "1998-2-8". That exact string is sent to the server and shown
                // in birthday_text.
                String birth = String.format("%s-%s-%s", i, i1, i2);
                updateBirthday(birth);
            }
        });
    }

    /**
     * Sends the new birthday and updates the label only when the call succeeds. On error the toast
     * is shown and birthday_text keeps its previous value.
     */
    private void updateBirthday(String birthday) {

        loadingDialog.show();
        UserApi.updateBirthday(birthday)
                .subscribe(new ResultObserver<UserUpdateResp>() {
                    @Override
                    public void onSuccess(UserUpdateResp userUpdateResp) {

                        ToastUtil2.showResource(R.string.update_success);
                        loadingDialog.dismiss();
                        // Writes the string that was sent, not anything read back from the
                        // response or the stored user.
                        birthday_text.setText(birthday);
                    }

                    @Override
                    public void onError(String msg) {

                        ToastUtil2.showResource(R.string.update_failed);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Uploads a local image file and then sets it as the avatar. The two calls run in sequence,
     * and a failure in either one lands in onError.
     */
    private void uploadAvatar(String avatar) {

        loadingDialog.show();
        UserApi.uploadImage(avatar)
                .flatMap(new Function<String, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(String s) throws Exception {
                        // The zip waits for updateAvatar to succeed and then emits s instead of
                        // the UserUpdateResp, so onSuccess receives the uploaded string. If
                        // updateAvatar fails, the zip fails and the whole chain errors.
                        return Single.zip(UserApi.updateAvatar(s),
                                Single.just(s),
                                new BiFunction<UserUpdateResp, String, String>() {
                                    @Override
                                    public String apply(UserUpdateResp userUpdateResp,
                                            String s) throws Exception {
                                        return s;
                                    }
                                });
                    }
                }).subscribe(new ResultObserver<String>() {
            @Override
            public void onSuccess(String avatar) {

                Log.d("wwwwdd", "onSuccess: " + avatar);

                LoginResult user = UserApi.getCurrentUser();

                // Reloads the avatar only when the stored avatar string is non-empty. It uses
                // corner radius 10, the same as init, and shows cb_iv.
                if (!TextUtils.isEmpty(user.realmGet$userAvatarlist().realmGet$user_avatar())) {
                    ImageLoader.getInstance().loadRoundImage(user.realmGet$userAvatarlist().realmGet$user_avatar(), iv_head,10);
                    cb_iv.setVisibility(View.VISIBLE);
                }

                // Sets the session user's avatar status to "2" and persists it with saveUser. In
                // init, status "2" is the value that shows cb_iv.
                LoginResult sessionUser = SessionManager.getInstance().getUser();
                if (sessionUser != null) {
                    sessionUser.realmGet$userAvatarlist().realmSet$user_avatar_status("2");
                    SessionManager.getInstance().saveUser(sessionUser, null);
                }

                ToastUtil2.showResource(R.string.upload_image_success);
                loadingDialog.dismiss();
            }

            @Override
            public void onError(String msg) {

                ToastUtil2.showResource(R.string.upload_failed);
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void init() {

        // Must run before anything that calls updateBirthday or uploadAvatar, because both use
        // this dialog without a null check.
        loadingDialog = new LoadingDialog2(this);

        // Each of the three lists is made non-focusable in touch mode and has nested scrolling
        // turned off. They move with the enclosing NestedScrollView rather than scrolling on their
        // own.
        rv_photo.setFocusableInTouchMode(false);// 设置不获取焦点
        rv_photo.setNestedScrollingEnabled(false);

        rv_info.setFocusableInTouchMode(false);// 设置不获取焦点
        rv_info.setNestedScrollingEnabled(false);//禁止嵌套滑动

        rv_hobby.setFocusableInTouchMode(false);// 设置不获取焦点
        rv_hobby.setNestedScrollingEnabled(false);//禁止嵌套滑动

        // Runs before the no-user return below, so the birthday row works even when there is no
        // current user.
        initBirthdayPicker();

        LoginResult user = UserApi.getCurrentUser();
        if (user != null) {

            // Both branches load the same avatar at radius 10. Only cb_iv differs: visible for
            // status "2", gone for any other status.
            if (user.realmGet$userAvatarlist().realmGet$user_avatar_status().equals("2")) {
                ImageLoader.getInstance().loadRoundImage(user.realmGet$userAvatarlist().realmGet$user_avatar(), iv_head, 10);
                cb_iv.setVisibility(View.VISIBLE);
            }else{
                ImageLoader.getInstance().loadRoundImage(user.realmGet$userAvatarlist().realmGet$user_avatar(), iv_head, 10);
                cb_iv.setVisibility(View.GONE);
            }

        }
        // Without a current user there is no profile to show: the views keep their layout values.
        if (user == null) {
            return;
        }

        // Builds the photo strip from the user's album. It must run before the status rows because
        // it fills visiblePhotos and allPhotos only once.
        initPhotoList(user.realmGet$album_photo());

        // videoVerified is an int code. 1 shows the verified label with dark text and the set
        // icon, and 2 shows the pending label. Any other value, including 0, shows the unverified
        // label. head_layout and xxsp_line apply the same 0 and 2 gate for gender 2.
        if (user.realmGet$videoVerified() == 1) {
            zhen_ren_un_text.setText("已认证");
            zhen_ren_un_text.setTextColor(getResources().getColor(R.color.black_333333));
            zhen_rem_img.setImageResource(R.mipmap.icon_info_set);
        }else if (user.realmGet$videoVerified() == 2){

            zhen_ren_un_text.setText("审核中");
            zhen_ren_un_text.setTextColor(getResources().getColor(R.color.black_999999));
            zhen_rem_img.setImageResource(R.mipmap.icon_info_close);
        } else {
            zhen_ren_un_text.setText("未认证");
            zhen_ren_un_text.setTextColor(getResources().getColor(R.color.black_999999));
            zhen_rem_img.setImageResource(R.mipmap.icon_info_close);
        }

        // Only the string "1" counts as a verified phone. Any other value shows the unverified
        // label, and phone_layout then opens phone binding.
        if (user.realmGet$mobile_verified().equals("1")) {
            phone_un_text.setText("已认证");
            phone_un_text.setTextColor(getResources().getColor(R.color.black_333333));
            phone_img.setImageResource(R.mipmap.icon_info_set);
        } else {
            phone_un_text.setText("未认证");
            phone_un_text.setTextColor(getResources().getColor(R.color.black_999999));
            phone_img.setImageResource(R.mipmap.icon_info_close);
        }

        // "1" is verified, "2" is pending and anything else shows unverified. real_name_layout
        // opens the ID flow only for "0", so other unverified values show the label but do nothing
        // on click.
        if (user.realmGet$realname_verified().equals("1")) {
            real_name_un_text.setText("已认证");
            real_name_un_text.setTextColor(getResources().getColor(R.color.black_333333));
            real_name_img.setImageResource(R.mipmap.icon_info_set);
        }else if(user.realmGet$realname_verified().equals("2")){
            real_name_un_text.setText("审核中");
            real_name_un_text.setTextColor(getResources().getColor(R.color.black_999999));
            real_name_img.setImageResource(R.mipmap.icon_info_close);
        } else {
            real_name_un_text.setText("未认证");
            real_name_un_text.setTextColor(getResources().getColor(R.color.black_999999));
            real_name_img.setImageResource(R.mipmap.icon_info_close);
        }

        // The xxsp_line row: "1" shows xxsp_icon, loading the picture only when its URL is
        // non-empty. "2" shows the pending text, and any other value shows a red upload prompt in
        // cb_tv.
        if (user.realmGet$video_people_verified().equals("1")) { //视频认证
            xxsp_icon.setVisibility(View.VISIBLE);
            cb_tv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(user.realmGet$avatar_video_pictures())) {
                ImageLoader.getInstance()
                        .loadImage(user.realmGet$avatar_video_pictures(),xxsp_icon);
            }
        }else if (user.realmGet$video_people_verified().equals("2")){
            xxsp_icon.setVisibility(View.GONE);
            cb_tv.setVisibility(View.VISIBLE);
            cb_tv.setText("审核中");
            cb_tv.setTextColor(getResources().getColor(R.color.black_999999));
        } else {
            xxsp_icon.setVisibility(View.GONE);
            cb_tv.setVisibility(View.VISIBLE);
            cb_tv.setText("上传视频头像");
            cb_tv.setTextColor(getResources().getColor(R.color.red_FB0003));
        }

        nick_name_text.setText(user.realmGet$nickname());

        String genders = null;
        // Gender 1 shows the male label, and every other value, including 0, shows the female
        // label.
        if (user.realmGet$gender() == 1) {
            genders = "男";
        } else {
            genders = "女";
        }
        gender_text.setText(genders);

        conste_text.setText(user.realmGet$extension().realmGet$zodiac());

        // A signature_status of "2" shows sign_status and blanks sign_text, provided signtext is
        // non-null. If signtext is null, sign_text keeps its layout value. The sign_layout click
        // will not open the editor in this state.
        if (user.realmGet$signature_status() != null &&
                user.realmGet$signature_status().equals("2")) {

            sign_status.setVisibility(View.VISIBLE);

            if (user.realmGet$signtext() != null) {
                sign_text.setText("");
                sign_text.setTextColor(getResources().getColor(R.color.black_333333));
            }

        } else {

            sign_status.setVisibility(View.GONE);

            // In any other status an empty or null signature shows a grey placeholder, and a set
            // one is shown in dark text.
            if (TextUtils.isEmpty(user.realmGet$signtext())) {
                sign_text.setText("未设置");
                sign_text.setTextColor(getResources().getColor(R.color.black_999999));
            } else {
                sign_text.setText(user.realmGet$signtext());
                sign_text.setTextColor(getResources().getColor(R.color.black_333333));
            }
        }
        birthday_text.setText(user.realmGet$birthday());

        // Returning false leaves the event to the RecyclerView itself. Because ACTION_UP also ends
        // a drag, lifting the finger after scrolling the chips also opens the editor.
        rv_xq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        character_layout.performClick();
                    }
                    return false;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        });

        // Same forwarding as rv_xq, but to basic_info_layout.
        rv_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        basic_info_layout.performClick();
                    }
                    return false;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        });

        // Same forwarding as rv_xq, but to interest_layout.
        rv_hobby.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        interest_layout.performClick();
                    }
                    return false;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        });

        // Chips are added in a fixed order: height, education, body form, profession, hometown.
        // Height is skipped when empty or "0". Education and body form are skipped when empty or
        // equal to the private marker. The "basic_info" result rebuilds them with profession
        // placed before body form and education.
        infoItems.clear();
        if (!TextUtils.isEmpty(user.realmGet$extension().realmGet$height()) &&
                !user.realmGet$extension().realmGet$height().equals("0")) {
            infoItems.add("身高：" + user.realmGet$extension().realmGet$height() + "cm");
        }
        if (!TextUtils.isEmpty(user.realmGet$extension().realmGet$education()) &&
                !"保密".equals(user.realmGet$extension().realmGet$education())) {
            infoItems.add("学历：" + user.realmGet$extension().realmGet$education());
        }
        if (!TextUtils.isEmpty(user.realmGet$extension().realmGet$bodily_form()) &&
                !"保密".equals(user.realmGet$extension().realmGet$bodily_form())) {
            infoItems.add("体型：" + user.realmGet$extension().realmGet$bodily_form());
        }
        if (!TextUtils.isEmpty(user.realmGet$extension().realmGet$profession())) {
            infoItems.add("职业：" + user.realmGet$extension().realmGet$profession());
        }
        // Joins province and city, drops every 省, 市 and 全部 (replace removes all occurrences), then
        // collapses to a bare municipality name. For example, 广东省 + 广州市 gives 广东广州, 四川省 + 全部 gives
        // 四川, and 北京市 + 北京市 gives 北京北京, which then becomes 北京.
        if (!TextUtils.isEmpty(user.realmGet$extension().realmGet$home_province())) {
            String proCityStr;
            if (TextUtils.isEmpty(user.realmGet$extension().realmGet$home_city())) {
                proCityStr = user.realmGet$extension().realmGet$home_province();
            } else {
                proCityStr = user.realmGet$extension().realmGet$home_province() +
                        user.realmGet$extension().realmGet$home_city();
            }
            if (proCityStr.contains("省")) {
                proCityStr = proCityStr.replace("省", "");
            }
            if (proCityStr.contains("市")) {
                proCityStr = proCityStr.replace("市", "");
            }
            if (proCityStr.contains("全部")) {
                proCityStr = proCityStr.replace("全部", "");
            }
            // The first name that matches wins. A string containing two of these names becomes the
            // earlier one in this chain.
            if (proCityStr.contains("重庆")) {
                proCityStr = "重庆";
            } else if (proCityStr.contains("北京")) {
                proCityStr = "北京";
            } else if (proCityStr.contains("天津")) {
                proCityStr = "天津";
            } else if (proCityStr.contains("上海")) {
                proCityStr = "上海";
            }
            infoItems.add("家乡：" + proCityStr);
        }

        FlowLayoutManager manager_info = new FlowLayoutManager();
        // Item spacing of 1 dp and 2 dp, converted with dipToPx. The same spacing is used for all
        // three tag lists.
        rv_info.addItemDecoration(new SpaceItemDecoration(dipToPx(1F), dipToPx(2F)));
        rv_info.setLayoutManager(manager_info);
        infoAdapter = new FriendInfoAdapter(this, infoItems);
        rv_info.setAdapter(infoAdapter);

        // Shows either the chip list or the basic_info_text placeholder, never both. The
        // "basic_info" result repeats the same toggle.
        if (infoItems.size() > 0) {
            rv_info.setVisibility(View.VISIBLE);
            basic_info_text.setVisibility(View.GONE);
            infoAdapter.setNewData(infoItems);
        } else {
            rv_info.setVisibility(View.GONE);
            basic_info_text.setVisibility(View.VISIBLE);
        }

        // Categories are concatenated in the order movement, music, food. Each has a fixed
        // background and text colour, and a null or empty category adds nothing. The "hobby"
        // result rebuilds them with identical rules.
        hobbyItems.clear();

        if (user.realmGet$hobbies().realmGet$movement() != null &&
                user.realmGet$hobbies().realmGet$movement().size() != 0) {
            for (int i = 0; i < user.realmGet$hobbies().realmGet$movement().size(); i++) {
                HobbyTagItem hobbyItem = new HobbyTagItem();
                hobbyItem.text = user.realmGet$hobbies().realmGet$movement().get(i);
                hobbyItem.background = getResources().getDrawable(R.drawable.xq_sport_bg);
                hobbyItem.textColor = getResources().getColor(R.color.blue_11A7EA);
                hobbyItems.add(hobbyItem);
            }
        }
        if (user.realmGet$hobbies().realmGet$music() != null &&
                user.realmGet$hobbies().realmGet$music().size() != 0) {
            for (int i = 0; i < user.realmGet$hobbies().realmGet$music().size(); i++) {
                HobbyTagItem hobbyItem = new HobbyTagItem();
                hobbyItem.text = user.realmGet$hobbies().realmGet$music().get(i);
                hobbyItem.background = getResources().getDrawable(R.drawable.friend_xingqu_bg);
                hobbyItem.textColor = getResources().getColor(R.color.pur_8153FF);
                hobbyItems.add(hobbyItem);
            }
        }
        if (user.realmGet$hobbies().realmGet$food() != null &&
                user.realmGet$hobbies().realmGet$food().size() != 0) {
            for (int i = 0; i < user.realmGet$hobbies().realmGet$food().size(); i++) {
                HobbyTagItem hobbyItem = new HobbyTagItem();
                hobbyItem.text = user.realmGet$hobbies().realmGet$food().get(i);
                hobbyItem.background = getResources().getDrawable(R.drawable.xq_food_bg);
                hobbyItem.textColor = getResources().getColor(R.color.pur_F75766);
                hobbyItems.add(hobbyItem);
            }
        }

        FlowLayoutManager manager_hobby = new FlowLayoutManager();
        rv_hobby.addItemDecoration(new SpaceItemDecoration(dipToPx(1F), dipToPx(2F)));
        rv_hobby.setLayoutManager(manager_hobby);
        hobbyAdapter = new FriendXQAdapter(this, hobbyItems);
        rv_hobby.setAdapter(hobbyAdapter);

        // hobbyAdapter was built over the already filled hobbyItems, so only the visibility toggle
        // is needed here.
        if (hobbyItems.size() > 0) {
            rv_hobby.setVisibility(View.VISIBLE);
            hobby_unset_text.setVisibility(View.GONE);
        } else {
            rv_hobby.setVisibility(View.GONE);
            hobby_unset_text.setVisibility(View.VISIBLE);
        }

        // The adapter is created over personalTags before the list is filled. The setNewData call
        // below then hands it the refilled list.
        xqAdapter = new EditXQAdapter(this, personalTags);
        FlowLayoutManager manager_xq = new FlowLayoutManager();
        rv_xq.addItemDecoration(new SpaceItemDecoration(dipToPx(1F), dipToPx(2F)));
        rv_xq.setLayoutManager(manager_xq);
        rv_xq.setAdapter(xqAdapter);

        personalTags.clear();

        // Tags are copied from the user's personal hobbies. A null or empty list leaves
        // personalTags empty, which shows the placeholder.
        if (user.realmGet$hobbies().realmGet$personal() != null &&
                user.realmGet$hobbies().realmGet$personal().size() != 0) {
            personalTags.addAll(user.realmGet$hobbies().realmGet$personal());
        }

        if (personalTags.size() > 0) {
            character_un_set_text.setVisibility(View.GONE);
            rv_xq.setVisibility(View.VISIBLE);
            xqAdapter.setNewData(personalTags);
        } else {
            character_un_set_text.setVisibility(View.VISIBLE);
            rv_xq.setVisibility(View.GONE);
        }

        // The top row takes focus when the screen opens, and the scroll view is then moved to y =
        // 20 px.
        zhen_ren_layout.setFocusable(true);
        zhen_ren_layout.setFocusableInTouchMode(true);
        zhen_ren_layout.requestFocus();

        scrollview.smoothScrollTo(0, 20);

        // For gender 2, the video-verification state gates this click first. Pending (2) shows a
        // toast, and 0 opens video-name auth with tag "video_name". After that, for every user,
        // video_people_verified "2" shows a wait toast. Any other value requests video permission
        // and, once granted, opens VideoRecordActivity with TAG_IMAGE_VIDEO and TYPE_VIDEO.
        xxsp_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The user is re-read at click time, so statuses changed since init are respected.
                LoginResult user = UserApi.getCurrentUser();

                if (user != null && user.realmGet$gender() == 2) {

                    if (user.realmGet$videoVerified() == 2) { //视频认证审核中
                        ToastUtil2.showText("视频认证审核通过后，才可以上传视频头像");
                        return;
                    }

                    if (user.realmGet$videoVerified() == 0) {
                        IntentLauncher.openVideoNameAuthForResult(EditInfoActivity.this, "video_name");
                        return;
                    }

                    // In a Java switch, case labels match by value regardless of where default is
                    // placed. "1" and "2" therefore still reach their own cases, and only other
                    // strings take default.
                    switch (user.realmGet$video_people_verified()) {
                        default:
                            PermissionUtil.requestVideoPermission(EditInfoActivity.this, getString(R.string.live_video_target), new PermissionUtil.PermissionCallback() {
                                @Override
                                public void onRequestSuccess() {
                                    IntentLauncher.openVideoRecordWithType(EditInfoActivity.this, VideoRecordActivity.TAG_IMAGE_VIDEO, VideoRecordActivity.TYPE_VIDEO);
                                }
                            });
                            break;
                        case "1":
                            PermissionUtil.requestVideoPermission(EditInfoActivity.this, getString(R.string.live_video_target), new PermissionUtil.PermissionCallback() {
                                @Override
                                public void onRequestSuccess() {
                                    IntentLauncher.openVideoRecordWithType(EditInfoActivity.this, VideoRecordActivity.TAG_IMAGE_VIDEO, VideoRecordActivity.TYPE_VIDEO);
                                }
                            });
                            break;
                        case "2":
                            ToastUtil2.showText("视频头像审核通过后，才可以重新上传视频头像");
                            break;
                    }
                } else {

                    // Users who are not gender 2 skip the video-verification gate and go straight
                    // to the avatar-video status check.
                    switch (user.realmGet$video_people_verified()) {
                        default:
                            PermissionUtil.requestVideoPermission(EditInfoActivity.this, getString(R.string.live_video_target), new PermissionUtil.PermissionCallback() {
                                @Override
                                public void onRequestSuccess() {
                                    IntentLauncher.openVideoRecordWithType(EditInfoActivity.this, VideoRecordActivity.TAG_IMAGE_VIDEO, VideoRecordActivity.TYPE_VIDEO);
                                }
                            });
                            break;
                        case "1":
                            PermissionUtil.requestVideoPermission(EditInfoActivity.this, getString(R.string.live_video_target), new PermissionUtil.PermissionCallback() {
                                @Override
                                public void onRequestSuccess() {
                                    IntentLauncher.openVideoRecordWithType(EditInfoActivity.this, VideoRecordActivity.TAG_IMAGE_VIDEO, VideoRecordActivity.TYPE_VIDEO);
                                }
                            });
                            break;
                        case "2":
                            ToastUtil2.showText("视频头像审核通过后，才可以重新上传视频头像");
                            break;
                    }
                }

            }
        });
    }

    /**
     * Handles only RESULT_OK with non-null data. The request-code switch runs first. Control then
     * falls through to the "tag" extra, so any result that carries a tag is routed by it whatever
     * its request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case MediaSelectorUtil.REQUEST_CODE:
                    // Each selected item is uploaded by its compressed path. Selecting several
                    // starts one uploadAvatar chain per item, all sharing loadingDialog.
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    // A null media list returns before the tag handling below runs.
                    if (localMedia == null) return;
                    for (LocalMedia media : localMedia) {
                        uploadAvatar(media.getCompressPath());
                        Log.e("media", media.getCompressPath());
                    }
                    break;
            }
            String tag = data.getStringExtra("tag");
            if (tag == null) {
                return;
            }
            switch (tag) {
                case "hobby":

                    // Reads the user from SessionManager rather than UserApi. The editor that was
                    // just closed is expected to have saved its changes there.
                    LoginResult user = SessionManager.getInstance().getUser();
                    hobbyItems.clear();

                    if (user.realmGet$hobbies().realmGet$movement() != null &&
                            user.realmGet$hobbies().realmGet$movement().size() != 0) {
                        for (int i = 0; i < user.realmGet$hobbies().realmGet$movement().size(); i++) {
                            HobbyTagItem hobbyItem = new HobbyTagItem();
                            hobbyItem.text = user.realmGet$hobbies().realmGet$movement().get(i);
                            hobbyItem.background = getResources().getDrawable(R.drawable.xq_sport_bg);
                            hobbyItem.textColor = getResources().getColor(R.color.blue_11A7EA);
                            hobbyItems.add(hobbyItem);
                        }
                    }
                    if (user.realmGet$hobbies().realmGet$music() != null &&
                            user.realmGet$hobbies().realmGet$music().size() != 0) {
                        for (int i = 0; i < user.realmGet$hobbies().realmGet$music().size(); i++) {
                            HobbyTagItem hobbyItem = new HobbyTagItem();
                            hobbyItem.text = user.realmGet$hobbies().realmGet$music().get(i);
                            hobbyItem.background = getResources().getDrawable(R.drawable.friend_xingqu_bg);
                            hobbyItem.textColor = getResources().getColor(R.color.pur_8153FF);
                            hobbyItems.add(hobbyItem);
                        }
                    }
                    if (user.realmGet$hobbies().realmGet$food() != null &&
                            user.realmGet$hobbies().realmGet$food().size() != 0) {
                        for (int i = 0; i < user.realmGet$hobbies().realmGet$food().size(); i++) {
                            HobbyTagItem hobbyItem = new HobbyTagItem();
                            hobbyItem.text = user.realmGet$hobbies().realmGet$food().get(i);
                            hobbyItem.background = getResources().getDrawable(R.drawable.xq_food_bg);
                            hobbyItem.textColor = getResources().getColor(R.color.pur_F75766);
                            hobbyItems.add(hobbyItem);
                        }
                    }

                    hobbyAdapter.setNewData(hobbyItems);

                    if (hobbyItems.size() == 0) {
                        rv_hobby.setVisibility(View.GONE);
                        hobby_unset_text.setVisibility(View.VISIBLE);
                    } else {
                        rv_hobby.setVisibility(View.VISIBLE);
                        hobby_unset_text.setVisibility(View.GONE);
                    }

                    break;
                case "personal":

                    // The chosen tags arrive as one comma-separated string in the "data" extra. A
                    // missing or empty string returns and keeps the current tags.
                    String data_per = data.getStringExtra("data");

                    if (TextUtils.isEmpty(data_per)) {
                        return;
                    }

                    personalTags.clear();

                    // String.split drops trailing empty parts but keeps leading ones. "a,b," gives
                    // [a, b], ",a" gives ["", a], and "," gives an empty array. The size check
                    // below covers that last case.
                    String[] arr = data_per.split(",");

                    for (int i = 0; i < arr.length; i++) {
                        personalTags.add(arr[i]);
                    }

                    xqAdapter.setNewData(personalTags);

                    if (personalTags.size() == 0) {
                        character_un_set_text.setVisibility(View.VISIBLE);
                        rv_xq.setVisibility(View.GONE);
                    } else {
                        character_un_set_text.setVisibility(View.GONE);
                        rv_xq.setVisibility(View.VISIBLE);
                    }

                    break;
                // The row is marked verified without re-reading the user, and the phone_layout
                // click re-checks the stored value each time.
                case "bind_phone":
                    phone_un_text.setText("已认证");
                    phone_un_text.setTextColor(getResources().getColor(R.color.black_333333));
                    phone_img.setImageResource(R.mipmap.icon_info_set);
                    break;
                // Puts the signature row into the same state init shows for status "2":
                // sign_status visible and the text blanked.
                case "sign":
                    sign_status.setVisibility(View.VISIBLE);
                    sign_text.setText("");
                    sign_text.setTextColor(getResources().getColor(R.color.black_333333));
                    break;
                case "basic_info":
                    // Rebuilt from the SessionManager user with the same skip rules as init. The
                    // order is height, profession, body form, education, hometown.
                    LoginResult user_basic = SessionManager.getInstance().getUser();

                    infoItems.clear();
                    if (!TextUtils.isEmpty(user_basic.realmGet$extension().realmGet$height()) &&
                            !user_basic.realmGet$extension().realmGet$height().equals("0")) {
                        infoItems.add("身高：" + user_basic.realmGet$extension().realmGet$height() + "cm");
                    }
                    if (!TextUtils.isEmpty(user_basic.realmGet$extension().realmGet$profession())) {
                        infoItems.add("职业：" + user_basic.realmGet$extension().realmGet$profession());
                    }
                    if (!TextUtils.isEmpty(user_basic.realmGet$extension().realmGet$bodily_form()) &&
                            !"保密".equals(user_basic.realmGet$extension().realmGet$bodily_form())) {
                        infoItems.add("体型：" + user_basic.realmGet$extension().realmGet$bodily_form());
                    }
                    if (!TextUtils.isEmpty(user_basic.realmGet$extension().realmGet$education()) &&
                            !"保密".equals(user_basic.realmGet$extension().realmGet$education())) {
                        infoItems.add("学历：" + user_basic.realmGet$extension().realmGet$education());
                    }
                    // Hometown uses the same province and city cleanup as init. For example, 天津市 +
                    // 和平区 gives 天津和平区, which then collapses to 天津.
                    if (!TextUtils.isEmpty(user_basic.realmGet$extension().realmGet$home_province())) {
                        String proCityStr_bs;
                        if (TextUtils.isEmpty(user_basic.realmGet$extension().realmGet$home_city())) {
                            proCityStr_bs = user_basic.realmGet$extension().realmGet$home_province();
                        } else {
                            proCityStr_bs = user_basic.realmGet$extension().realmGet$home_province() +
                                    user_basic.realmGet$extension().realmGet$home_city();
                        }
                        if (proCityStr_bs.contains("省")) {
                            proCityStr_bs = proCityStr_bs.replace("省", "");
                        }
                        if (proCityStr_bs.contains("市")) {
                            proCityStr_bs = proCityStr_bs.replace("市", "");
                        }
                        if (proCityStr_bs.contains("全部")) {
                            proCityStr_bs = proCityStr_bs.replace("全部", "");
                        }
                        if (proCityStr_bs.contains("重庆")) {
                            proCityStr_bs = "重庆";
                        } else if (proCityStr_bs.contains("北京")) {
                            proCityStr_bs = "北京";
                        } else if (proCityStr_bs.contains("天津")) {
                            proCityStr_bs = "天津";
                        } else if (proCityStr_bs.contains("上海")) {
                            proCityStr_bs = "上海";
                        }
                        infoItems.add("家乡：" + proCityStr_bs);
                    }

                    infoAdapter.setNewData(infoItems);

                    if (infoItems.size() == 0) {
                        rv_info.setVisibility(View.GONE);
                        basic_info_text.setVisibility(View.VISIBLE);
                    } else {
                        rv_info.setVisibility(View.VISIBLE);
                        basic_info_text.setVisibility(View.GONE);
                    }

                    break;
                // After an ID submission the real-name row switches to the pending label and close
                // icon.
                case "id_card":
                    real_name_un_text.setText("审核中");
                    real_name_un_text.setTextColor(getResources().getColor(R.color.black_999999));
                    real_name_img.setImageResource(R.mipmap.icon_info_close);
                    break;
                // After video-name auth the zhen_ren row switches to the pending label and close
                // icon.
                case "video_name":
                    zhen_ren_un_text.setText("审核中");
                    zhen_ren_un_text.setTextColor(getResources().getColor(R.color.black_999999));
                    zhen_rem_img.setImageResource(R.mipmap.icon_info_close);
                    break;
            }
        }
    }

    /**
     * Runs on every resume, including the first one after init. It updates the xxsp_line row only
     * when the SessionManager user's video_people_verified is "2". Other states keep whatever init
     * set.
     */
    @Override
    public void onResume() {
        super.onResume();

        LoginResult user = SessionManager.getInstance().getUser();
        if (user != null && user.realmGet$video_people_verified().equals("2")){
            xxsp_icon.setVisibility(View.GONE);
            cb_tv.setVisibility(View.VISIBLE);
            cb_tv.setText("审核中");
            cb_tv.setTextColor(getResources().getColor(R.color.black_999999));
        }
    }

    /**
     * One ButterKnife click handler for all profile rows, dispatched by view id.
     */
    @OnClick({R.id.zhen_ren_layout, R.id.real_name_layout, R.id.phone_layout,
            R.id.head_layout, R.id.nick_name_layout, R.id.sign_layout,
            R.id.interest_layout, R.id.basic_info_layout, R.id.character_layout,
            R.id.birthday_layout, R.id.xxsp_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.birthday_layout:
                // Relies on birthdayPicker having been created in init.
                birthdayPicker.show();
                break;
            case R.id.nick_name_layout:
                // Started without a result, so this activity does not refresh nick_name_text when
                // the screen returns.
                startActivity(new Intent(this, NickNameActivity.class));
                break;
            case R.id.sign_layout:

                // The signature editor opens only when the status is not "2" (an unset status
                // opens it). The result comes back with request code 200.
                LoginResult user_sign = UserApi.getCurrentUser();
                if (user_sign != null && !"2".equals(user_sign.realmGet$signature_status())) {
                    startActivityForResult(new Intent(EditInfoActivity.this, SignatureActivity.class)
                            .putExtra("jump_tag", "sign"), 200);
                }

                break;
            case R.id.head_layout:
                // For gender 2, videoVerified 2 shows a toast and 0 opens video-name auth, the
                // same gate as xxsp_line. After that, for any user, avatar status "2" shows a wait
                // toast. Any other status opens SelectPhotoDialog with this activity as its
                // listener, and its choice arrives in onDialogResult.
                LoginResult user_head = UserApi.getCurrentUser();

                if (user_head != null && user_head.realmGet$gender() == 2) {

                    if (user_head.realmGet$videoVerified() == 2) {
                        ToastUtil2.showText("视频认证审核通过后，才可以上传头像");
                        return;
                    }
                    if (user_head.realmGet$videoVerified() == 0) {
                        IntentLauncher.openVideoNameAuthForResult(EditInfoActivity.this, "video_name");
                        return;
                    }

                    switch (user_head.realmGet$userAvatarlist().realmGet$user_avatar_status()) {
                        case "1":
                            new SelectPhotoDialog().setResultListener(EditInfoActivity.this)
                                    .show(getSupportFragmentManager(), null);
                            break;
                        case "2":
                            ToastUtil2.showText("头像审核通过后，才可以重新上传头像");
                            break;
                        default:
                            new SelectPhotoDialog().setResultListener(EditInfoActivity.this)
                                    .show(getSupportFragmentManager(), null);
                    }

                } else if (user_head != null) {

                    // Users who are not gender 2 skip the video-verification gate. Status "1" and
                    // default both open the photo dialog.
                    switch (user_head.realmGet$userAvatarlist().realmGet$user_avatar_status()) {
                        case "1":
                            new SelectPhotoDialog().setResultListener(EditInfoActivity.this)
                                    .show(getSupportFragmentManager(), null);
                            break;
                        case "2":
                            ToastUtil2.showText("头像审核通过后，才可以重新上传头像");
                            break;
                        default:
                            new SelectPhotoDialog().setResultListener(EditInfoActivity.this)
                                    .show(getSupportFragmentManager(), null);
                    }
                }

                break;
            case R.id.interest_layout:
                // Each editor is launched with a tag string that matches a case in
                // onActivityResult's tag switch: "hobby", "basic_info", "personal", "bind_phone",
                // "id_card" or "video_name".
                IntentLauncher.openHobbySetForResult(EditInfoActivity.this, "hobby");
                break;
            case R.id.basic_info_layout:
                IntentLauncher.openEditInformationForResult(EditInfoActivity.this,
                        "basic_info");
                break;
            case R.id.character_layout:
                IntentLauncher.openChooseTagForResult(this,
                        "personal");
                break;
            case R.id.phone_layout:
                LoginResult user_phone = UserApi.getCurrentUser();
                // Phone binding opens only while mobile_verified is not "1". Once verified, the
                // row does nothing.
                if (user_phone != null && !user_phone.realmGet$mobile_verified().equals("1")) {
                    IntentLauncher.openBindPhoneForResult(EditInfoActivity.this,
                            "bind_phone");
                }
                break;
            case R.id.real_name_layout:
                LoginResult user_real_name = UserApi.getCurrentUser();

                // The ID flow opens only for realname_verified "0". Pending, verified and other
                // values ignore the click.
                if (user_real_name != null &&
                        user_real_name.realmGet$realname_verified().equals("0")) {
                    IntentLauncher.openIdCardBindForResult(EditInfoActivity.this,
                            "id_card");
                }
                break;

            case R.id.zhen_ren_layout:

                LoginResult user_video = UserApi.getCurrentUser();

                // Opens video-name auth only when videoVerified is 0. For 1 and 2 the click does
                // nothing.
                if (user_video != null && user_video.realmGet$videoVerified() == 0) {
                    IntentLauncher.openVideoNameAuthForResult(EditInfoActivity.this, "video_name");
                    return;
                }

                break;
        }
    }

    @Override
    public void onOptionPicked(int code, Object obj) {
        // Shows the picked option's text in conste_text, the same view init fills from the stored
        // zodiac.
        conste_text.setText(obj.toString());
    }

    /**
     * Called once from init and only ever appends to visiblePhotos and allPhotos. For example, an
     * album whose statuses are "1", "0", "1" and whose last entry has a src gives visiblePhotos =
     * [blank, first, third] and allPhotos = all three entries.
     */
    public void initPhotoList(AlbumPhotoList photoHolder) {

        // An empty album adds one blank AlbumPhoto to both lists, so the strip still shows one
        // item.
        if (photoHolder.realmGet$album().isEmpty()) {
            visiblePhotos.add(0, new AlbumPhoto());
            allPhotos.add(0, new AlbumPhoto());
        } else {
            for (int i = 0; i < photoHolder.realmGet$album().size(); i++) {

                // Only entries whose status is exactly "1" become visible. Entries with an empty
                // or null status, or any other status, are left out of the strip but stay in
                // allPhotos.
                if (!TextUtils.isEmpty(photoHolder.realmGet$album().get(i).realmGet$status())) {
                    if (photoHolder.realmGet$album().get(i).realmGet$status().equals("1")) {
                        visiblePhotos.add(photoHolder.realmGet$album().get(i));
                    }
                }
            }

            allPhotos.addAll(photoHolder.realmGet$album());

            AlbumPhoto photoItem = new AlbumPhoto();

            // The blank entry at index 0 is inserted only when the last album entry has a
            // non-empty src. Otherwise the strip holds only the status "1" photos.
            AlbumPhoto photo_item_model = photoHolder.realmGet$album().get(photoHolder.realmGet$album().size() - 1);

            if (photo_item_model != null && !TextUtils.isEmpty(photo_item_model.realmGet$src())) {
                visiblePhotos.add(0, photoItem);
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_photo.setLayoutManager(layoutManager);
        BaseQuickAdapter<AlbumPhoto, BaseViewHolder> photoListAdapter = new FriendInfoPhotoAdapter();
        photoListAdapter.setNewData(visiblePhotos);
        rv_photo.setAdapter(photoListAdapter);

        // Every item, including the blank one, opens the same manager screen. The position is
        // ignored, and the screen receives JSON for all entries of allPhotos that have a non-empty
        // src, whatever their status.
        photoListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<AlbumPhoto> selectList = new ArrayList<>();
                for (int i = 0; i < allPhotos.size(); i++) {
                    if (!TextUtils.isEmpty(allPhotos.get(i).realmGet$src())) {
                        selectList.add(allPhotos.get(i));
                    }
                }
                String allPhotoStr = JsonUtil.toJson(selectList);
                IntentLauncher.openManagePhoto(EditInfoActivity.this, allPhotoStr, true);
            }
        });
    }

    /**
     * Only SelectPhotoDialog.RESULT_ALBUM is handled, and other result types do nothing. After
     * storage permission is granted it opens the avatar selector. onActivityResult handles results
     * under MediaSelectorUtil.REQUEST_CODE by uploading each chosen file.
     */
    @Override
    public void onDialogResult(int type, Intent intent) {
        if (type == SelectPhotoDialog.RESULT_ALBUM) {
            PermissionUtil.requestStoragePermission(EditInfoActivity.this, getString(R.string.local_upload_head_target), new PermissionUtil.PermissionCallback() {
                @Override
                public void onRequestSuccess() {

                    MediaSelectorUtil.selectAvatar(EditInfoActivity.this, true);
                }
            });
        }
    }

}
