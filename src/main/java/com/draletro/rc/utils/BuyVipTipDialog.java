/*
 * Shows a bottom-aligned, full-width dialog that asks the user to confirm buying the product named
 * in setData. The message is built from productName and ends with a clickable agreement link that
 * opens a fixed help page. The buy button opens the url from setData and dismisses the dialog, and
 * the close image only dismisses it. setData has to be called before the view is created, because
 * bindViews reads productName while it builds the text.
 */
package com.draletro.rc.utils;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletro.rc.R;

import app.navigation.IntentLauncher;
import lib.base.common.utils.ScreenUtil;

public class BuyVipTipDialog extends DialogFragment {

    private String productName;
    private String url;

    /**
     * The span keeps the default link styling and only replaces the text color; a tap opens the
     * agreement page in a browser for the host activity.
     */
    @NonNull
    private ClickableSpan createProtocolSpan(@ColorInt final int protocolColor) {
        return new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(protocolColor);
            }

            @Override
            public void onClick(@NonNull View widget) {
                IntentLauncher.openBrowserWithoutCustomAction(getActivity(), "https://app.example/help/privacy/vip_pact.php",null, true);
            }
        };
    }

    private void bindViews(View view) {
        TextView tvContent = view.findViewById(R.id.tv_vip_content);
        TextView buyVip = view.findViewById(R.id.buy_vip);
        ImageView imgCancel = view.findViewById(R.id.img_cancel);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendProtocolText(builder, Color.BLACK);
        tvContent.setText(builder);
        // A transparent highlight color stops a tapped span from showing a colored background.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod, the TextView does not send taps to the ClickableSpan.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        buyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty or null url the button does nothing, and the dialog stays open.
                if (!TextUtils.isEmpty(url)) {
                    IntentLauncher.openBrowserWithoutCustomAction(getActivity(), url, null,true);
                    dismiss();
                }
            }
        });
        imgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void appendProtocolText(SpannableStringBuilder builder, @ColorInt int protocolColor) {
        // The span covers the whole product-plus-agreement text: for productName "VIP" that is
        // "VIP服务协议", characters 0 to 7. A null productName would appear as the text "null".
        SpannableString termPolicy = new SpannableString(productName + "服务协议");
        termPolicy.setSpan(createProtocolSpan(protocolColor), 0, termPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("是否同意开通" + productName + "，开通" + productName + "需支付相应费用，开通即代表同意")
                .append("《").append(termPolicy).append("》");
    }

    public int getDialogWidth() {
        return ScreenUtil.screenWidth;
    }

    public int getDialogHeight() {
        // A height of 0 makes onActivityCreated leave the window height unchanged.
        return 0;
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public void setData(String url, String productName){
        this.url=url;
        this.productName=productName;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = getDialogWidth();
            // Only a positive height overrides the window's own height; the width and gravity are
            // always applied.
            if (getDialogHeight() > 0) {
                layoutParams.height = getDialogHeight();
            }
            layoutParams.gravity = getGravity();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ActionSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_buy_vip_tip, null);
        bindViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Returns without showing when the manager is destroyed; the isDestroyed check is guarded
        // by an API level above 16.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && manager.isDestroyed()) {
            return;
        }
        try {
            // The fragment is removed before it is shown again, and any exception from either step
            // is printed and swallowed, so show never throws.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
