/*
 * Binds MyCourseOrderListFragment's refresh layout, empty view and list, and calls target.load()
 * when the load-again button is clicked. The root view is passed in by the caller, since a
 * fragment has no window of its own to search; unbind must run only once.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fs.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and clicks of MyCourseOrderListFragment, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class MyCourseOrderListFragment_ViewBinding implements Unbinder {
  private MyCourseOrderListFragment target;

  /**
   * Reference kept only for unbind, because the fragment has no field for this button.
   */
  private View viewbtn_load_again;

  public MyCourseOrderListFragment_ViewBinding(final MyCourseOrderListFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_load_again, "method 'load'");
    viewbtn_load_again = view;
    // Debouncing drops repeat clicks until its reset is posted back, so a double tap triggers a
    // single load().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.load();
      }
    });
  }

  @Override
  public void unbind() {
    MyCourseOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.refreshLayout = null;
    target.rl_empty = null;
    target.rv = null;

    // Detaching the listener releases the fragment captured by the anonymous class.
    viewbtn_load_again.setOnClickListener(null);
    viewbtn_load_again = null;
  }
}
