/*
 * Puts ExamErrorAnalysisActivity's ViewPager and two text views into its fields. It sets no click
 * handlers, so it keeps no view references of its own. unbind only nulls the three fields and
 * throws if it was already called.
 */
package com.fs.edu.ui.learn;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fs.edu.R;

/**
 * Binds the views and clicks of ExamErrorAnalysisActivity, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class ExamErrorAnalysisActivity_ViewBinding implements Unbinder {
  private ExamErrorAnalysisActivity target;

  public ExamErrorAnalysisActivity_ViewBinding(ExamErrorAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamErrorAnalysisActivity_ViewBinding(final ExamErrorAnalysisActivity target, View source) {
    this.target = target;

    // viewPager is found under the id vp. A layout that lacks that id, or holds another widget
    // type there, fails here with an exception naming the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.tv_exam_pager = Utils.findRequiredViewAsType(source, R.id.tv_exam_pager, "field 'tv_exam_pager'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamErrorAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.viewPager = null;
    target.tv_exam_pager = null;
    target.tv_count = null;
  }
}
