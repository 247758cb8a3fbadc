/*
 * Binds CourseVieoActivity's list, player and scroll view fields to views by id. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType fails when a view is
 * missing or has another type. unbind nulls the three fields and drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.fs.edu.ui.course;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class CourseVieoActivity_ViewBinding implements Unbinder {
  private CourseVieoActivity target;

  public CourseVieoActivity_ViewBinding(CourseVieoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseVieoActivity_ViewBinding(CourseVieoActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.superVodPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'superVodPlayerView'", SuperPlayerView.class);
    target.sl_list = Utils.findRequiredViewAsType(source, R.id.sl_list, "field 'sl_list'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CourseVieoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.superVodPlayerView = null;
    target.sl_list = null;
  }
}
