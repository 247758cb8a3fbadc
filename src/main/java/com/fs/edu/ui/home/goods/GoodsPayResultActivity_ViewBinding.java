/*
 * Fills GoodsPayResultActivity's order number view and routes tv_home to goBack and tv_details to
 * openDetails. The one-argument constructor searches the window decor view. unbind clears the
 * field and detaches both listeners, and throws if the bindings were already cleared.
 */
package com.fs.edu.ui.home.goods;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fs.edu.R;

/**
 * Binds the views and clicks of GoodsPayResultActivity, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class GoodsPayResultActivity_ViewBinding implements Unbinder {
  private GoodsPayResultActivity target;

  private View viewtv_home;

  private View viewtv_details;

  public GoodsPayResultActivity_ViewBinding(GoodsPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsPayResultActivity_ViewBinding(final GoodsPayResultActivity target, View source) {
    this.target = target;

    View view;
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    // tv_home is wired to goBack. The quoted method name appears only in the exception text when
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'goBack'");
    viewtv_home = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    // If tv_details is absent this throws before its listener is set, leaving the tv_home listener
    // already attached.
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'openDetails'");
    viewtv_details = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDetails();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_no = null;

    // Each listener is removed before its view reference is dropped, so neither button keeps the
    // activity reachable.
    viewtv_home.setOnClickListener(null);
    viewtv_home = null;
    viewtv_details.setOnClickListener(null);
    viewtv_details = null;
  }
}
