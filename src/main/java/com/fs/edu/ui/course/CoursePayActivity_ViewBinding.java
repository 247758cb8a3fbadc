/*
 * Connects CoursePayActivity's layout to its fields and to five tap handlers: the two payment
 * rows, the two check boxes and the pay button. The one-argument constructor finds views in the
 * window's decor view, so it must run after the layout is set; the two-argument form takes any
 * root. unbind clears the fields, then detaches each listener and forgets its view, and throws if
 * the bindings are already cleared.
 */
package com.fs.edu.ui.course;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fs.edu.R;

/**
 * Binds the views and clicks of CoursePayActivity, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class CoursePayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null first, which is what makes a
   * second call throw.
   */
  private CoursePayActivity target;

  /**
   * These five view fields keep each clicked view only so unbind can remove its listener later;
   * the activity never sees them.
   */
  private View viewll_alipay;

  private View viewll_weixin;

  private View viewchb_alipay;

  private View viewchb_weixin;

  private View viewtv_pay;

  /**
   * The decor view is the whole window, so ids are searched in everything the activity has set as
   * content.
   */
  public CoursePayActivity_ViewBinding(CoursePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursePayActivity_ViewBinding(final CoursePayActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the field when the id
    // is absent. It also casts to the given class, so a widget of the wrong type under that id
    // fails here too.
    target.iv_course_img = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'iv_course_img'", ImageView.class);
    target.chb_weixin = Utils.findRequiredViewAsType(source, R.id.chb_weixin, "field 'chb_weixin'", CheckBox.class);
    target.chb_alipay = Utils.findRequiredViewAsType(source, R.id.chb_alipay, "field 'chb_alipay'", CheckBox.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_counse_number = Utils.findRequiredViewAsType(source, R.id.tv_counse_number, "field 'tv_counse_number'", TextView.class);
    // ll_alipay and ll_weixin are looked up again below as plain views for their clicks; both
    // lookups return the same row.
    target.ll_alipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'll_alipay'", LinearLayout.class);
    target.ll_weixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'alipaySelect'");
    viewll_alipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipaySelect();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'weixinSelect'");
    viewll_weixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weixinSelect();
      }
    });
    // The check boxes get both a field and their own click handlers. A tap on a box calls
    // alipayChecked or weixinChecked, separate from the row handlers alipaySelect and
    // weixinSelect.
    view = Utils.findRequiredView(source, R.id.chb_alipay, "method 'alipayChecked'");
    viewchb_alipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipayChecked();
      }
    });
    view = Utils.findRequiredView(source, R.id.chb_weixin, "method 'weixinChecked'");
    viewchb_weixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weixinChecked();
      }
    });
    // tv_pay has no field in the activity; its view is held only through viewtv_pay.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'pay'");
    viewtv_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind() {
    CoursePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_course_img = null;
    target.chb_weixin = null;
    target.chb_alipay = null;
    target.tv_price = null;
    target.tv_total_money = null;
    target.tv_pay_money = null;
    target.tv_course_name = null;
    target.tv_counse_number = null;
    target.ll_alipay = null;
    target.ll_weixin = null;

    // Setting each listener to null cuts the view's reference to the anonymous listener and,
    // through it, to the activity.
    viewll_alipay.setOnClickListener(null);
    viewll_alipay = null;
    viewll_weixin.setOnClickListener(null);
    viewll_weixin = null;
    viewchb_alipay.setOnClickListener(null);
    viewchb_alipay = null;
    viewchb_weixin.setOnClickListener(null);
    viewchb_weixin = null;
    viewtv_pay.setOnClickListener(null);
    viewtv_pay = null;
  }
}
