/*
 * Wires MyCourseFragment's refresh layout, list and empty-state view from the given root, and
 * sends clicks on the load view to target.load(). Every lookup runs in the constructor, so a
 * missing or mistyped view fails at bind time; unbind reverses the work exactly once.
 */
package com.fs.edu.ui.learn;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fs.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and clicks of MyCourseFragment, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class MyCourseFragment_ViewBinding implements Unbinder {
  private MyCourseFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment gets no field for this
   * view.
   */
  private View viewload;

  public MyCourseFragment_ViewBinding(final MyCourseFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.load, "method 'load'");
    viewload = view;
    // ButterKnife's debouncing listener drops further clicks until its posted reset runs on the
    // main thread, so a fast double tap calls load() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.load();
      }
    });
  }

  @Override
  public void unbind() {
    MyCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing fields again.
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.rl_empty = null;

    // The anonymous listener captures the final target, so removing it drops that reference from
    // the view.
    viewload.setOnClickListener(null);
    viewload = null;
  }
}
