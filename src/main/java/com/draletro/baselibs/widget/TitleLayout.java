package com.draletro.baselibs.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.draletro.rc.R;

/**
 * The title bar: a back text on the left, the title in the middle and an optional text on the
 * right (id tv_title_right). The setters return the bar so that calls can be chained.
 */
public class TitleLayout extends LinearLayout {

    public TextView backTextView;

    private TextView titleView;

    private TextView rightView;

    public TitleLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        backTextView = new TextView(context);
        backTextView.setVisibility(GONE);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        rightView = new TextView(context);
        rightView.setId(R.id.tv_title_right);
        rightView.setVisibility(INVISIBLE);
        addView(backTextView);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightView);
    }

    public TitleLayout setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleLayout setTitleText(String title) {
        return setTitle(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TitleLayout setBackListener(View.OnClickListener listener) {
        backTextView.setText(R.string.back);
        backTextView.setVisibility(VISIBLE);
        backTextView.setOnClickListener(listener);
        return this;
    }

    public TitleLayout setLeftClickListener(View.OnClickListener listener) {
        return setBackListener(listener);
    }

    public TitleLayout setRightText(String text, int colorRes, View.OnClickListener listener) {
        rightView.setText(text);
        rightView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        rightView.setVisibility(VISIBLE);
        rightView.setOnClickListener(listener);
        return this;
    }
}
