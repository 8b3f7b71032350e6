/*
 * Plays "user joined" banners one at a time. enqueue appends a TeamJoinMsg and starts playback
 * when nothing is animating. playNext builds a JoinRoomItem from the head of the queue and slides
 * it in. When the slide ends, the item and the queue head are removed and the next message starts,
 * and the animating flag keeps two banners from overlapping.
 */
package com.draletro.apppublicmodule.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.draletro.apppublicmodule.msg.custommsg.TeamJoinMsg;

import app.core.base.util.AnimUtil;
import app.model.data.api.bean.user.JoinUserInfo;

import java.util.ArrayList;
import java.util.List;

public class JoinRoomAnimView extends FrameLayout {

    public static final int TYPE_LIVE_ROOM = 1;// 直播间
    public static final int TYPE_CLUB = 2;// 俱乐部
    public static final int TYPE_HALL = 0;// 大厅

    /**
     * Only the three-argument constructor creates the list. The other constructors rely on enqueue
     * to create it lazily.
     */
    private List<TeamJoinMsg> pendingMsgs;
    /**
     * Set true when a slide starts and false when it ends. While it is true, enqueue only queues
     * the message.
     */
    private boolean animating;
    private final int initialSceneType;

    public JoinRoomAnimView(@NonNull Context context) {
        super(context);
        initialSceneType = TYPE_HALL;
    }

    public void onJoinUpdate(TeamJoinMsg msg, int type) {

    }

    public JoinRoomAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialSceneType = TYPE_HALL;
    }

    public JoinRoomAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialSceneType = TYPE_HALL;
        this.pendingMsgs = new ArrayList<>();
    }


    private void playNext() {
        if (pendingMsgs == null || pendingMsgs.isEmpty()) {
            return;
        }
        // The head message stays in the list while its banner plays and is removed only in
        // onAnimationEnd, so index 0 is always the banner on screen.
        JoinUserInfo joinUserInfo = pendingMsgs.get(0).userinfo;
        JoinRoomItem joinRoomItem = new JoinRoomItem(getContext(), joinUserInfo, pendingMsgs.get(0).scene_type);
        addView(joinRoomItem);
        // The slide distance is the item's width, which was measured in the JoinRoomItem
        // constructor.
        AnimatorSet animSet = AnimUtil.createSlideIn(joinRoomItem.getViewWidth(), joinRoomItem);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls onAnimationEnd after a cancel as well, so the queue keeps
                // advancing even though the cancel handler is empty.
                removeView(joinRoomItem);
                pendingMsgs.remove(0);
                animating = false;
                playNext();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSet.start();
    }

    public void enqueue(TeamJoinMsg msg) {
        if (pendingMsgs == null) {
            pendingMsgs = new ArrayList<>();
        }
        if (msg == null) {
            return;
        }
        pendingMsgs.add(msg);
        // When a banner is already playing, the message waits, and the end callback of the current
        // slide picks it up.
        if (!animating) {
            playNext();
        }
    }

}
