/*
 * Shows a tip dialog built from an ErrorDialogInfo: an avatar, a content text, an optional "not
 * passed" label and a column of buttons made at run time from the info's button list. The caller
 * has to pass the data through withData before init runs, because init returns early when no info
 * is set. A button whose tag contains "closepopup" just closes the dialog with code 103. Any other
 * button passes its tag to Navigator.open and closes with 102. In every case onDismiss hands the
 * current resultCode to the result listener of the base class.
 */
package com.draletro.rc.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.draletro.baselibs.base.BaseDialogFragment;
import com.draletro.rc.R;
import com.rabbit.modellib.data.model.ButtonInfo;
import com.rabbit.modellib.data.model.ErrorDialogInfo;

import lib.base.router.navigation.Navigator;
import app.core.common.utils.ImageLoader;
import lib.base.common.utils.ScreenUtil;

import java.util.List;

public class HeadTipsDialog extends BaseDialogFragment {

    @BindView(R.id.iv_head)
    public ImageView iv_head;

    @BindView(R.id.tv_not_pass)
    public TextView tv_not_pass;

    @BindView(R.id.tv_content)
    public TextView tv_content;

    @BindView(R.id.ll_option)
    public LinearLayout ll_option;

    private ErrorDialogInfo errorInfo;

    private boolean showNotPass;

    // 默认是取消
    private int resultCode = 103;

    /**
     * Stores what init reads and returns this, so the call can be chained straight after
     * construction.
     */
    public HeadTipsDialog withData(boolean showNotPass, ErrorDialogInfo errorInfo){
        this.errorInfo = errorInfo;
        this.showNotPass = showNotPass;
        return this;
    }

    @Override
    public int getDialogWidth() {
        // If screenWidth is 1080 and ScreenUtil.dp(70) gives 210, the dialog is 870 wide.
        return ScreenUtil.screenWidth - ScreenUtil.dp(70);
    }

    @Override
    public void init() {
        // Without info there is nothing to fill in, and without a context no buttons or colors can
        // be made. In both cases the views stay as the layout defines them.
        if (errorInfo == null) return;
        if (getContext() == null) return;

        // 头像
        ImageLoader.getInstance().load(errorInfo.avatar, iv_head);
        // 提示内容
        tv_content.setText(errorInfo.content);

        tv_not_pass.setVisibility(showNotPass? View.VISIBLE : View.GONE);

        // 清除所有项子项
        ll_option.removeAllViews();
        // After the clear above, a null list leaves the option column empty. Null entries are
        // skipped one at a time, so the buttons keep the list's order minus the gaps.
        List<com.rabbit.modellib.data.model.ButtonInfo> buttons = errorInfo.button;
        if (buttons == null) return;

        for (int i = 0; i < buttons.size(); i++) {
            com.rabbit.modellib.data.model.ButtonInfo info = buttons.get(i);
            if (info == null) continue;
            // 创建按钮
            Button button = new Button(getContext());
            // 按钮参数
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dp(40)
            );
            // Each button is full width and 40 dp high, with 10 dp below it, so n buttons take n ×
            // 50 dp. For example, three buttons take 150 dp.
            linearLayoutParams.bottomMargin = ScreenUtil.dp(10);
            button.setLayoutParams(linearLayoutParams);

            // 按钮背景
            try {
                // An empty color uses the pink drawable; any other value becomes a rounded shape
                // of that color with radius dp(25). Color.parseColor throws
                // IllegalArgumentException on strings it can't read, such as "#12345". The catch
                // then uses the same pink drawable, so a bad color only changes the look.
                if (TextUtils.isEmpty(info.realmGet$background_color())){
                    button.setBackgroundResource(R.drawable.common_bg_pink_round10_sp);
                }else {
                    int radius = ScreenUtil.dp(25);
                    int backgroundColor = Color.parseColor(info.realmGet$background_color());
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(backgroundColor);
                    gradientDrawable.setCornerRadius(radius);
                    button.setBackground(gradientDrawable);
                }
            }catch (Exception e){
                button.setBackgroundResource(R.drawable.common_bg_pink_round10_sp);
            }

            // 文字颜色
            try {
                int textColor;
                // Same pattern for the text: an empty or unreadable color gives white.
                if (TextUtils.isEmpty(info.realmGet$text_color())){
                    textColor = ContextCompat.getColor(getContext(), R.color.white);
                }else {
                    textColor = Color.parseColor(info.realmGet$text_color());
                }
                button.setTextColor(textColor);
            }catch (Exception e){
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }

            // 按钮文字
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//API24及以上
                // The text is parsed as HTML, so tags such as <b> in it render as styling. The two
                // branches differ only in the fromHtml overload that exists before and from API
                // 24; FROM_HTML_MODE_LEGACY matches the older call's behavior.
                button.setText(Html.fromHtml(info.realmGet$text(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                button.setText(Html.fromHtml(info.realmGet$text()));
            }
            // A plain setTextSize value is in sp.
            button.setTextSize(16);

            // 按钮监听
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null tag, or one without "closepopup", counts as an action and is passed
                    // to Navigator.open as it is. Any tag containing the word, for example
                    // "x_closepopup", only closes the dialog.
                    if (info.realmGet$tag() == null || !info.realmGet$tag().contains("closepopup")) {
                        Navigator.open(getActivity(), info.realmGet$tag());
                        resultCode = 102;
                        dismiss();
                    } else {
                        resultCode = 103;
                        dismiss();
                    }
                }
            });

            ll_option.addView(button);
        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_head_tips;
    }

    /**
     * 对话框结果回调
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // onDismiss runs for whatever closes the dialog, so a listener, if set, hears of each
        // close. When no button was pressed, resultCode is still its default 103.
        if (resultListener != null) {
            resultListener.onResult(resultCode, null);
        }
        super.onDismiss(dialog);
    }
}
