/*
 * Binds ExamActivity's views and clicks: the constructor looks up each view under the given root,
 * stores it in the activity's fields, and wires debounced click listeners that call toPrevious,
 * toNext, openResult and doBack. The clickable views are also kept in fields here so unbind can
 * detach their listeners and clear every activity field it set.
 */
package com.fs.edu.ui.learn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class ExamActivity_ViewBinding implements Unbinder {
  private ExamActivity target;

  private View view7f0903da;

  private View view7f0903e8;

  private View view7f0903d0;

  private View view7f0903bf;

  private View view7f090199;

  public ExamActivity_ViewBinding(ExamActivity target) {
    // Uses the window's decor view as the root, so the activity's content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field or method in that error.
    target.tv_exam_pager = Utils.findRequiredViewAsType(source, R.id.tv_exam_pager, "field 'tv_exam_pager'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.ll_submit_big = Utils.findRequiredViewAsType(source, R.id.ll_submit_big, "field 'll_submit_big'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tv_previous' and method 'toPrevious'");
    target.tv_previous = Utils.castView(view, R.id.tv_previous, "field 'tv_previous'", TextView.class);
    view7f0903d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'toNext'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view7f0903bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext();
      }
    });
    // tv_result and tv_submit_big both call openResult; neither is stored in the activity, only
    // here so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_result, "method 'openResult'");
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openResult();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_big, "method 'openResult'");
    view7f0903e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openResult();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_do_back, "method 'doBack'");
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  @Override
  public void unbind() {
    ExamActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_exam_pager = null;
    target.tv_count = null;
    target.tv_times = null;
    target.viewPager = null;
    target.ll_submit_big = null;
    target.tv_previous = null;
    target.tv_next = null;

    // Listeners are removed so the views no longer reach the activity through them.
    view7f0903d0.setOnClickListener(null);
    view7f0903d0 = null;
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
    view7f0903e8.setOnClickListener(null);
    view7f0903e8 = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
  }
}
