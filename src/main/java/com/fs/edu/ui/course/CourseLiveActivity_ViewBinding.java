/*
 * Wires the live-course screen's views into a CourseLiveActivity and routes their clicks to its
 * handler methods, then undoes both on unbind. The constructor looks up every view under a source
 * root. It assigns the typed views to the activity's fields and attaches a debounced click
 * listener to seven of them. The views that get listeners are also kept in private fields so
 * unbind can detach them later. unbind can run only once: a second call throws.
 */
package com.fs.edu.ui.course;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class CourseLiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CourseLiveActivity target;

  /**
   * Views that carry click listeners are kept here apart from the activity's fields because three
   * of them (iv_back, iv_ping_close, rl_ping_submit) have no field on the activity, yet unbind
   * still has to clear their listeners.
   */
  private View llSendView;

  private View rlCloseView;

  private View llLianmaiView;

  private View llPingView;

  private View ivBackView;

  private View ivPingCloseView;

  private View rlPingSubmitView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set, or the
   * required lookups below throw.
   */
  public CourseLiveActivity_ViewBinding(CourseLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws an IllegalStateException quoting its description string if the
   * id is absent under source or if the view is of another class. Binding stops at the first
   * failure, and the fields assigned before it stay set.
   */
  public CourseLiveActivity_ViewBinding(final CourseLiveActivity target, View source) {
    this.target = target;

    View view;
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // A view bound to both a field and a click handler is looked up once and then cast, so the
    // field and the listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'll_send' and method 'send'");
    target.ll_send = Utils.castView(view, R.id.ll_send, "field 'll_send'", LinearLayout.class);
    llSendView = view;
    // The debouncing listener ignores further clicks, on this or any other debounced view, until
    // the main thread has run the reset it posts after a click. A quick double tap on send
    // therefore reaches target.send() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_period_name = Utils.findRequiredViewAsType(source, R.id.tv_period_name, "field 'tv_period_name'", TextView.class);
    target.ll_no_main = Utils.findRequiredViewAsType(source, R.id.ll_no_main, "field 'll_no_main'", LinearLayout.class);
    target.ll_no_screen = Utils.findRequiredViewAsType(source, R.id.ll_no_screen, "field 'll_no_screen'", LinearLayout.class);
    target.board_view_container = Utils.findRequiredViewAsType(source, R.id.board_view_container, "field 'board_view_container'", FrameLayout.class);
    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'rl_close' and method 'closeRight'");
    target.rl_close = Utils.castView(view, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeRight();
      }
    });
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_member_count = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tv_member_count'", TextView.class);
    target.iv_btn = Utils.findRequiredViewAsType(source, R.id.iv_btn, "field 'iv_btn'", ImageView.class);
    target.tv_link_mic = Utils.findRequiredViewAsType(source, R.id.tv_link_mic, "field 'tv_link_mic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lianmai, "field 'll_lianmai' and method 'lianmai'");
    target.ll_lianmai = Utils.castView(view, R.id.ll_lianmai, "field 'll_lianmai'", LinearLayout.class);
    llLianmaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lianmai();
      }
    });
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ping, "field 'll_ping' and method 'ping'");
    target.ll_ping = Utils.castView(view, R.id.ll_ping, "field 'll_ping'", LinearLayout.class);
    llPingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ping();
      }
    });
    target.fl_ping = Utils.findRequiredViewAsType(source, R.id.fl_ping, "field 'fl_ping'", FrameLayout.class);
    target.rv_star = Utils.findRequiredViewAsType(source, R.id.rv_star, "field 'rv_star'", RecyclerView.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", RecyclerView.class);
    target.et_ping_content = Utils.findRequiredViewAsType(source, R.id.et_ping_content, "field 'et_ping_content'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.ckb_is_anonymous = Utils.findRequiredViewAsType(source, R.id.ckb_is_anonymous, "field 'ckb_is_anonymous'", CheckBox.class);
    target.iv_net = Utils.findRequiredViewAsType(source, R.id.iv_net, "field 'iv_net'", ImageView.class);
    // These three views are looked up only to attach a handler, and the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ping_close, "method 'closePing'");
    ivPingCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePing();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ping_submit, "method 'submitPing'");
    rlPingSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitPing();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a second
    // unbind call is rejected even if a later step here throws.
    CourseLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views while the activity object
    // itself lives on.
    target.ll_content = null;
    target.ll_send = null;
    target.et_content = null;
    target.tv_period_name = null;
    target.ll_no_main = null;
    target.ll_no_screen = null;
    target.board_view_container = null;
    target.rv_msg = null;
    target.rl_close = null;
    target.ll_right = null;
    target.tv_time = null;
    target.tv_member_count = null;
    target.iv_btn = null;
    target.tv_link_mic = null;
    target.ll_lianmai = null;
    target.tv_send = null;
    target.ll_ping = null;
    target.fl_ping = null;
    target.rv_star = null;
    target.rv_tag = null;
    target.et_ping_content = null;
    target.tv_count = null;
    target.ckb_is_anonymous = null;
    target.iv_net = null;

    // Each anonymous listener captures target, so detaching the listeners removes the path from
    // the view tree back to the activity. The stored views are then dropped as well.
    llSendView.setOnClickListener(null);
    llSendView = null;
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    llLianmaiView.setOnClickListener(null);
    llLianmaiView = null;
    llPingView.setOnClickListener(null);
    llPingView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPingCloseView.setOnClickListener(null);
    ivPingCloseView = null;
    rlPingSubmitView.setOnClickListener(null);
    rlPingSubmitView = null;
  }
}
