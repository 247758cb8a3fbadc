/*
 * Binds the recorded-live screen. Six views, including two SuperPlayerView players, are assigned
 * to CourseLiveRecordActivity fields, and rl_close and live_record_change get debounced listeners
 * that call closeRight and recordChange. The two clickable views are kept in private fields only
 * so unbind can detach their listeners. unbind clears the fields and listeners and may run only
 * once.
 */
package com.fs.edu.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class CourseLiveRecordActivity_ViewBinding implements Unbinder {
  private CourseLiveRecordActivity target;

  private View rlCloseView;

  private View liveRecordChangeView;

  public CourseLiveRecordActivity_ViewBinding(CourseLiveRecordActivity target) {
    // Uses the decor view as the search root, so the layout must already be in the window or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CourseLiveRecordActivity_ViewBinding(final CourseLiveRecordActivity target, View source) {
    this.target = target;

    View view;
    target.ll_no_main = Utils.findRequiredViewAsType(source, R.id.ll_no_main, "field 'll_no_main'", LinearLayout.class);
    target.ll_no_screen = Utils.findRequiredViewAsType(source, R.id.ll_no_screen, "field 'll_no_screen'", LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.maxSuperVodPlayerView = Utils.findRequiredViewAsType(source, R.id.maxSuperVodPlayerView, "field 'maxSuperVodPlayerView'", SuperPlayerView.class);
    target.minSuperVodPlayerView = Utils.findRequiredViewAsType(source, R.id.minSuperVodPlayerView, "field 'minSuperVodPlayerView'", SuperPlayerView.class);
    target.iv_btn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'iv_btn'", ImageView.class);
    // rl_close is bound only as a click target here, whereas the live screen's binding also
    // assigns it to a field.
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'closeRight'");
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_record_change, "method 'recordChange'");
    liveRecordChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordChange();
      }
    });
  }

  @Override
  public void unbind() {
    CourseLiveRecordActivity target = this.target;
    // A cleared target means unbind already ran; throwing here keeps a second call from reaching
    // the listener views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_no_main = null;
    target.ll_no_screen = null;
    target.ll_right = null;
    target.maxSuperVodPlayerView = null;
    target.minSuperVodPlayerView = null;
    target.iv_btn = null;

    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    liveRecordChangeView.setOnClickListener(null);
    liveRecordChangeView = null;
  }
}
