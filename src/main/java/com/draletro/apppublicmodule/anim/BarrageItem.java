/*
 * Builds one barrage row from a BarrageInfo and measures it so its width is known before it is
 * shown. setData takes one of two paths: gift entries show the sender, a gift icon and a coloured
 * "to whom, which gift" line, while other entries show a title and an HTML subtitle. Both paths
 * then set the extra image and the background, and measure the info row. GlobalAnimView creates
 * one item per barrage, calls setData, and then passes the item to the barrage surface controller.
 */
package com.draletro.apppublicmodule.anim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.draletro.apppublicmodule.R;
import com.rabbit.modellib.data.model.BarrageInfo;

import app.core.common.utils.ImageLoader;
import lib.base.common.utils.ScreenUtil;
import app.core.module.text.TextFormatter;
import app.core.module.text.TextFormatterManager;

public class BarrageItem extends FrameLayout {
    private BarrageInfo model;
    public int priority;
    public String text;
    /**
     * Width of the info row in pixels, written at the end of setData. It stays 0 until setData
     * runs with a non-null info.
     */
    public int measuredWidth;
    private LinearLayout infoLayout;
    private ImageView headView;
    private ImageView extView;
    private TextView nickView;
    private TextView descView;
    private ImageView giftBigView;
    private ImageView giftSmallView;
    private View bgView;
    public int layoutType;
    public int duration;
    public int colorValue;

    public BarrageItem(@NonNull Context context) {
        super(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_barrage_layout, this);
        bindViews(rootView);
    }

    private void bindViews(View rootView) {
        nickView = rootView.findViewById(R.id.tv_nick);
        descView = rootView.findViewById(R.id.tv_desc);
        giftBigView = rootView.findViewById(R.id.iv_gift_big);
        giftSmallView = rootView.findViewById(R.id.iv_gift_small);
        extView = rootView.findViewById(R.id.iv_ext);
        headView = rootView.findViewById(R.id.iv_head);
        infoLayout = rootView.findViewById(R.id.ll_info);
        bgView = rootView.findViewById(R.id.iv_bg);
    }

    public BarrageInfo getModel() {
        return model;
    }

    /**
     * A null info returns at once and leaves both the views and model unchanged.
     */
    public void setData(BarrageInfo info) {
        if (info != null) {
            model = info;
            if (info.isGift) {
                // With an extra image, the small gift icon sits beside it. Without one, the big
                // gift icon is shown alone.
                boolean hasExt = !TextUtils.isEmpty(info.ext_image);

                giftBigView.setVisibility(hasExt ? View.GONE : View.VISIBLE);
                giftSmallView.setVisibility(hasExt ? View.VISIBLE : View.GONE);

                if (hasExt) {
                    ImageLoader.getInstance().loadImage(info.ext_image, extView);
                }
                extView.setVisibility(hasExt ? View.VISIBLE : View.GONE);
                ImageLoader.getInstance().loadImage(info.gift.src, hasExt ? giftSmallView : giftBigView);

                if (info.from_userinfo != null) {
                    nickView.setText(info.from_userinfo.nickname);
                    ImageLoader.getInstance().loadAvatar(info.from_userinfo.avatar, headView);
                }
                if (info.to_userinfo != null && info.gift != null) {
                    // append adds to whatever text is already there, so the text is cleared first.
                    // The assembled line reads roughly "sent one [gift] to <recipient>".
                    descView.setText("");
                    SpannableString targetSpan = new SpannableString(info.to_userinfo.nickname);
                    ForegroundColorSpan targetColor = new ForegroundColorSpan(Color.parseColor("#ffbebe"));
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    // Each span covers the whole nickname, so the recipient is drawn pink and
                    // underlined. The gift name gets a green span below.
                    targetSpan.setSpan(targetColor, 0, targetSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    targetSpan.setSpan(underlineSpan, 0, targetSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    SpannableString giftSpan = new SpannableString(info.gift.name);
                    ForegroundColorSpan giftColor = new ForegroundColorSpan(Color.parseColor("#7EBF68"));
                    giftSpan.setSpan(giftColor, 0, giftSpan.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    descView.append("为");
                    descView.append(targetSpan);
                    descView.append("送出一个[");
                    descView.append(giftSpan);
                    descView.append("]");
                }
            } else {
                giftBigView.setVisibility(View.GONE);
                giftSmallView.setVisibility(View.GONE);
                nickView.setText(info.title);
                TextFormatter formatter = TextFormatterManager.getFormatter();
                SpannableString spanText;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On API 24 and up the mode-taking fromHtml is used, and older platforms fall
                    // back to the single-argument form.
                    spanText = new SpannableString(Html.fromHtml(info.subtitle, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    spanText = new SpannableString(Html.fromHtml(info.subtitle));
                }
                SpannableString finalSpanText = spanText;
                if (formatter != null) {
                    // The formatter gets only the plain string, so any styling the HTML produced
                    // is lost when a formatter is registered.
                    finalSpanText = formatter.format(getContext(), spanText.toString(), false, -1);
                }
                descView.setText(finalSpanText);
                // The colour is applied only when one is given. Color.parseColor throws
                // IllegalArgumentException on a malformed value.
                if (!TextUtils.isEmpty(info.title_color)) {
                    nickView.setTextColor(Color.parseColor(info.title_color));
                }
                if (!TextUtils.isEmpty(info.subtitle_color)) {
                    descView.setTextColor(Color.parseColor(info.subtitle_color));
                }
                ImageLoader.getInstance().loadAvatar(info.avatar, headView);
            }

            // This runs for both branches, so for gifts the extra image is loaded a second time
            // after the load above.
            if (!TextUtils.isEmpty(info.ext_image)) {
                ImageLoader.getInstance().loadImage(info.ext_image, extView);
                extView.setVisibility(View.VISIBLE);
            } else {
                extView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(info.bgcolor)) {
                // The 60dp corner radius gives the background rounded, pill-like ends at normal
                // row heights.
                int radius = ScreenUtil.dp2px(60f);
                int color = Color.parseColor(info.bgcolor);
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(color);
                drawable.setCornerRadius(radius);
                bgView.setBackgroundDrawable(drawable);

                // opacity is treated as transparency: view alpha = 1 - opacity. For example, 0.3
                // gives alpha 0.7. Negative, above-1 and NaN values fail the range test, become 0,
                // and leave the background fully opaque.
                float alpha = info.opacity;
                if (!(alpha >= 0 && alpha <= 1)) {
                    alpha = 0;
                }
                bgView.setAlpha(1 - alpha);
            } else {
                bgView.setBackgroundResource(R.drawable.bg_multi_gift_layout);
                bgView.setAlpha(1);
            }

            // UNSPECIFIED specs let the row take its natural size. The background is then
            // stretched to that width so it exactly wraps the text and icons.
            int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            infoLayout.measure(widthSpec, heightSpec);
            bgView.getLayoutParams().width = infoLayout.getMeasuredWidth();
            measuredWidth = infoLayout.getMeasuredWidth();
        }
    }
}
