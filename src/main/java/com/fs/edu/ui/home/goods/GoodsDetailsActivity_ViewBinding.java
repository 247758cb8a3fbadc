/*
 * Connects GoodsDetailsActivity's bound fields and click methods to views in its layout. The
 * constructor finds each required view by id, assigns it to the activity field, and attaches click
 * listeners that call addCarts, pay, openCart and service. unbind reverses all of this and may run
 * only once per instance.
 */
package com.fs.edu.ui.home.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.fs.edu.widget.AutoHeightViewPager;
import com.fs.edu.widget.xtablayout.XTabLayout;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  /**
   * The four clicked views are kept here so unbind can detach their listeners.
   */
  private View view7f090376;

  private View view7f0903ca;

  private View view7f090194;

  private View view7f0901ca;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Without an explicit root, the whole window decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so the layout and the field types must stay in step.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.ns_all_scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.tv_img_count = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tv_img_count'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", AutoHeightViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_carts, "method 'addCarts'");
    view7f090376 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap does not
    // fire addCarts or pay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCarts();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "method 'openCart'");
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'service'");
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's views after unbinding; any later use of them
    // inside the activity would fail with a null reference.
    target.iv_back = null;
    target.ll_back = null;
    target.rl_top = null;
    target.nestedScrollView = null;
    target.tv_goods_name = null;
    target.tv_price = null;
    target.tv_original_price = null;
    target.tv_introduction = null;
    target.tv_img_count = null;
    target.viewPager = null;
    target.pager = null;
    target.xTabLayout = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
  }
}
