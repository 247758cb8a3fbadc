/*
 * Connects SearchGoodsActivity's layout to its fields and click handlers with ButterKnife, and
 * undoes that in unbind. The constructor finds each view by id, assigns the annotated fields, and
 * attaches click listeners that call load, close or clearHistory. The clickable views are kept in
 * fields so unbind can detach their listeners. The one-argument constructor searches the window's
 * decor view, so it must run after the activity's content view is set.
 */
package com.fs.edu.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which makes a second unbind fail.
   */
  private SearchGoodsActivity target;

  private View rlEmptyView;

  private View llBackView;

  private View tvCancelView;

  private View ivDelView;

  @UiThread
  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // Searches the whole window, so views anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in the message.
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    // rl_empty is both a field and a click target, so it is looked up once, cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty' and method 'load'");
    target.rl_empty = Utils.castView(view, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    rlEmptyView = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, so a fast double tap
    // runs load once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.load();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // ll_back and tv_cancel both call close, so either one finishes the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'close'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'close'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'clearHistory'");
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
  }

  /**
   * Clears every bound field and listener so the activity no longer holds the views and the views
   * no longer call into the activity; calling it twice throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_history = null;
    target.rl_list = null;
    target.ll_history = null;
    target.rl_empty = null;
    target.rv = null;
    target.refreshLayout = null;
    target.et_search = null;

    rlEmptyView.setOnClickListener(null);
    rlEmptyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
  }
}
