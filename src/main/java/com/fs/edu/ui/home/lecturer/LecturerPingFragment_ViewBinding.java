/*
 * Binds the review fragment's RecyclerView and empty-state view from an inflated root. unbind
 * nulls both fields and throws if it is called a second time.
 */
package com.fs.edu.ui.home.lecturer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class LecturerPingFragment_ViewBinding implements Unbinder {
  private LecturerPingFragment target;

  public LecturerPingFragment_ViewBinding(LecturerPingFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The empty view stays a plain View, so no type check is applied to it.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    LecturerPingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.empty = null;
  }
}
