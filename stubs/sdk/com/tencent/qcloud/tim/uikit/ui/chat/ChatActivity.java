/*
 * Stand-in for a screen of the chat UI kit (an IM SDK module, not served by the registry): the app
 * opens it; the chat itself is the IM service's.
 */
package com.tencent.qcloud.tim.uikit.ui.chat;

import com.draletro.baselibs.base.StandInActivity;

/**
 * A chat UI kit screen, empty here.
 */
public class ChatActivity extends StandInActivity {
}
