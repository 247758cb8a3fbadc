package com.fs.edu.ui.course;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fs.edu.R;

/**
 * Binds the views and clicks of CourseDetailsPingFragment, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class CourseDetailsPingFragment_ViewBinding implements Unbinder {
  private CourseDetailsPingFragment target;

  public CourseDetailsPingFragment_ViewBinding(final CourseDetailsPingFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    CourseDetailsPingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.empty = null;
  }
}
