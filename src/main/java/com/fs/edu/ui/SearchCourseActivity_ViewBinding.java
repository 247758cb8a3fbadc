/*
 * Binds SearchCourseActivity's annotated fields to views found under a source view and wires click
 * handlers: rl_empty to load, ll_back and tv_cancel both to close, and iv_del to clearHistory.
 * Each view that gets a listener is also kept in its own field, so unbind can detach that
 * listener. Every lookup uses findRequiredView, so a layout that lacks any of these ids fails when
 * binding. unbind nulls the target's view fields and listeners, and a second call to unbind throws
 * IllegalStateException.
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

public class SearchCourseActivity_ViewBinding implements Unbinder {
  private SearchCourseActivity target;

  private View view7f090285;

  private View view7f090190;

  private View view7f090381;

  private View view7f090156;

  @UiThread
  public SearchCourseActivity_ViewBinding(SearchCourseActivity target) {
    // The one-argument form binds against the window's decor view, so each id is looked up across
    // the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCourseActivity_ViewBinding(final SearchCourseActivity target, View source) {
    this.target = target;

    View view;
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    // rl_empty is both a bound field and a click target, so it is found once as a plain View, kept
    // for unbind, and then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_empty, "field 'rl_empty' and method 'load'");
    target.rl_empty = Utils.castView(view, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view7f090285 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so rapid taps
    // do not start several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.load();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'close'");
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // tv_cancel and ll_back are separate views that share close, and each gets its own listener
    // and field.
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
  @CallSuper
  public void unbind() {
    SearchCourseActivity target = this.target;
    // Guards against a second unbind: target is cleared right after this check, so a repeat call
    // reaches the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_history = null;
    target.rl_list = null;
    target.ll_history = null;
    target.rl_empty = null;
    target.rv = null;
    target.refreshLayout = null;
    target.et_search = null;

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
