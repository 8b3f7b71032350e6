/*
 * Shows a centered, modal agreement prompt whose text embeds two clickable links, each opening a
 * policy page in the browser. init assembles the text from a string resource, the two
 * span-carrying link labels and a closing sentence. The agree button reports RESULT_AGREE to the
 * inherited resultListener and then dismisses, while disagree only dismisses.
 */
package com.draletro.rc.dialog;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.draletro.baselibs.base.BaseDialogFragment;
import com.draletro.rc.R;

import app.navigation.IntentLauncher;
import lib.base.common.utils.ScreenUtil;
import app.data.source.util.ChannelUtil;

public class AgreementTipsDialog extends BaseDialogFragment {

    @BindView(R.id.tv_clause_content)
    public TextView tv_clause_content;

    /**
     * The code passed to resultListener when the user taps agree.
     */
    public static final int RESULT_AGREE = 100;

    @Override
    public int getDialogWidth() {
        // Screen width minus dp2px of 80: if dp2px returns 240 on a 1080-pixel-wide screen, the
        // dialog is 840 pixels wide.
        return ScreenUtil.screenWidth - ScreenUtil.dp2px(getContext(), 80.0F);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean cancelOutside() {
        // False keeps the dialog open on outside taps, so the user must press one of the two
        // buttons.
        return false;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_agreement_tips;
    }

    @Override
    public void init() {
        SpannableStringBuilder sp = new SpannableStringBuilder();
        SpannableString userProtocol = new SpannableString("《用户协议》");
        SpannableString privacyPolicy = new SpannableString("《隐私权政策》");

        // Each span covers the whole label, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the text appended
        // next to it from taking on the link.
        userProtocol.setSpan(createUserAgreementSpan(), 0, userProtocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyPolicy.setSpan(createPrivacyPolicySpan(), 0, privacyPolicy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp.append(getString(R.string.agreement_content_tips))
                .append(userProtocol)
                .append("和")
                .append(privacyPolicy)
                .append("，点击同意即表示你已阅读并同意全部条款。");

        tv_clause_content.setText(sp);
        // Without LinkMovementMethod the TextView would not send touches to the ClickableSpans,
        // and the links would not respond.
        tv_clause_content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @NonNull
    private ClickableSpan createUserAgreementSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentLauncher.openBrowserWithoutCustomAction(getActivity(), "https://service.example/help/policy",null,true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super sets up the default link state first; the color and the underline are then
                // overridden.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#35A6F3"));
                ds.setUnderlineText(false);
            }
        };
    }

    @NonNull
    private ClickableSpan createPrivacyPolicySpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Any exception here, such as getActivity() being null after the dialog detaches,
                // is printed and the tap does nothing. NO_WRAP keeps line breaks out of the
                // encoded value.
                try {
                    // _t carries the Base64 of "<package name>_<channel>", escaped for the query
                    String privacyUrl = String.format("%s?_t=%s", "https://service.example/help/privacy.php", Uri.encode(Base64.encodeToString((getActivity().getPackageName() + "_" + ChannelUtil.getChannel()).getBytes(), Base64.NO_WRAP)));
                    IntentLauncher.openBrowserWithoutCustomAction(getActivity(), privacyUrl,null,true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#35A6F3"));
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * A single handler serves both buttons and branches on the view id; the generated binding
     * attaches it to each button.
     */
    @OnClick({R.id.tv_agree, R.id.tv_disagree})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_agree) {
            // resultListener may be null; the caller is told before the dialog dismisses.
            if (resultListener != null) {
                resultListener.onResult(RESULT_AGREE, null);
            }
            this.dismiss();
        } else if (id == R.id.tv_disagree) {
            this.dismiss();
        }
    }

    @Override
    public void parseBundle(Bundle bundle) {
        // No extra arguments are read; only the base handling runs.
        super.parseBundle(bundle);
    }

}
