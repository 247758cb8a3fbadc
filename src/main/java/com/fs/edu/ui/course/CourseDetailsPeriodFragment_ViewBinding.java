package com.fs.edu.ui.course;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fs.edu.R;

/**
 * Binds the views and clicks of CourseDetailsPeriodFragment, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class CourseDetailsPeriodFragment_ViewBinding implements Unbinder {
  private CourseDetailsPeriodFragment target;

  public CourseDetailsPeriodFragment_ViewBinding(final CourseDetailsPeriodFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailsPeriodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rl_empty = null;
  }
}
