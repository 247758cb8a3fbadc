/*
 * ButterKnife view binding for SearchLectuerActivity. The constructor looks up the required views
 * in a source view and assigns them to the activity's fields. It also attaches debounced click
 * listeners that forward to load, close and clearHistory. unbind reverses this by nulling the
 * fields and detaching the listeners, and it may run only once per binding.
 */
package com.fs.edu.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchLectuerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private SearchLectuerActivity target;

  /**
   * Keeps the rl_empty view so unbind can remove its click listener; the three fields below do the
   * same for ll_back, tv_cancel and iv_del.
   */
  private View view7f090285;

  private View view7f090190;

  private View view7f090381;

  private View view7f090156;

  public SearchLectuerActivity_ViewBinding(SearchLectuerActivity target) {
    // Binds against the activity window's decor view, so every bound id must exist somewhere in
    // that window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SearchLectuerActivity_ViewBinding(final SearchLectuerActivity target, View source) {
    this.target = target;

    View view;
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    // rl_empty is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast; a tap on the empty placeholder calls load.
    view = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty' and method 'load'");
    target.rl_empty = Utils.castView(view, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view7f090285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.load();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_back and tv_cancel both forward to close, so either control dismisses the screen.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'close'");
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'close'");
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'clearHistory'");
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
  }

  @Override
  public void unbind() {
    SearchLectuerActivity target = this.target;
    // A second unbind call throws here instead of failing later on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_history = null;
    target.rl_list = null;
    target.ll_history = null;
    target.rl_empty = null;
    target.rv = null;
    target.et_search = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity after unbind.
    view7f090285.setOnClickListener(null);
    view7f090285 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
  }
}
