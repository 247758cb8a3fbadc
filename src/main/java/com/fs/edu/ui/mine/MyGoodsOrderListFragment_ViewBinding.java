/*
 * Binds MyGoodsOrderListFragment's list, refresh layout and empty view from a root view given by
 * the caller, and calls target.load() when bt_load is clicked. A missing view makes construction
 * throw; unbind clears the fields and the listener once.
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
 * Binds the views and clicks of MyGoodsOrderListFragment, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class MyGoodsOrderListFragment_ViewBinding implements Unbinder {
  private MyGoodsOrderListFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment has no field for bt_load.
   */
  private View viewbt_load;

  public MyGoodsOrderListFragment_ViewBinding(final MyGoodsOrderListFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_load, "method 'load'");
    viewbt_load = view;
    // The debouncing listener drops clicks until its posted reset runs, so a fast double tap
    // starts one load().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.load();
      }
    });
  }

  @Override
  public void unbind() {
    MyGoodsOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target was already cleared.
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.rl_empty = null;

    // Removing the listener stops bt_load from holding the captured fragment.
    viewbt_load.setOnClickListener(null);
    viewbt_load = null;
  }
}
