/*
 * Connects VideoNameAuthActivity to its layout: it looks up the two preview image views and routes
 * clicks on the avatar, commit and video views to the activity's single onClick. Each listener is
 * a DebouncingOnClickListener, so rapid repeat taps are filtered. The three clicked views are kept
 * in fields only so that unbind can detach their listeners. Every lookup is required and throws
 * when its id is missing. unbind may run once; a second call throws.
 */
package com.draletro.rc.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletro.rc.R;

public class VideoNameAuthActivity_ViewBinding implements Unbinder {
  private VideoNameAuthActivity target;

  private View viewNameHead;

  private View viewBtnCommit;

  private View viewNameVideo;

  @UiThread
  public VideoNameAuthActivity_ViewBinding(VideoNameAuthActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoNameAuthActivity_ViewBinding(final VideoNameAuthActivity target, View source) {
    this.target = target;

    View view;
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    target.name_video_one = Utils.findRequiredViewAsType(source, R.id.name_video_one, "field 'name_video_one'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.name_head, "method 'onClick'");
    viewNameHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_video, "method 'onClick'");
    viewNameVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoNameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call reach the exception above.
    this.target = null;

    target.ivPic1 = null;
    target.name_video_one = null;

    viewNameHead.setOnClickListener(null);
    viewNameHead = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewNameVideo.setOnClickListener(null);
    viewNameVideo = null;
  }
}
