/*
 * Binds MyCertificateActivity's list, empty view and refresh layout, and sends clicks on two
 * separate views to the same target.edit(). Each clickable view is kept in its own field because
 * unbind has to clear both listeners. Construction throws as soon as one required view is missing.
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
 * Binds the views and clicks of MyCertificateActivity, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class MyCertificateActivity_ViewBinding implements Unbinder {
  private MyCertificateActivity target;

  /**
   * Holds the first clickable view, found by the literal number in its name rather than an R.id
   * constant; only unbind reads it.
   */
  private View view2131296666;

  private View view2131296667;

  public MyCertificateActivity_ViewBinding(MyCertificateActivity target) {
    // Binds against the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyCertificateActivity_ViewBinding(final MyCertificateActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Both views call edit() with no argument, so the method cannot tell which one was tapped.
    view = Utils.findRequiredView(source, 2131296666, "method 'edit'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    view = Utils.findRequiredView(source, 2131296667, "method 'edit'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
  }

  @Override
  public void unbind() {
    MyCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so that a repeated unbind throws.
    this.target = null;

    target.rv = null;
    target.rl_empty = null;
    target.refreshLayout = null;

    // Both listeners are removed; leaving either would keep the target reachable from that view.
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
