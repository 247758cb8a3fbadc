/*
 * Connects ExamResultActivity's eleven result views, from score and time texts to a circle
 * progress view and an item list, to its fields. It also makes three buttons call back,
 * openAnalysis and openErrorAnalysis. The one-argument constructor searches the whole window decor
 * view. unbind clears the fields, then detaches the three listeners, and throws
 * IllegalStateException if the bindings were cleared before.
 */
package com.fs.edu.ui.learn;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fs.edu.R;
import com.king.view.circleprogressview.CircleProgressView;

/**
 * Binds the views and clicks of ExamResultActivity, in the form ButterKnife generates; written by hand, as the
 * annotation processor does not run in this build.
 */
public class ExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects a repeat call.
   */
  private ExamResultActivity target;

  /**
   * The three view fields hold the clicked buttons only so unbind can remove their listeners.
   */
  private View viewtv_back;

  private View viewtv_analysis;

  private View viewtv_error_analysis;

  /**
   * Delegates with the decor view as root, so it must be called after the activity's content view
   * is set or every lookup throws.
   */
  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // cpv must be a CircleProgressView in the layout. The class argument casts the found view, so
    // another widget type under this id throws.
    target.cpv = Utils.findRequiredViewAsType(source, R.id.cpv, "field 'cpv'", CircleProgressView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_total_score = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tv_total_score'", TextView.class);
    target.tv_pass_score = Utils.findRequiredViewAsType(source, R.id.tv_pass_score, "field 'tv_pass_score'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_finishTime = Utils.findRequiredViewAsType(source, R.id.tv_finishTime, "field 'tv_finishTime'", TextView.class);
    target.rv_item = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv_item'", RecyclerView.class);
    // tv_back has no field in the activity; its click calls back, and its view is kept only in
    // viewtv_back.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'back'");
    viewtv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // tv_analysis and tv_error_analysis call openAnalysis and openErrorAnalysis. Each lookup
    // throws with its method name if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_analysis, "method 'openAnalysis'");
    viewtv_analysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAnalysis();
      }
    });
    // A missing tv_error_analysis throws after the first two listeners are already set, and leaves
    // this binding without an Unbinder for them.
    view = Utils.findRequiredView(source, R.id.tv_error_analysis, "method 'openErrorAnalysis'");
    viewtv_error_analysis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openErrorAnalysis();
      }
    });
  }

  @Override
  public void unbind() {
    ExamResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order the constructor set them, before any listener is
    // removed.
    target.rl_top = null;
    target.cpv = null;
    target.tv_score = null;
    target.tv_total_score = null;
    target.tv_pass_score = null;
    target.tv_status = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_start_time = null;
    target.tv_finishTime = null;
    target.rv_item = null;

    // Each listener is removed before its reference is dropped, so no button keeps the activity
    // reachable after unbind.
    viewtv_back.setOnClickListener(null);
    viewtv_back = null;
    viewtv_analysis.setOnClickListener(null);
    viewtv_analysis = null;
    viewtv_error_analysis.setOnClickListener(null);
    viewtv_error_analysis = null;
  }
}
