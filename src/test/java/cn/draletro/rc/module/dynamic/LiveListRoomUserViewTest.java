package cn.draletro.rc.module.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import cn.draletro.rc.R;
import com.model.lib.data.model.live.SeatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveListRoomUserViewTest {

    @Test
    public void showsAtMostFiveSeatsAndMarksEmptyOnes() {
        LiveListRoomUserView view = new LiveListRoomUserView(RuntimeEnvironment.getApplication());
        List<SeatInfo> seats = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            SeatInfo seat = new SeatInfo();
            seat.avatar = i == 1 ? "" : "/no/such/avatar" + i + ".png";
            seats.add(seat);
        }
        view.setHeads(seats.subList(0, 2));
        assertEquals(View.VISIBLE, view.heads.get(1).getVisibility());
        assertEquals(View.INVISIBLE, view.heads.get(2).getVisibility());
        assertEquals(R.drawable.ic_live_list_seat_none, shadowOf(view.heads.get(1).getDrawable()).getCreatedFromResId());

        view.setHeads(seats);
        for (View head : view.heads) {
            assertEquals(View.VISIBLE, head.getVisibility());
        }
        view.setHeads(Collections.emptyList());
        assertEquals(View.VISIBLE, view.heads.get(4).getVisibility());
    }
}
