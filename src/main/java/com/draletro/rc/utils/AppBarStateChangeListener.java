/*
 * Turns AppBarLayout offset callbacks into three states: EXPANDED at offset 0, COLLAPSED once the
 * offset's magnitude reaches the total scroll range, and IDLE in between. onStateChanged runs only
 * when the state differs from the last one seen, and currentState records each result.
 */
package com.draletro.rc.utils;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts at IDLE, so a first offset that falls between the two ends reports nothing.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (currentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, verticalOffset);
            }
            currentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (currentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, verticalOffset);
            }
            currentState = State.COLLAPSED;
        } else {
            if (currentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE, verticalOffset);
            }
            currentState = State.IDLE;
        }
    }

    /**
     * 当状态（展开、折叠）改变时，方法就会被调用
     *
     * @param appBarLayout 监听的AppBarLayout
     * @param state        当前的状态枚举值
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset);
}
