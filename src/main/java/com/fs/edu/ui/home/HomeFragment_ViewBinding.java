/*
 * Connects the home fragment to its layout: the constructor takes a root view, looks up ten
 * display views by id and stores them in the fragment's fields, then attaches click handlers to
 * ten more views that call the fragment's methods. The clickable views are kept in this object's
 * private fields so that unbind can detach their listeners later. Construction must come first and
 * unbind at most once after it, because unbind clears the target and a second call throws. Two
 * pairs of views share one handler: the goods entry and its "more" link both call openGoods, and
 * the more-course and more-live links both call openMoreCourse.
 */
package com.fs.edu.ui.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, and the null check there is how a
   * repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * This field and the nine View fields below hold the click targets only so unbind can remove
   * their listeners; the fragment does not see them.
   */
  private View btnUpdate;

  private View llScan;

  private View llMenuCourse;

  private View llCert;

  private View llLecturer;

  private View llExam;

  private View llGoods;

  private View llMoreGoods;

  private View llMoreCourse;

  private View llMoreLive;

  /**
   * The source is the root searched for every id; each required lookup fails with an exception
   * naming its description string if the id is absent, and the typed lookups also fail if the view
   * is not of the given class.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each click target in turn; each value is saved to its own field
    // before the next lookup.
    View view;
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.rc_live = Utils.findRequiredViewAsType(source, R.id.rc_live, "field 'rc_live'", RecyclerView.class);
    target.rc_course = Utils.findRequiredViewAsType(source, R.id.rc_course, "field 'rc_course'", RecyclerView.class);
    target.rc_goods = Utils.findRequiredViewAsType(source, R.id.rc_goods, "field 'rc_goods'", RecyclerView.class);
    target.centerbanner = Utils.findRequiredViewAsType(source, R.id.centerbanner, "field 'centerbanner'", XBanner.class);
    target.rl_update = Utils.findRequiredViewAsType(source, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
    target.tv_update_title = Utils.findRequiredViewAsType(source, R.id.tv_update_title, "field 'tv_update_title'", TextView.class);
    target.tv_update_conent = Utils.findRequiredViewAsType(source, R.id.tv_update_conent, "field 'tv_update_conent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'update'");
    btnUpdate = view;
    // A debouncing listener suppresses rapid repeated clicks, so a quick double tap on the update
    // button reaches the fragment's update method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'openScan'");
    llScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_course, "method 'openCourse'");
    llMenuCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cert, "method 'openCert'");
    llCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCert();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lecturer, "method 'openLecturer'");
    llLecturer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLecturer();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exam, "method 'openExam'");
    llExam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openExam();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods, "method 'openGoods'");
    llGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGoods();
      }
    });
    // The "more goods" link reuses openGoods, so it and the goods entry always open the same
    // screen; giving them different behaviour needs a different fragment method.
    view = Utils.findRequiredView(source, R.id.ll_more_goods, "method 'openGoods'");
    llMoreGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_course, "method 'openMoreCourse'");
    llMoreCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoreCourse();
      }
    });
    // The live section's "more" link calls openMoreCourse, the same method as the course section's
    // "more" link.
    view = Utils.findRequiredView(source, R.id.ll_more_live, "method 'openMoreCourse'");
    llMoreLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMoreCourse();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields and call methods on views
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the views be released while the fragment object
    // itself lives on.
    target.ll_head = null;
    target.refreshLayout = null;
    target.xbanner = null;
    target.rc_live = null;
    target.rc_course = null;
    target.rc_goods = null;
    target.centerbanner = null;
    target.rl_update = null;
    target.tv_update_title = null;
    target.tv_update_conent = null;

    // Each listener is removed before the reference is dropped, so a view that is still attached
    // no longer calls into the fragment.
    btnUpdate.setOnClickListener(null);
    btnUpdate = null;
    llScan.setOnClickListener(null);
    llScan = null;
    llMenuCourse.setOnClickListener(null);
    llMenuCourse = null;
    llCert.setOnClickListener(null);
    llCert = null;
    llLecturer.setOnClickListener(null);
    llLecturer = null;
    llExam.setOnClickListener(null);
    llExam = null;
    llGoods.setOnClickListener(null);
    llGoods = null;
    llMoreGoods.setOnClickListener(null);
    llMoreGoods = null;
    llMoreCourse.setOnClickListener(null);
    llMoreCourse = null;
    llMoreLive.setOnClickListener(null);
    llMoreLive = null;
  }
}
