/*
 * Binds CoursePingActivity's views by ID in the constructor and fails if a required view is
 * missing or has the wrong type. It also wires the submit layout to submit() through a debouncing
 * click listener. unbind clears those fields and the listener and may run only once, since a
 * second call throws.
 */
package com.fs.edu.ui.course;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class CoursePingActivity_ViewBinding implements Unbinder {
  private CoursePingActivity target;

  /**
   * Keeps the submit view so unbind can detach its click listener.
   */
  private View view2131296905;

  public CoursePingActivity_ViewBinding(CoursePingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public CoursePingActivity_ViewBinding(final CoursePingActivity target, View source) {
    this.target = target;

    View view;
    target.rv_star = Utils.findRequiredViewAsType(source, R.id.rv_star, "field 'rv_star'", RecyclerView.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'submit'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    view2131296905 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    CoursePingActivity target = this.target;
    // target is nulled right after this check, which is what makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_star = null;
    target.rv_tag = null;
    target.et_content = null;
    target.rl_submit = null;
    target.tv_count = null;

    view2131296905.setOnClickListener(null);
    view2131296905 = null;
  }
}
