/*
 * Renders a two-party NERtc video call in a large area and a small draggable preview window, each
 * showing one account. An account equal to DemoCache.getAccount() is bound to the local canvas;
 * any other is parsed as a numeric uid for a remote canvas. A tap on the small window or on the
 * touch zone swaps the two accounts and rebuilds both video views. Swapping also flips
 * isLargeLocal, which the camera on/off methods read to decide which area or cover image to show
 * or hide. init creates the views, setupRenders binds them once and destroy releases them.
 */
package cn.draletro.rc.module.fastav;

import android.content.Context;
import android.graphics.Rect;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.draletro.rc.R;

import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.nim.demo.DemoCache;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import lib.base.common.utils.ScreenUtil;
import lib.base.common.util.ToastUtil;
import app.core.common.utils.ImageLoader;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class FastNertcView extends BaseFastView {
    /**
     * Codes passed to showNotificationLayout; any other value, STATE_RESERVED included, makes it
     * return without showing anything.
     */
    public static final int PEER_CLOSE = 0;
    public static final int LOCAL_CLOSE = 1;
    public static final int STATE_RESERVED = 2;
    public static final int PEER_OPEN = 3;
    /**
     * Pixels the finger must travel on either axis before the small window starts following it.
     */
    public static final int DRAG_THRESHOLD = 10;


    @BindView(R.id.touch_zone)
    public View touchLayout;
    @BindView(R.id.large_size_preview)
    public LinearLayout largeSizePreviewLayout;
    @BindView(R.id.iv_large_cover)
    public ImageView ivLargeCover;
    @BindView(R.id.small_size_preview_layout)
    public FrameLayout smallSizePreviewFrameLayout;
    @BindView(R.id.small_size_preview)
    public LinearLayout smallSizePreviewLayout;
    @BindView(R.id.smallSizePreviewCoverImg)
    public ImageView smallSizePreviewCoverImg;
    @BindView(R.id.notificationLayout)
    public TextView tvTips;

    // state
    public boolean peerVideoOff = false;
    /**
     * Both camera-off flags block swapping and are reapplied by switchAndSetLayout after a swap.
     */
    public boolean localVideoOff = false;

    public NERtcVideoView largeView;
    public NERtcVideoView smallView;

    /**
     * While true, peer camera changes act on the large area and local ones on the small window;
     * false reverses that. It flips on every swap.
     */
    public boolean isLargeLocal = true;
    public String largeAccount;
    public String smallAccount;

    /**
     * These record only what pauseLocalMedia itself muted, so resumeLocalMedia undoes exactly
     * that.
     */
    public boolean localVideoPaused = false;
    public boolean localAudioPaused = false;
    /**
     * Lets setupRenders bind canvases only on its first call.
     */
    public boolean surfacesInitialized = false;

    /**
     * Tells destroy that init created the video views; it is cleared there so a second destroy
     * does not release them again.
     */
    public boolean initialized;

    // drag state of the small preview window
    public int downRawX;
    public int downRawY;
    public int touchOffsetX;
    public int touchOffsetY;
    /**
     * Margins kept clear while dragging, built on the first drag move: 10 dp left and right, 20 dp
     * top, 70 dp bottom.
     */
    public Rect dragMargins;

    /**
     * Returns true for every event, so it swallows all touches it receives.
     */
    public View.OnTouchListener consumeTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return true;
        }
    };

    /**
     * 拖动小窗口，限制在屏幕边距内；轻点时交换大小画面的帐号
     */
    public View.OnTouchListener dragTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            int action = event.getAction();
            // ACTION_DOWN records the start point, MOVE drags, and UP counts as a tap only when
            // the finger moved at most 5 px on both axes. Returning true for every action keeps
            // the rest of the gesture coming to this listener.
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE
                            && Math.max(Math.abs(downRawX - rawX), Math.abs(downRawY - rawY)) >= DRAG_THRESHOLD) {
                        if (dragMargins == null) {
                            dragMargins = new Rect(ScreenUtil.dp2px(10.0F), ScreenUtil.dp2px(20.0F),
                                    ScreenUtil.dp2px(10.0F), ScreenUtil.dp2px(70.0F));
                        }
                        // Clamps the window's left edge between the two side margins: with
                        // screenWidth 1080, width 300, right margin 30, rawX 1000 and touchOffsetX
                        // 100, 900 + 300 = 1200 reaches 1050, so left = 1080 - 300 - 30 = 750. top
                        // is clamped the same way vertically.
                        int left = rawX - touchOffsetX <= dragMargins.left
                                ? dragMargins.left
                                : rawX - touchOffsetX + view.getWidth() >= ScreenUtil.screenWidth - dragMargins.right
                                ? ScreenUtil.screenWidth - view.getWidth() - dragMargins.right
                                : rawX - touchOffsetX;
                        int top = rawY - touchOffsetY <= dragMargins.top
                                ? dragMargins.top
                                : rawY - touchOffsetY + view.getHeight() >= ScreenUtil.screenHeight - dragMargins.bottom
                                ? ScreenUtil.screenHeight - view.getHeight() - dragMargins.bottom
                                : rawY - touchOffsetY;
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                        // Gravity is cleared so the margins place the window by absolute left and
                        // top.
                        layoutParams.gravity = Gravity.NO_GRAVITY;
                        layoutParams.leftMargin = left;
                        layoutParams.topMargin = top;
                        view.setLayoutParams(layoutParams);
                    }
                } else if (Math.max(Math.abs(downRawX - rawX), Math.abs(downRawY - rawY)) <= 5) {
                    // Swapping is refused while either account is unset or either camera is off,
                    // the same conditions as click.
                    if (largeAccount == null || smallAccount == null || localVideoOff || peerVideoOff) {
                        return true;
                    }
                    String temp = largeAccount;
                    largeAccount = smallAccount;
                    smallAccount = temp;
                    switchRender(smallAccount, largeAccount);
                    switchAndSetLayout();
                }
            } else {
                downRawX = rawX;
                downRawY = rawY;
                int[] location = new int[2];
                smallSizePreviewFrameLayout.getLocationOnScreen(location);
                // Offset of the finger inside the window, so the window keeps the same grip point
                // while it moves.
                touchOffsetX = rawX - location[0];
                touchOffsetY = rawY - location[1];
            }
            return true;
        }
    };

    public FastNertcView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getViewId() {
        return R.layout.view_fast_video_render;
    }

    public FastNertcView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FastNertcView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**************************** 连麦状态 ****************************/

    private void showNotificationLayout(int type) {
        if (tvTips == null) {
            return;
        }
        // PEER_CLOSE and LOCAL_CLOSE set both the tip text and the toast; PEER_OPEN only changes
        // the toast, leaving the tip text as it was.
        int resid = R.string.avchat_local_close_camera;
        switch (type) {
            case PEER_CLOSE:
                resid = R.string.avchat_peer_close_camera;
                tvTips.setText(R.string.avchat_peer_close_camera);
                break;
            case LOCAL_CLOSE:
                tvTips.setText(R.string.avchat_local_close_camera);
                break;
            case PEER_OPEN:
                resid = R.string.avchat_peer_open_camera;
                break;
            default:
                return;
        }
        tvTips.setVisibility(VISIBLE);
        ToastUtil.show(resid);
    }

    /**
     * 对方摄像头开 or 关
     *
     */
    public void peerVideoOn() {
        peerVideoOff = false;
        if (isLargeLocal) {
            largeSizePreviewLayout.setVisibility(VISIBLE);
            ivLargeCover.setVisibility(GONE);
        } else {
            smallSizePreviewFrameLayout.setVisibility(VISIBLE);
            smallView.setVisibility(VISIBLE);
        }
        showNotificationLayout(PEER_OPEN);
        // Hides the tip that showNotificationLayout just made visible, so turning the camera on
        // leaves only the toast.
        tvTips.setVisibility(GONE);
    }

    public void peerVideoOff() {
        peerVideoOff = true;
        if (isLargeLocal) {
            largeSizePreviewLayout.setVisibility(GONE);
            ivLargeCover.setVisibility(VISIBLE);
        } else {
            smallSizePreviewFrameLayout.setVisibility(GONE);
            smallView.setVisibility(GONE);
        }
        showNotificationLayout(PEER_CLOSE);
    }

    /**
     * 自己摄像头开 or 关
     */

    public void localVideoOn() {
        localVideoOff = false;
        if (isLargeLocal) {
            smallSizePreviewFrameLayout.setVisibility(VISIBLE);
            smallView.setVisibility(VISIBLE);
        } else {
            ivLargeCover.setVisibility(GONE);
            largeSizePreviewLayout.setVisibility(VISIBLE);
        }
        tvTips.setVisibility(GONE);
    }

    public void localVideoOff() {
        localVideoOff = true;
        if (isLargeLocal) {
            smallSizePreviewFrameLayout.setVisibility(GONE);
            smallView.setVisibility(GONE);
        } else {
            // When local video is in the large area, the tip and the blurred cover replace it; in
            // the small window it is hidden without a tip.
            showNotificationLayout(LOCAL_CLOSE);
            largeSizePreviewLayout.setVisibility(GONE);
            ivLargeCover.setVisibility(VISIBLE);
        }
    }

    /**
     * 摄像头关闭时默认大的预览窗口
     *
     * @param imageUrl 头像地址
     */
    public void setLargeCover(String imageUrl) {
        if (ivLargeCover != null) {
            // Blurred image shown in the large area while the video there is off.
            ImageLoader.loadTransformed(imageUrl, ivLargeCover, new BlurTransformation());
        }
    }

    /**************************** 连麦状态结束 ****************************/

    @Override
    public void init() {
        super.init();
        initialized = true;
        // Fresh views; setupRenders or startPreview must then bind them to canvases.
        largeView = new NERtcVideoView(getContext());
        smallView = new NERtcVideoView(getContext());
        // init() runs from the base constructor, before dragTouchListener is assigned, so the
        // field is read at touch time.
        smallSizePreviewFrameLayout.setOnTouchListener((v, event) -> dragTouchListener.onTouch(v, event));
    }

    private void switchAndSetLayout() {
        // Flips the side mapping, then reapplies any camera-off state so it lands on the new side.
        isLargeLocal = !isLargeLocal;
        if (peerVideoOff) {
            peerVideoOff();
        }
        if (localVideoOff) {
            localVideoOff();
        }
    }

    /**
     * isLargeLocal is set on every call, but canvases are bound only the first time, so later
     * calls change only the mapping. The large view is bound before the small one.
     */
    public void setupRenders(String smallAccount, String largeAccount, boolean islarge) {
        this.isLargeLocal = islarge;
        if (surfacesInitialized) {
            return;
        }
        initLargeSurfaceView(largeAccount);
        initSmallSurfaceView(smallAccount);
        surfacesInitialized = true;
    }


    private void switchRender(String smallAccount, String largeAccount) {
        // Both views are released and replaced rather than rebound; then the small and large
        // accounts are bound to the new views, and the init methods rewrite smallAccount and
        // largeAccount to the same values.
        largeView.release();
        smallView.release();

        smallSizePreviewLayout.removeAllViews();
        largeSizePreviewLayout.removeAllViews();

        largeView = new NERtcVideoView(getContext());
        smallView = new NERtcVideoView(getContext());
        initSmallSurfaceView(smallAccount);
        initLargeSurfaceView(largeAccount);
    }

    /**
     * A tap on the touch zone swaps the accounts under the same conditions as a tap on the small
     * window.
     */
    @OnClick(R.id.touch_zone)
    public void click(View view) {

        if (largeAccount != null && smallAccount != null && !localVideoOff && !peerVideoOff) {
            String temp = largeAccount;
            largeAccount = smallAccount;
            smallAccount = temp;
            switchRender(smallAccount, largeAccount);
            switchAndSetLayout();
        }
    }


    /**
     * 大画面的surfaceView 初始化
     *
     * @param account 大画面显示的用户帐号
     */
    public void initLargeSurfaceView(String account) {
        largeAccount = account;
        largeView.setScalingType(2);
        // Any other account goes through Long.parseLong, which throws NumberFormatException for a
        // non-numeric account.
        if (DemoCache.getAccount().equals(largeAccount)) {
            NERtcEx.getInstance().setupLocalVideoCanvas(largeView);
        } else {
            NERtcEx.getInstance().setupRemoteVideoCanvas(largeView, Long.parseLong(largeAccount));
        }
        attachToLarge(largeView);
    }


    /**
     * 暂停音视频
     */
    public void pauseLocalMedia() {

        // Only streams that AVChatManager does not already report as muted are muted; e.g. if
        // audio was muted beforehand, localAudioPaused stays false and resumeLocalMedia leaves it
        // muted.
        if (!(AVChatManager.getInstance().isLocalVideoMuted())) {
            NERtcEx.getInstance().enableLocalVideo(false);
            NERtcEx.getInstance().muteLocalVideoStream(true);
            localVideoPaused = true;
        }

        if (!(AVChatManager.getInstance().isLocalAudioMuted())) {
            NERtcEx.getInstance().muteLocalAudioStream(true);
            localAudioPaused = true;
        }
    }

    /**
     * 恢复音视频
     */
    public void resumeLocalMedia() {

        if (localVideoPaused) {
            NERtcEx.getInstance().enableLocalVideo(true);
            NERtcEx.getInstance().muteLocalVideoStream(false);
            localVideoPaused = false;
        }

        if (localAudioPaused) {
            NERtcEx.getInstance().muteLocalAudioStream(false);
            localAudioPaused = false;
        }
    }

    /**
     * 预览开始
     */
    public void startPreview() {
        NERtcEx.getInstance().startVideoPreview();
        // The local account is bound to the small window.
        initSmallSurfaceView(DemoCache.getAccount());
    }

    /**
     * 小画面的surfaceView 初始化
     *
     * @param account 小画面显示的用户帐号
     */
    public void initSmallSurfaceView(String account) {
        smallAccount = account;
        smallView.setScalingType(2);
        if (DemoCache.getAccount().equals(smallAccount)) {
            NERtcEx.getInstance().setupLocalVideoCanvas(smallView);
        } else {
            NERtcEx.getInstance().setupRemoteVideoCanvas(smallView, Long.parseLong(smallAccount));
        }
        attachToSmall(smallView);
        // Keeps the small frame above the large area in its parent's drawing order.
        smallSizePreviewFrameLayout.bringToFront();
    }

    @Override
    public void destroy() {
        // The flag makes repeated calls release the video views only once; destroyView below runs
        // on every call.
        if (initialized) {
            initialized = false;
            // Each view is detached from its container before release.
            if (largeView.getParent() != null) {
                ((ViewGroup) largeView.getParent()).removeView(largeView);
            }
            if (smallView.getParent() != null) {
                ((ViewGroup) smallView.getParent()).removeView(smallView);
            }
            largeView.release();
            smallView.release();
            largeView = null;
            smallView = null;
        }
        destroyView();
    }

    private void attachToSmall(NERtcVideoView view) {
        // A view can have only one parent, so it is removed from its old one before being added
        // here.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        smallSizePreviewLayout.addView(view);
        // Draws the small surface above the large one, whose overlay flag is false.
        view.setZOrderMediaOverlay(true);
        smallSizePreviewLayout.setVisibility(View.VISIBLE);
    }

    private void attachToLarge(NERtcVideoView view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        largeSizePreviewLayout.addView(view);
        view.setZOrderMediaOverlay(false);
    }

}
