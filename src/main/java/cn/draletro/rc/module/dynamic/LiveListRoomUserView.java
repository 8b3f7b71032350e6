/*
 * Shows up to five seat avatars from a list of SeatInfo. getViewId supplies the layout to the base
 * view, and heads holds the five avatar ImageViews in seat order.
 */
package cn.draletro.rc.module.dynamic;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindViews;

import cn.draletro.rc.R;

import com.common.lib.utils.image.BorderTransformation;
import app.core.common.utils.ImageLoader;
import com.model.lib.data.model.live.SeatInfo;
import com.draletro.baselibs.base.BaseFrameView;

import java.util.List;

public class LiveListRoomUserView extends BaseFrameView {
    @BindViews({R.id.iv_head1, R.id.iv_head2, R.id.iv_head3, R.id.iv_head4, R.id.iv_head5})
    public List<ImageView> heads;

    public LiveListRoomUserView(@NonNull Context context) {
        super(context);
    }

    public LiveListRoomUserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveListRoomUserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.view_live_list_seat_info;
    }

    /**
     * A null or empty list returns early and leaves the heads as they were.
     */
    public void setHeads(List<SeatInfo> seatInfos) {
        if (null == seatInfos || seatInfos.isEmpty()) {
            return;
        }
        // All heads are hidden first, so heads beyond the list size stay invisible but keep their
        // space. For example, with 3 seats heads 0 to 2 are shown and heads 3 and 4 stay
        // invisible.
        for (int i = 0; i < heads.size(); i++) {
            heads.get(i).setVisibility(View.INVISIBLE);
        }
        // Seats beyond the fifth are ignored.
        for (int i = 0; i < seatInfos.size() && i < heads.size(); i++) {
            SeatInfo seatInfo = seatInfos.get(i);
            // A null seat or an empty avatar shows the placeholder drawable, but the head is still
            // made visible.
            if (null != seatInfo && !TextUtils.isEmpty(seatInfo.avatar)) {
                // The avatar is drawn with a white border of width 1.
                ImageLoader.loadWithTransform(seatInfo.avatar, heads.get(i),
                        new BorderTransformation(getContext(), 1, ContextCompat.getColor(getContext(), R.color.white)));
            } else {
                ImageLoader.load(R.drawable.ic_live_list_seat_none, heads.get(i));
            }
            heads.get(i).setVisibility(View.VISIBLE);
        }
    }
}
