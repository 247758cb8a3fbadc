/*
 * Binds the order details activity's views by id and sends their clicks to its handlers. The
 * two-argument constructor looks up each required view in source, casts it to the field's type and
 * assigns it into the activity. It also attaches a debouncing click listener to the course image,
 * pay, ping, refund, back and service views. unbind reverses this by clearing the target fields
 * and listeners, and it may be called only once.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class MyCourseOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null also marks the binding as cleared.
   */
  private MyCourseOrderDetailsActivity target;

  /**
   * Clickable views kept so that unbind can detach their listeners.
   */
  private View ivCourseImgView;

  private View tvPayView;

  private View tvPingView;

  private View tvRefundView;

  private View ivBackView;

  private View tvServiceView;

  public MyCourseOrderDetailsActivity_ViewBinding(MyCourseOrderDetailsActivity target) {
    // Uses the window's decor view as the root, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseOrderDetailsActivity_ViewBinding(final MyCourseOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in the message.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    // Clickable views are found first and cast separately, so the same View can be stored in the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_course_img, "field 'iv_course_img' and method 'openCourse'");
    target.iv_course_img = Utils.castView(view, R.id.iv_course_img, "field 'iv_course_img'", ImageView.class);
    ivCourseImgView = view;
    // Debouncing suppresses rapid repeat clicks, so a quick double tap calls openCourse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCourse();
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'pay'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ping, "field 'tv_ping' and method 'ping'");
    target.tv_ping = Utils.castView(view, R.id.tv_ping, "field 'tv_ping'", TextView.class);
    tvPingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ping();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tv_refund' and method 'refund'");
    target.tv_refund = Utils.castView(view, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refund();
      }
    });
    // Back and service are bound for clicks only, since the activity holds no field for either
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'doService'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doService();
      }
    });
  }

  @Override
  public void unbind() {
    MyCourseOrderDetailsActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views from the activity.
    target.rl_top = null;
    target.tv_order_no = null;
    target.iv_course_img = null;
    target.tv_status = null;
    target.tv_course_name = null;
    target.tv_price = null;
    target.tv_pay_money = null;
    target.tv_time = null;
    target.tv_pay_type = null;
    target.tv_count = null;
    target.tv_pay = null;
    target.tv_ping = null;
    target.tv_refund = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // classes that capture target.
    ivCourseImgView.setOnClickListener(null);
    ivCourseImgView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvPingView.setOnClickListener(null);
    tvPingView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
