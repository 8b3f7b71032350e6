/*
 * Binds DynamicVideoLayout's player and play icon, and sends clicks on both to its onClick through
 * debouncing listeners. unbind clears the fields and detaches the listeners.
 */
package cn.draletro.rc.module.dynamic;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.draletro.rc.R;
import cn.draletro.rc.module.dynamic.wxplayer.WxPlayer;

public class DynamicVideoLayout_ViewBinding implements Unbinder {
  public DynamicVideoLayout target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  public View videoViewTarget;

  public View playButtonTarget;

  @UiThread
  public DynamicVideoLayout_ViewBinding(DynamicVideoLayout target) {
    this(target, target);
  }

  @UiThread
  public DynamicVideoLayout_ViewBinding(final DynamicVideoLayout target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. castView then checks that the view is a WxPlayer.
    view = Utils.findRequiredView(source, R.id.videoView, "field 'videoView' and method 'onClick'");
    target.videoView = Utils.castView(view, R.id.videoView, "field 'videoView'", WxPlayer.class);
    videoViewTarget = view;
    // The debouncing listener collapses rapid repeated clicks before forwarding one of them to the
    // target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    playButtonTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicVideoLayout target = this.target;
    // unbind works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.iv_play = null;

    // Removing the listeners stops the views from calling into the target after unbind.
    videoViewTarget.setOnClickListener(null);
    videoViewTarget = null;
    playButtonTarget.setOnClickListener(null);
    playButtonTarget = null;
  }
}
