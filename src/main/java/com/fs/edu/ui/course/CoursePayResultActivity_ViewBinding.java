/*
 * Fills CoursePayResultActivity's order number view and makes tv_home call goHome and tv_study
 * call goStudy. Views are searched in the root passed in, or in the window decor view for the
 * one-argument constructor. unbind clears the field, detaches both listeners and throws on a
 * second call.
 */
package com.fs.edu.ui.course;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

/**
 * Wires CoursePayResultActivity's order number field and its two buttons.
 */
public class CoursePayResultActivity_ViewBinding implements Unbinder {
  private CoursePayResultActivity target;

  private View tvHomeView;

  private View tvStudyView;

  public CoursePayResultActivity_ViewBinding(CoursePayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursePayResultActivity_ViewBinding(final CoursePayResultActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks tv_order_no, this throws IllegalStateException with the field name
    // instead of leaving a null for later code.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "method 'goHome'");
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study, "method 'goStudy'");
    tvStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goStudy();
      }
    });
  }

  @Override
  public void unbind() {
    CoursePayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_no = null;

    // tvHomeView and tvStudyView exist only for this step: removing the listeners ends the views'
    // hold on the activity.
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvStudyView.setOnClickListener(null);
    tvStudyView = null;
  }
}
