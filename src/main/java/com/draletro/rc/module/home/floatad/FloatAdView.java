/*
 * A floating ad widget. setData stores an AdModel and loads its icon and background images into
 * the two image views, or hides the widget when given null. initView measures the view once with
 * unspecified specs and keeps that width as the slide distance. showAnim and hideAnim animate
 * translationX between 0 and that width over 300 ms. Taps on the close and ad images reach click,
 * which reports the ad's callback URL with a click tag through FloatAdPresenter. Closing hides the
 * view and drops the stored ad, while tapping the ad image opens its target.
 */
package com.draletro.rc.module.home.floatad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.baselibs.base.BaseFrameView;
import com.draletro.rc.R;
import com.luck.picture.lib.tools.DoubleUtils;

import app.core.navigation.home.ad.FloatAdPresenter;
import app.core.navigation.router.AdNavigator;
import app.core.common.util.AnimationHelper;
import app.core.common.utils.ImageLoader;
import app.data.source.model.entity.AdModel;

import io.reactivex.annotations.Nullable;

/**
 * @Description 悬浮 广告
 */
public class FloatAdView extends BaseFrameView {

    @BindView(R.id.iv_ad)       public ImageView   iv_ad;       //广告图
    @BindView(R.id.iv_bg_ad)     public ImageView   iv_bg_ad;     //悬浮 背景
    @BindView(R.id.iv_close)    public ImageView   iv_close;    //悬浮 关闭

    /**
     * The ad currently shown. It is null before setData, after setData(null) and after close;
     * while it is null, clicks do nothing and hideAnim returns early.
     */
    private AdModel    adData;
    private int        width;
    private FloatAdPresenter presenter;


    @Override
    public int getViewId() {
        return R.layout.view_float_ad;
    }

    public FloatAdView(@NonNull Context context) {
        super(context);
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();
        // Measuring with UNSPECIFIED makes the view report its natural size before layout. So a
        // layout whose content is 120 px wide slides exactly 120 px to the right.
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        width = this.getMeasuredWidth();
        presenter = new FloatAdPresenter();
    }



    // 向右移出 悬浮广告
    public void showAnim() {
        // The animation always starts from translationX 0, whatever the current offset is.
        AnimationHelper.animateProperty(this,"translationX", 0, width,300,new LinearInterpolator()).start();
    }

    // 移回 悬浮广告
    public void hideAnim() {
        if(adData == null) return;
        AnimationHelper.animateProperty(this,"translationX", width,0,300,new LinearInterpolator()).start();
    }

    @OnClick({R.id.iv_close,R.id.iv_ad})
    public void click(View v) {

        // A second tap that comes too quickly after the previous one is dropped here, on top of
        // the debouncing listener that delivers these clicks.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.iv_close) {
            setVisibility(View.GONE);
            if (adData != null) {
                // The report URL is the callback with "&click=close" appended, so "...?id=5"
                // becomes "...?id=5&click=close". An empty callback skips the report, but the ad
                // is still dropped.
                if(! TextUtils.isEmpty(adData.realmGet$callback()))
                presenter.report(String.format("%s%s", adData.realmGet$callback(), "&click=close"));
                adData = null;
            }
        } else if(v.getId() == R.id.iv_ad) {
            if(adData != null) {
                if(! TextUtils.isEmpty(adData.realmGet$callback()))
                presenter.report(String.format("%s%s", adData.realmGet$callback(), "&click=target"));
                // The view's context must be an Activity, or this cast throws ClassCastException.
                AdNavigator.openTarget((Activity) getContext(), adData.realmGet$target());
            }
        }

    }

    /**
     * 设置数据
     * @param data
     */
    public void setData(AdModel data) {
        // The field is stored before the null check, so a null argument also clears the previous
        // ad.
        adData = data;

        if(data == null) {
            setVisibility(GONE);
            return;
        }
        // Each image loads only when its info object is present. A missing one leaves that image
        // view as it was.
        if(data.realmGet$iconInfo() != null) {
            ImageLoader.getInstance().load(data.realmGet$iconInfo().realmGet$url(),iv_ad);
        }
        if(data.realmGet$bgImge() != null) {
            ImageLoader.getInstance().load(data.realmGet$bgImge().realmGet$url(),iv_bg_ad);
        }
    }

}
