/*
 * Binds the list fragment's RecyclerView, empty-state layout and refresh layout from an inflated
 * root, and makes a tap on the empty layout call the fragment's load method. unbind nulls those
 * three fields, removes the click listener, and throws if it is called a second time.
 */
package com.fs.edu.ui.home.lecturer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LecturerListFragment_ViewBinding implements Unbinder {
  private LecturerListFragment target;

  /**
   * Kept so unbind can detach the click listener from the empty layout view.
   */
  private View view7f090285;

  public LecturerListFragment_ViewBinding(final LecturerListFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty' and method 'load'");
    // The view is found once, cast to RelativeLayout for the field, and the same view then
    // receives the listener.
    target.rl_empty = Utils.castView(view, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view7f090285 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps do
    // not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.load();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LecturerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rl_empty = null;
    target.refreshLayout = null;

    view7f090285.setOnClickListener(null);
    view7f090285 = null;
  }
}
