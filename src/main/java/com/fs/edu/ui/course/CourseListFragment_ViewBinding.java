/*
 * Looks up CourseListFragment's list, refresh layout and empty-state layout in the fragment's root
 * view and stores them in the fragment's fields. It then makes a tap on that empty-state layout
 * call load. unbind undoes both steps once, and a second call throws.
 */
package com.fs.edu.ui.course;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fs.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and clicks of CourseListFragment, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class CourseListFragment_ViewBinding implements Unbinder {
  private CourseListFragment target;

  private View viewrl_empty;

  /**
   * source is the fragment's inflated view. Each lookup throws IllegalStateException naming the
   * field if its id is missing, so a layout without rv, sr_layout or rl_empty fails here rather
   * than later.
   */
  public CourseListFragment_ViewBinding(final CourseListFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // rl_empty is looked up again as a plain View for the click, so the same layout both shows the
    // empty state and retries the load when tapped.
    view = Utils.findRequiredView(source, R.id.rl_empty, "method 'load'");
    viewrl_empty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.load();
      }
    });
  }

  @Override
  public void unbind() {
    CourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.rl_empty = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer holds it after unbind.
    viewrl_empty.setOnClickListener(null);
    viewrl_empty = null;
  }
}
