/*
 * Puts LecturerListActivity's ViewPager and XTabLayout into its fields and makes iv_search call
 * openSearch. Lookups happen in the given root or in the window decor view. unbind clears both
 * fields and the listener, and throws IllegalStateException on a second call.
 */
package com.fs.edu.ui.home.lecturer;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fs.edu.R;
import com.fs.edu.widget.xtablayout.XTabLayout;

/**
 * Binds the views and clicks of LecturerListActivity, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class LecturerListActivity_ViewBinding implements Unbinder {
  private LecturerListActivity target;

  private View viewiv_search;

  public LecturerListActivity_ViewBinding(LecturerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LecturerListActivity_ViewBinding(final LecturerListActivity target, View source) {
    this.target = target;

    View view;
    // The field is pager but the layout id is page; the lookup throws when no view has that id.
    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'openSearch'");
    viewiv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSearch();
      }
    });
  }

  @Override
  public void unbind() {
    LecturerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.xTabLayout = null;

    // iv_search is the only view with a listener, so it is the only view kept for unbind.
    viewiv_search.setOnClickListener(null);
    viewiv_search = null;
  }
}
