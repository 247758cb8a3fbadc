/*
 * Looks up MyExamActivity's ViewPager and XTabLayout by id and stores them in its fields, using
 * the window's decor view as the root by default. unbind clears them and the saved target.
 */
package com.fs.edu.ui.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.fs.edu.widget.xtablayout.XTabLayout;

public class MyExamActivity_ViewBinding implements Unbinder {
  private MyExamActivity target;

  public MyExamActivity_ViewBinding(MyExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyExamActivity_ViewBinding(MyExamActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    MyExamActivity target = this.target;
    // Guards against unbinding twice, since the target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.xTabLayout = null;
  }
}
