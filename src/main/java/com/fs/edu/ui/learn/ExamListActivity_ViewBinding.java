/*
 * Binds the list activity's views by id. The constructor looks up the pager and tab bar under the
 * given root, which defaults to the window's decor view, and fails if a view is missing or has the
 * wrong type. It then routes taps on the my-exam view to openMyExam through a debouncing listener.
 */
package com.fs.edu.ui.learn;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.fs.edu.widget.xtablayout.XTabLayout;

public class ExamListActivity_ViewBinding implements Unbinder {
  private ExamListActivity target;

  private View tvMyExamView;

  public ExamListActivity_ViewBinding(ExamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamListActivity_ViewBinding(final ExamListActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.page, "field 'pager'", ViewPager.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTabLayout'", XTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_exam, "method 'openMyExam'");
    tvMyExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMyExam();
      }
    });
  }

  @Override
  public void unbind() {
    ExamListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.xTabLayout = null;

    // Removing the listener drops the click route to the activity along with the field references.
    tvMyExamView.setOnClickListener(null);
    tvMyExamView = null;
  }
}
