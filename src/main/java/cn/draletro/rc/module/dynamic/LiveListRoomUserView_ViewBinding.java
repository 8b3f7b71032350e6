/*
 * Fills LiveListRoomUserView.heads with its five avatar ImageViews in id order, and clears the
 * list on unbind.
 */
package cn.draletro.rc.module.dynamic;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.draletro.rc.R;

public class LiveListRoomUserView_ViewBinding implements Unbinder {
  public LiveListRoomUserView target;

  @UiThread
  public LiveListRoomUserView_ViewBinding(LiveListRoomUserView target) {
    this(target, target);
  }

  @UiThread
  public LiveListRoomUserView_ViewBinding(LiveListRoomUserView target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing, so the list always holds five views. They are in
    // the iv_head1 to iv_head5 order that setHeads indexes by seat position.
    target.heads = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'heads'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'heads'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'heads'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_head4, "field 'heads'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_head5, "field 'heads'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListRoomUserView target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heads = null;
  }
}
