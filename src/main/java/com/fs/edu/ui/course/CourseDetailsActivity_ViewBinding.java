/*
 * Wires the course details screen's views into CourseDetailsActivity fields and routes six click
 * targets to its handlers. The constructor looks up each id under the source view, casts it and
 * assigns it to the activity. For every view that gets a listener, it keeps a separate reference
 * so unbind can detach that listener later. unbind reverses all of this: it clears the activity
 * fields and listeners and drops the activity reference, so it may run only once per binding.
 */
package com.fs.edu.ui.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.fs.edu.widget.AutoHeightViewPager;
import com.fs.edu.widget.xtablayout.XTabLayout;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CourseDetailsActivity target;

  /**
   * Each view that carries a click listener is kept in its own field like this one, so unbind can
   * remove the listener again.
   */
  private View tvStudyView;

  private View tvBuyView;

  private View tvFreeView;

  private View tvVipView;

  /**
   * The two service rows are referenced only here; the activity gets no field for them, only
   * clicks routed to service().
   */
  private View llServiceView;

  private View llService1View;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window and the
   * content view must already be set.
   */
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from source or its view has another type. A layout change that drops or retypes one of these
    // ids therefore fails here, at bind time.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.ns_all_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", AutoHeightViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_cate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tv_cate'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_counse_number = Utils.findRequiredViewAsType(source, R.id.tv_counse_number, "field 'tv_counse_number'", TextView.class);
    target.tv_buy_number = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tv_buy_number'", TextView.class);
    // A view that has both a field and a click handler is fetched once untyped and then cast for
    // the field, so the same instance receives the listener. DebouncingOnClickListener ignores a
    // click that arrives too soon after another debounced click.
    view = Utils.findRequiredView(source, R.id.tv_study, "field 'tv_study' and method 'ping'");
    target.tv_study = Utils.castView(view, R.id.tv_study, "field 'tv_study'", TextView.class);
    tvStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ping();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'buy'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_free, "field 'tv_free' and method 'buyFree'");
    target.tv_free = Utils.castView(view, R.id.tv_free, "field 'tv_free'", TextView.class);
    tvFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyFree();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip, "field 'tv_vip' and method 'buyVip'");
    target.tv_vip = Utils.castView(view, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyVip();
      }
    });
    target.ll_free = Utils.findRequiredViewAsType(source, R.id.ll_free, "field 'll_free'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    // Both service rows call the same handler, so tapping either has the same effect.
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'service'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service1, "method 'service'");
    llService1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.ll_back = null;
    target.rl_top = null;
    target.nestedScrollView = null;
    target.viewPager = null;
    target.pager = null;
    target.xTabLayout = null;
    target.rv_list = null;
    target.tv_cate = null;
    target.tv_price = null;
    target.tv_original_price = null;
    target.tv_course_name = null;
    target.tv_counse_number = null;
    target.tv_buy_number = null;
    target.tv_study = null;
    target.tv_buy = null;
    target.tv_free = null;
    target.tv_vip = null;
    target.ll_free = null;
    target.ll_price = null;

    // The listeners are removed because the anonymous listener classes capture the activity
    // through target and would keep it reachable from the views.
    tvStudyView.setOnClickListener(null);
    tvStudyView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvFreeView.setOnClickListener(null);
    tvFreeView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llService1View.setOnClickListener(null);
    llService1View = null;
  }
}
