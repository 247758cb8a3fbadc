/*
 * ButterKnife binding for CourseH5Activity that finds the required progress bar in a source view
 * and assigns it. unbind nulls that field and may be called only once.
 */
package com.fs.edu.ui.common;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class CourseH5Activity_ViewBinding implements Unbinder {
  private CourseH5Activity target;

  public CourseH5Activity_ViewBinding(CourseH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseH5Activity_ViewBinding(CourseH5Activity target, View source) {
    this.target = target;

    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1_course, "field 'progressBar1'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CourseH5Activity target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar1 = null;
  }
}
