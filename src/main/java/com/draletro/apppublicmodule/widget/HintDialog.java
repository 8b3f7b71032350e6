/*
 * Reusable hint dialog: the constructor inflates a layout, binds its four text views and sets the
 * width to three quarters of the screen. Chained setters change the title, content and buttons and
 * return the same instance. Both buttons close the dialog by default. dismiss also clears the
 * context, after which show does nothing, so each instance can be shown only until it is first
 * dismissed.
 */
package com.draletro.apppublicmodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletro.apppublicmodule.R;

import lib.base.common.utils.ScreenUtil;

/**
 * 提示框
 */
public class HintDialog {

    /**
     * Cleared in dismiss; show checks it, so a dismissed instance cannot be shown again.
     */
    private Context context;

    private Dialog dialog;

    /**
     * Public because HintDialog_ViewBinding assigns these four views directly when
     * ButterKnife.bind runs in setupDialog; they are null until then.
     */
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_content)
    public TextView tvContent;

    @BindView(R.id.tv_option)
    public TextView tvOption;

    @BindView(R.id.tv_dismiss)
    public TextView tvDismiss;

    public HintDialog(Context context) {
        this.context = context;
        setupDialog();
    }

    /**
     * Clears the context even if the dialog was never created.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        context = null;
    }

    /**
     * Called from the constructor, so all setters can assume the views are bound.
     */
    public void setupDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_limit_hint_layout, null);
        ButterKnife.bind(this, view);

        dialog = new Dialog(context);
        dialog.setContentView(view);
        // 设置宽度
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Integer math multiplies first: a 1080 screen gives 1080 * 3 / 4 = 810.
        lp.width = ScreenUtil.screenWidth * 3 / 4;
        dialog.getWindow().setAttributes(lp);

        // Default dismiss behaviour. setDismissButton and setOption may replace these listeners.
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //设置取消按钮
    public HintDialog setDismissButton(View.OnClickListener onClickListener, String textString) {
        // A null listener keeps the default close; empty text keeps the layout's text; the button
        // is made visible in every case.
        if (onClickListener != null) {
            tvDismiss.setOnClickListener(onClickListener);
        }
        if (!TextUtils.isEmpty(textString)) {
            tvDismiss.setText(textString);
        }
        tvDismiss.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Controls whether back or an outside tap can close the dialog.
     */
    public HintDialog setCancelable(boolean b) {
        if (dialog != null) {
            dialog.setCancelable(b);
        }
        return this;
    }

    public HintDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public HintDialog setOption(View.OnClickListener onClickListener, String option) {
        // A null listener keeps the default close.
        if (onClickListener != null) {
            tvOption.setOnClickListener(onClickListener);
        }
        // An empty or null option falls back to the fixed default label.
        tvOption.setText(TextUtils.isEmpty(option) ? "知道了" : option);
        return this;
    }

    public HintDialog setTitle(String title) {
        tvTitle.setText(title);
        // The title is made visible only once one is set.
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        // Does nothing after dismiss, because dismiss clears the context.
        if (dialog != null && context != null) {
            dialog.show();
        }
    }

    public HintDialog showDismissButton() {
        tvDismiss.setVisibility(View.VISIBLE);
        return this;
    }
}
