/*
 * Binds UserCourseRemindActivity to its layout: the number and code inputs and the code label go
 * into the activity's fields, and the save view gets a debounced listener that calls save(). The
 * save view is kept so unbind can remove that listener; unbind also nulls the fields and throws if
 * called a second time.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class UserCourseRemindActivity_ViewBinding implements Unbinder {
  private UserCourseRemindActivity target;

  private View view2131296710;

  public UserCourseRemindActivity_ViewBinding(UserCourseRemindActivity target) {
    // Searches the window's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserCourseRemindActivity_ViewBinding(final UserCourseRemindActivity target, View source) {
    this.target = target;

    View view;
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'save'");
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    UserCourseRemindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.et_code = null;
    target.tv_code = null;

    view2131296710.setOnClickListener(null);
    view2131296710 = null;
  }
}
