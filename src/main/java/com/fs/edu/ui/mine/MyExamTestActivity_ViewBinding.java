/*
 * ButterKnife binder for MyExamTestActivity. The constructor finds the list, the empty view and
 * the refresh layout by id and assigns them to the activity's fields, and fails if any of them is
 * missing or has another type. unbind clears those fields.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyExamTestActivity_ViewBinding implements Unbinder {
  private MyExamTestActivity target;

  public MyExamTestActivity_ViewBinding(MyExamTestActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  public MyExamTestActivity_ViewBinding(MyExamTestActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyExamTestActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rl_empty = null;
    target.refreshLayout = null;
  }
}
