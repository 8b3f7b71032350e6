/*
 * Stand-in for a screen of the chat UI kit (an IM SDK module, not served by the registry): the app
 * opens it; the chat itself is the IM service's.
 */
package com.tencent.qcloud.tim.uikit.ui.chat;

import com.draletro.baselibs.base.BaseActivity;

/**
 * A chat UI kit screen, empty here.
 */
public class GroupChatActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void initView() {
        setBack();
    }

    @Override
    public void init() {
    }
}
