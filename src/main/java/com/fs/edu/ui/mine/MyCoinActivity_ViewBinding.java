/*
 * Finds MyCoinActivity's refresh layout, list, empty view and coin text view and assigns them to
 * its fields; unbind resets all four to null. There are no click bindings here.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fs.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and clicks of MyCoinActivity, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class MyCoinActivity_ViewBinding implements Unbinder {
  private MyCoinActivity target;

  public MyCoinActivity_ViewBinding(MyCoinActivity target) {
    // Binds against the window's decor view, so the layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public MyCoinActivity_ViewBinding(final MyCoinActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    // tv_coin must be a TextView in the layout; another type makes this call throw here rather
    // than fail on a later cast.
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCoinActivity target = this.target;
    // A second call throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.rl_empty = null;
    target.tv_coin = null;
  }
}
