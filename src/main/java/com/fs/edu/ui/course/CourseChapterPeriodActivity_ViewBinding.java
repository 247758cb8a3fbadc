/*
 * Wires CourseChapterPeriodActivity's views once its layout exists. The constructor looks up the
 * list, the refresh layout and the exam text view by id, and fails if one is missing or has the
 * wrong type. It also attaches a debounced click handler that calls openMyExam. unbind clears
 * these fields and the listener, and may run only once per binding.
 */
package com.fs.edu.ui.course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseChapterPeriodActivity_ViewBinding implements Unbinder {
  private CourseChapterPeriodActivity target;

  private View tvExamView;

  @UiThread
  public CourseChapterPeriodActivity_ViewBinding(CourseChapterPeriodActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the activity's
    // content must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseChapterPeriodActivity_ViewBinding(final CourseChapterPeriodActivity target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_exam, "field 'tv_exam' and method 'openMyExam'");
    target.tv_exam = Utils.castView(view, R.id.tv_exam, "field 'tv_exam'", TextView.class);
    // Kept apart from the activity field so unbind can still detach the click listener after
    // target is cleared.
    tvExamView = view;
    // The debouncing listener ignores a further click until the current one is handled, so a rapid
    // double tap opens the exam once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMyExam();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseChapterPeriodActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.tv_exam = null;

    tvExamView.setOnClickListener(null);
    tvExamView = null;
  }
}
