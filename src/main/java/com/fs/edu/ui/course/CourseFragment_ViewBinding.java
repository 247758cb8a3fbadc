/*
 * Connects a CourseFragment to its inflated layout. The constructor looks up sixteen views by
 * resource id and assigns them to the fragment's fields. It then finds nine clickable views and
 * gives each a debounced listener that calls one fragment method (update, openMenu, resetMenu,
 * okMenu, openSearch and the four searchType methods). unbind reverses all of this once: it nulls
 * every fragment field, detaches every listener and drops its own references.
 */
package com.fs.edu.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.fs.edu.widget.xtablayout.XTabLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, and a null value means the
   * bindings are already cleared.
   */
  private CourseFragment target;

  /**
   * Each clickable view is kept in its own field only so that unbind can remove its listener
   * later.
   */
  private View btnUpdate;

  private View llMenu;

  private View tvReset;

  private View tvOk;

  private View llSearch;

  private View llType1;

  private View llType2;

  private View llType3;

  private View llType4;

  /**
   * Every findRequired call fails with an exception if the id is absent from source or the view
   * has the wrong class, so the layout must contain all listed ids. The quoted text names the
   * field or method in that exception's message.
   */
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.right_drawer_layout, "field 'right_drawer_layout'", RelativeLayout.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.rv_cates = Utils.findRequiredViewAsType(source, R.id.rv_cates, "field 'rv_cates'", RecyclerView.class);
    target.rl_update = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
    target.tv_update_title = Utils.findRequiredViewAsType(source, R.id.tv_update_title, "field 'tv_update_title'", TextView.class);
    target.tv_update_conent = Utils.findRequiredViewAsType(source, R.id.tv_update_conent, "field 'tv_update_conent'", TextView.class);
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", TextView.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", TextView.class);
    target.tv_type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tv_type3'", TextView.class);
    target.iv_type3 = Utils.findRequiredViewAsType(source, R.id.iv_type3, "field 'iv_type3'", ImageView.class);
    target.tv_type4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tv_type4'", TextView.class);
    target.iv_type4 = Utils.findRequiredViewAsType(source, R.id.iv_type4, "field 'iv_type4'", ImageView.class);
    // One local is reused for each clickable view; the field assigned right after each lookup is
    // what keeps the reference.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'update'");
    btnUpdate = view;
    // DebouncingOnClickListener suppresses a rapid repeat click, so a quick double tap runs
    // target.update only once. The same applies to every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    // Opens the filter menu; the fragment owns the drawer opened here.
    view = Utils.findRequiredView(source, R.id.ll_menu, "method 'openMenu'");
    llMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMenu();
      }
    });
    // Reset and OK buttons of the menu both forward to the fragment, which decides what the filter
    // state becomes.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'resetMenu'");
    tvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'okMenu'");
    tvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'openSearch'");
    llSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSearch();
      }
    });
    // The four type areas share one pattern and differ only in which searchTypeN method they call.
    view = Utils.findRequiredView(source, R.id.ll_type1, "method 'searchType1'");
    llType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchType1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type2, "method 'searchType2'");
    llType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchType2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type3, "method 'searchType3'");
    llType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchType3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type4, "method 'searchType4'");
    llType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchType4();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work, so a second
    // unbind call fails on the check rather than nulling twice.
    CourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views after its layout is gone; code
    // that reads them after unbind sees null.
    target.rl_head = null;
    target.pager = null;
    target.xTabLayout = null;
    target.drawerLayout = null;
    target.right_drawer_layout = null;
    target.rv_type = null;
    target.rv_cates = null;
    target.rl_update = null;
    target.tv_update_title = null;
    target.tv_update_conent = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
    target.iv_type3 = null;
    target.tv_type4 = null;
    target.iv_type4 = null;

    // Removing each listener matters because each anonymous listener captures target, and the view
    // would otherwise keep the fragment reachable.
    btnUpdate.setOnClickListener(null);
    btnUpdate = null;
    llMenu.setOnClickListener(null);
    llMenu = null;
    tvReset.setOnClickListener(null);
    tvReset = null;
    tvOk.setOnClickListener(null);
    tvOk = null;
    llSearch.setOnClickListener(null);
    llSearch = null;
    llType1.setOnClickListener(null);
    llType1 = null;
    llType2.setOnClickListener(null);
    llType2 = null;
    llType3.setOnClickListener(null);
    llType3 = null;
    llType4.setOnClickListener(null);
    llType4 = null;
  }
}
