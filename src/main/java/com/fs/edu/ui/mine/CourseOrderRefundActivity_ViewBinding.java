/*
 * Looks up the views of a CourseOrderRefundActivity, stores them in the activity's fields, and
 * wires the submit and back views to the activity's submit() and back() methods. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * unbind() undoes all of it once: it nulls every field it filled, detaches both listeners and
 * drops the target.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class CourseOrderRefundActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind() sets it to null, and a second unbind() fails on
   * that null.
   */
  private CourseOrderRefundActivity target;

  /**
   * Holds the submit view (rl_submit) only so that unbind() can remove its click listener.
   */
  private View view7f090289;

  /**
   * Holds the back view (iv_back) only so that unbind() can remove its click listener.
   */
  private View view7f090150;

  public CourseOrderRefundActivity_ViewBinding(CourseOrderRefundActivity target) {
    // Searching the decor view covers the whole window, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CourseOrderRefundActivity_ViewBinding(final CourseOrderRefundActivity target,
      View source) {
    this.target = target;

    View view;
    // Each "required" lookup throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.iv_course_img = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'iv_course_img'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.tv_text_len = Utils.findRequiredViewAsType(source, R.id.tv_text_len, "field 'tv_text_len'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "method 'submit'");
    view7f090289 = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a fast double
    // tap calls submit() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f090150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    CourseOrderRefundActivity target = this.target;
    // Reading the field into a local first lets the method null this.target right away and still
    // clear the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.tv_order_no = null;
    target.iv_course_img = null;
    target.tv_status = null;
    target.tv_course_name = null;
    target.tv_price = null;
    target.tv_pay_money = null;
    target.et_reason = null;
    target.tv_text_len = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f090150.setOnClickListener(null);
    view7f090150 = null;
  }
}
