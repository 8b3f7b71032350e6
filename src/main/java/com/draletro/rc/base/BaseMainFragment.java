/*
 * Builds each screen's root as a vertical LinearLayout that holds an optional TitleLayout above
 * the subclass's content. The content comes from getContentView or, failing that, is inflated from
 * getContentViewId. ButterKnife binds the fragment against that whole root before initView runs,
 * and init runs later in onActivityCreated, so both can use bound views. The title setters act on
 * the TitleLayout built here, and onDestroyView releases the bindings.
 */
package com.draletro.rc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.draletro.baselibs.widget.TitleLayout;

import app.base.common.view.IBaseView;
import app.logging.core.LogUtil;
import app.logging.core.Logger;

public abstract class BaseMainFragment extends Fragment implements IBaseView {

    private Unbinder unbinder;

    /**
     * Created only in onCreateView and only when hasTitleBar returns true, so it stays null
     * otherwise.
     */
    private TitleLayout titleLayout;

    /**
     * Tagged with the runtime subclass's simple name, so each subclass logs under its own tag.
     */
    private Logger logger = LogUtil.tag(getClass().getSimpleName()).configure().build();

    public void setTitleRes(@StringRes int resId) {
        setTitle(getString(resId));
    }

    /**
     * Calls titleLayout without a null check, so it needs hasTitleBar to be true and must run
     * after onCreateView.
     */
    public void setTitle(@Nullable CharSequence title) {
        titleLayout.setTitle(title);
    }
    @Nullable
    public TitleLayout getTitleLayout(){
        return titleLayout;
    }

    public void hideViews(View... views) {
        for (View view : views) {
        }
    }
    public void setTitleBackground(int color){
        // Unlike setTitle, this quietly does nothing when there is no title bar.
        if (titleLayout!=null){
            titleLayout.setBackgroundColor(color);
        }
    }
    public void setLeftIcon(@DrawableRes int icon){
    }

    public void setLeftText(@Nullable String text){
    }

    public void setRightText(@Nullable String text, int textSize){
    }
    public void setRightIcon(@DrawableRes int icon){
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView in the fragment lifecycle, so init sees the built views and
        // bindings.
        init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout linearLayout =new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        if (hasTitleBar()){
            titleLayout = new TitleLayout(getActivity());
            linearLayout.addView(titleLayout);
        }

        View content = getContentView();
        // A view from getContentView takes priority, and a layout id of 0 means there is nothing
        // to inflate.
        if (content == null && getContentViewId() != 0) {
            // attachToRoot is false because the inflated view is added to linearLayout below
            // rather than to container.
            content = inflater.inflate(getContentViewId(), container,false);
        }

        if (content != null) {
            linearLayout.addView(content);
        }

        // Binding on the whole root lets bound ids sit in either the title bar or the content, and
        // the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, linearLayout);
        initView();
        return linearLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView never completed, so there is nothing to release.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    /**
     * Subclasses override this to return false to leave out the title bar, which also leaves
     * titleLayout null.
     */
    public boolean hasTitleBar(){
        return true;
    }
}
