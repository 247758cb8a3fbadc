/*
 * Binds MyGoodsOrderFragment's pager and tab layout fields to views in the inflated layout. The
 * constructor looks each view up by ID and checks its type, and findRequiredViewAsType throws when
 * a view is missing or has the wrong type. unbind nulls both fields and drops the target.
 */
package com.fs.edu.ui.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.fs.edu.widget.xtablayout.XTabLayout;

public class MyGoodsOrderFragment_ViewBinding implements Unbinder {
  private MyGoodsOrderFragment target;

  public MyGoodsOrderFragment_ViewBinding(MyGoodsOrderFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    MyGoodsOrderFragment target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the fragment once unbinding has
    // started.
    this.target = null;

    target.pager = null;
    target.xTabLayout = null;
  }
}
