/*
 * Shows a dialog-styled activity built from an ErrorDialogInfo passed in the "watch_ad_result"
 * extra: a header image, an optional title, content text and one button per non-null ButtonInfo.
 * Buttons with a positive delay start dimmed and locked. A one-second countdown posted on
 * ll_option relabels them until each delay is reached. init builds the views,
 * registerDelayedButton collects the locked buttons and the largest delay, and countdownTask
 * unlocks them. The static instance exposes the live activity, and countdownStopped lets other
 * code end the countdown early.
 */
package com.draletro.rc.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.draletro.baselibs.base.BaseActivity;
import com.draletro.rc.R;
import com.rabbit.modellib.data.model.ButtonInfo;
import com.rabbit.modellib.data.model.ErrorDialogInfo;

import app.core.common.utils.ImageLoader;
import lib.base.common.utils.ScreenUtil;
import app.common.feature.router.TagRouter;

import java.util.ArrayList;
import java.util.List;

public class WatchAdDialogActivity extends BaseActivity {

    @BindView(R.id.iv_top)
    public ImageView iv_top;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.v_title_space)
    public View v_title_space;

    @BindView(R.id.tv_content)
    public TextView tv_content;

    @BindView(R.id.ll_option)
    public LinearLayout ll_option;

    /**
     * Set in onCreate, cleared in onDestroy.
     */
    public static WatchAdDialogActivity instance;

    private ErrorDialogInfo dialogInfo;

    private List<Button> delayedButtons;

    /**
     * Seconds counted by countdownTask and compared against each button's delay; it is incremented
     * at the end of each tick.
     */
    private int elapsedSeconds;

    /**
     * Largest delay among registered buttons; the countdown stops reposting once elapsedSeconds
     * reaches it.
     */
    private int maxDelay = 0;

    /**
     * When set to true, countdownTask stops scheduling further ticks, and buttons not yet unlocked
     * stay locked.
     */
    public boolean countdownStopped = false;

    @Override
    public int getContentViewId() {
        return R.layout.dialog_error207;
    }

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the window do not close it, and the area behind it is not dimmed.
        setFinishOnTouchOutside(false);
        getWindow().setDimAmount(0);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance still registered clears the field, so destroying an older activity
        // does not erase a newer one set by a later onCreate.
        if (instance == this) {
            instance = null;
        }
    }

    private void setHtmlText(String text, Button b) {
        // Null text leaves the button's current label. On API 24 and above, the legacy HTML mode
        // is passed explicitly.
        if (text == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            b.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            b.setText(Html.fromHtml(text));
        }
    }

    private void registerDelayedButton(ButtonInfo option, Button b) {
        // The delay is stored under the default tag as an Integer and the raw text under
        // R.id.tag_text. The click handler treats a non-null default tag as locked, and
        // countdownTask clears that tag when the delay runs out. A zero or negative delay leaves
        // the button active from the start.
        int delay = option.realmGet$delay();
        if (delay > 0) {
            if (delay > maxDelay) {
                maxDelay = delay;
            }
            b.setTag(delay);
            b.setTag(R.id.tag_text, option.realmGet$text());
            b.setAlpha(0.4f);
            if (delayedButtons == null) {
                delayedButtons = new ArrayList<>();
            }
            delayedButtons.add(b);
        }
    }

    @Override
    public void init() {
        // With no extra the layout stays as inflated and no buttons are added.
        dialogInfo = (ErrorDialogInfo) getIntent().getSerializableExtra("watch_ad_result");
        if (dialogInfo != null) {
            // The header is loaded at the screen width minus 70dp; an empty bgimg_url falls back
            // to a bundled drawable.
            ImageLoader.getInstance().loadWithWidth(
                    TextUtils.isEmpty(dialogInfo.bgimg_url)
                            ? R.drawable.bg_dialog_top
                            : dialogInfo.bgimg_url,
                    iv_top,
                    ScreenUtil.screenWidth - ScreenUtil.dp2px(70));

            tv_title.setText(TextUtils.isEmpty(dialogInfo.title) ? "" : dialogInfo.title);
            // An empty title hides both the title and its spacer.
            tv_title.setVisibility(TextUtils.isEmpty(dialogInfo.title) ? View.GONE : View.VISIBLE);
            v_title_space.setVisibility(TextUtils.isEmpty(dialogInfo.title) ? View.GONE : View.VISIBLE);
            tv_content.setText(TextUtils.isEmpty(dialogInfo.content) ? "" : dialogInfo.content);

            // Clearing first means the container holds only buttons built from this dialogInfo.
            ll_option.removeAllViews();
            if (dialogInfo.button != null) {
                for (int i = 0; i < dialogInfo.button.size(); i++) {
                    ButtonInfo option = dialogInfo.button.get(i);
                    if (option != null) {
                        Button b = new Button(this);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(45));
                        params.leftMargin = params.rightMargin = ScreenUtil.dp2px(15);
                        params.bottomMargin = ScreenUtil.dp2px(10);
                        b.setLayoutParams(params);
                        //1.设置背景色
                        try {
                            // An empty background color gives the 30dp pink resource, and any
                            // other value gives a 30dp rounded drawable in the parsed color. A
                            // string that Color.parseColor rejects falls back to the 10dp pink
                            // resource.
                            if (TextUtils.isEmpty(option.realmGet$background_color())) {
                                b.setBackgroundResource(R.drawable.common_bg_pink_round30_sp);
                            } else {
                                int radius = ScreenUtil.dpToPx(WatchAdDialogActivity.this, 30);
                                int color = Color.parseColor(option.realmGet$background_color());
                                GradientDrawable gradientDrawableByColor = new GradientDrawable();
                                gradientDrawableByColor.setColor(color); //设置颜色为传递进来的颜色
                                gradientDrawableByColor.setCornerRadius(radius); //设置圆角半径
                                b.setBackground(gradientDrawableByColor);
                            }
                        } catch (Exception e) {
                            b.setBackgroundResource(R.drawable.common_bg_pink_round10_sp);
                        }
                        //2.设置文字颜色
                        try {
                            // An empty text color and an unparsable one both end up white.
                            b.setTextColor(TextUtils.isEmpty(option.realmGet$text_color()) ? ContextCompat.getColor(this, R.color.white) :
                                    Color.parseColor(option.realmGet$text_color()));
                        } catch (Exception e) {
                            b.setTextColor(ContextCompat.getColor(this, R.color.white));
                        }
                        setHtmlText(option.realmGet$text(), b);
                        b.setTextSize(16);
                        //3.注册延迟按钮
                        registerDelayedButton(option, b);
                        //4.设置按钮事件
                        b.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //延迟事件还未触发完毕的，不允许点击
                                if (v.getTag() != null) {
                                    return;
                                }
                                // A tag containing "closepopup" only closes the dialog; any other
                                // tag navigates and closes it only when clickClose is "1".
                                if (option.realmGet$tag() != null) {
                                    if (!option.realmGet$tag().contains("closepopup")) {
                                        TagRouter.navigate(WatchAdDialogActivity.this, option.realmGet$tag());
                                        if ("1".equals(option.realmGet$clickClose())) {
                                            finish();
                                        }
                                        return;
                                    }
                                }
                                // Closes on a "closepopup" tag or no tag.
                                finish();
                            }
                        });
                        ll_option.addView(b);
                    }
                }
                //5.如果有延迟按钮，则开启一个倒计时器
                if (delayedButtons != null && delayedButtons.size() > 0) {
                    // Posting runs the first tick on the UI thread after layout, and that tick
                    // labels each locked button with its remaining seconds.
                    ll_option.post(countdownTask);
                }
            }
        }
    }

    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (delayedButtons != null) {
                for (Button b : delayedButtons) {
                    // Buttons already unlocked have a null default tag and are skipped.
                    if (b.getTag() == null || b.getTag(R.id.tag_text) == null) {
                        continue;
                    }
                    int delay = (int) b.getTag();
                    String text = (String) b.getTag(R.id.tag_text);
                    // Example with delay 3: the ticks at 0, 1 and 2 show "text （3s）", "text （2s）"
                    // and "text （1s）". The tick at 3 clears the tag, restores full opacity and
                    // sets the raw tag_text string.
                    if (elapsedSeconds == delay) {
                        b.setTag(null);
                        b.setAlpha(1f);
                        b.setText(text);
                    } else {
                        b.setText(String.format("%s （%ss）", text, delay - elapsedSeconds));
                    }
                }
            }
            // The repost check comes before the increment, so with maxDelay 3 ticks run at 0
            // through 3, and the tick at 3 does not repost.
            if (elapsedSeconds < maxDelay && !countdownStopped && ll_option != null) {
                ll_option.postDelayed(this, 1000);
            }
            elapsedSeconds++;
        }
    };

    public void setDialogInfo(ErrorDialogInfo dialogInfo) {
        // Only replaces the field; the views built in init are not rebuilt.
        this.dialogInfo = dialogInfo;
    }
}
