/*
 * getContentView defaults to null, which leaves getContentViewId to supply the content unless a
 * screen overrides it.
 */
package app.base.common.view;

import android.view.View;

/**
 * What a screen part supplies to its base: its content (a view, else a layout id; 0 for none),
 * then initView() once the views are bound and init() for the rest.
 */
public interface IBaseView {

    int getContentViewId();

    default View getContentView() {
        return null;
    }

    void initView();

    void init();
}
