/*
 * Looks up MyCourseOrderFragment's ViewPager and XTabLayout in the inflated view by id and stores
 * them in its fields, then clears those fields when unbind is called.
 */
package com.fs.edu.ui.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.fs.edu.widget.xtablayout.XTabLayout;

public class MyCourseOrderFragment_ViewBinding implements Unbinder {
  private MyCourseOrderFragment target;

  public MyCourseOrderFragment_ViewBinding(MyCourseOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseOrderFragment target = this.target;
    // unbind works once only: target is nulled afterwards, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.xTabLayout = null;
  }
}
