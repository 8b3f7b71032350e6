/*
 * Bottom-anchored dialog, as wide as the screen and 50dp tall, for typing a custom gift count.
 * init attaches a watcher that keeps numValue in step with the typed text and swaps the level icon
 * to match. It then asks for the keyboard after a short delay. The OK button posts numValue as the
 * dialog result and dismisses. withNumValue seeds the count before the dialog is shown.
 */
package com.draletro.apppublicmodule.dialog.gift;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.apppublicmodule.R;
import com.draletro.baselibs.base.BaseDialogFragment;

import core.base.app.gift.level.LevelResolver;
import lib.base.common.utils.ScreenUtil;

/**
 * description ：礼物数量自定义弹窗
 */
public class GiftNumInputDialog extends BaseDialogFragment {

    @BindView(R.id.iv_level)
    public ImageView ivLevel;

    @BindView(R.id.et_num)
    public EditText etNum;

    @BindView(R.id.btn_ok)
    public TextView btnOk;

    /**
     * The count sent on OK. It comes from withNumValue or the latest typed text, and stays 0 if
     * neither set it.
     */
    private int numValue;

    /**
     * Returns this so the caller can chain it before showing the dialog.
     */
    public GiftNumInputDialog withNumValue(int num) {
        numValue = num;
        return this;
    }

    @Override
    public int getDiaLogHeight() {
        return ScreenUtil.dp2px(50);
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtil.screenWidth;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_gift_shop_num_input;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void init() {
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field directly. It holds the same text as the Editable passed in.
                String numStr = etNum.getText().toString();
                if (!TextUtils.isEmpty(numStr)) {
                    // Text beyond int range, such as "9999999999", makes parseInt throw
                    // NumberFormatException.
                    numValue = Integer.parseInt(numStr);
                } else {
                    // Clearing the field resets the count to 1, not 0, so OK on an empty field
                    // sends 1.
                    numValue = 1;
                }
                // The icon follows every edit. Typing "1314" picks whatever level LevelResolver
                // assigns to 1314.
                ivLevel.setImageResource(LevelResolver.levelDrawable(numValue));
            }
        });

        showKeyboardDelayed();
    }

    public void showKeyboardDelayed() {
        // Focus and the keyboard are requested 200 ms later, after the dialog has had time to
        // show. A dialog dismissed by then (its views unbound, no context) skips them.
        etNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                etNum.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etNum, 0);
            }
        }, 200);
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // The receiver must match result code 2 and key "data" to get the count.
        setDialogResult(2, "data", numValue);
        dismiss();
    }
}
