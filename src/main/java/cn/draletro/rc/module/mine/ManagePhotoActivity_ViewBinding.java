/*
 * Binds three views of a ManagePhotoActivity onto its fields by id, and clears them again in
 * unbind. The short constructor searches the activity's window, and unbind may run only once per
 * binding.
 */
package cn.draletro.rc.module.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import cn.draletro.rc.R;

public class ManagePhotoActivity_ViewBinding implements Unbinder {
  private ManagePhotoActivity target;

  @UiThread
  public ManagePhotoActivity_ViewBinding(ManagePhotoActivity target) {
    // The decor view is the root of the whole window, so every id in the activity layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagePhotoActivity_ViewBinding(ManagePhotoActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error if the view is missing or of another type.
    target.rv_manage_list = Utils.findRequiredViewAsType(source, R.id.rv_manage_list, "field 'rv_manage_list'", RecyclerView.class);
    target.ll_photo_null = Utils.findRequiredViewAsType(source, R.id.ll_photo_null, "field 'll_photo_null'", RelativeLayout.class);
    target.btn_photo = Utils.findRequiredViewAsType(source, R.id.btn_photo, "field 'btn_photo'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ManagePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind fail the null check above.
    this.target = null;

    target.rv_manage_list = null;
    target.ll_photo_null = null;
    target.btn_photo = null;
  }
}
