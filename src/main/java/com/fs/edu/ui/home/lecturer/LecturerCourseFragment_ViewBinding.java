package com.fs.edu.ui.home.lecturer;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.fs.edu.R;

/**
 * Binds the views and clicks of LecturerCourseFragment, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class LecturerCourseFragment_ViewBinding implements Unbinder {
  private LecturerCourseFragment target;

  public LecturerCourseFragment_ViewBinding(final LecturerCourseFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    LecturerCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.empty = null;
  }
}
