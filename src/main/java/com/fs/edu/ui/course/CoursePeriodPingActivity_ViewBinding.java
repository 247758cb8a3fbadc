/*
 * Puts CoursePeriodPingActivity's rating bar and text field into its fields and makes tv_submit
 * call submit, which reads those two views. unbind clears both fields and detaches the listener.
 * It throws IllegalStateException if the bindings are already gone.
 */
package com.fs.edu.ui.course;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

/**
 * Wires CoursePeriodPingActivity's rating bar, text field and submit button.
 */
public class CoursePeriodPingActivity_ViewBinding implements Unbinder {
  private CoursePeriodPingActivity target;

  private View tvSubmitView;

  public CoursePeriodPingActivity_ViewBinding(CoursePeriodPingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursePeriodPingActivity_ViewBinding(final CoursePeriodPingActivity target, View source) {
    this.target = target;

    View view;
    target.rb_star = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rb_star'", RatingBar.class);
    // Both lookups throw when the id is missing, naming the field in the message.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    CoursePeriodPingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_star = null;
    target.et_content = null;

    // Without this the submit view would keep the listener and, through it, the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
