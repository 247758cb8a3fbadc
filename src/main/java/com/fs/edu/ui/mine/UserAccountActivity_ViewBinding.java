/*
 * Binds UserAccountActivity's two text views and two input fields and routes clicks on the save
 * view to target.save(). The one-argument constructor searches the window's decor view. Either
 * constructor throws if a view is missing or of the wrong type, and unbind undoes everything
 * exactly once.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fs.edu.R;

/**
 * Binds the views and clicks of UserAccountActivity, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class UserAccountActivity_ViewBinding implements Unbinder {
  private UserAccountActivity target;

  /**
   * Holds the save view only so unbind can remove its listener.
   */
  private View viewll_save;

  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    // The decor view is used, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    // et_mobile and et_code must be EditText in the layout; a plain TextView there makes this
    // lookup throw.
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'save'");
    viewll_save = view;
    // The debouncing listener ignores clicks until its posted reset runs, so a fast double tap
    // calls save() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    UserAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    target.tv_mobile = null;
    target.tv_code = null;
    target.et_mobile = null;
    target.et_code = null;

    // Removing the listener releases the activity captured by the anonymous class.
    viewll_save.setOnClickListener(null);
    viewll_save = null;
  }
}
