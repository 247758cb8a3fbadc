/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields, and attaches click listeners that call the fragment's handler
 * methods. Each clickable view is also kept in a private field so unbind can later detach its
 * listener. unbind reverses the constructor by clearing the fragment fields and the listeners, and
 * it may run only once per binding.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;
import com.stx.xhb.androidx.XBanner;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  /**
   * Views that hold click listeners, kept only so unbind can remove those listeners; there are
   * fourteen, one for each handler method of the fragment.
   */
  private View llUserView;

  private View llLiveCourseView;

  private View llVideoCourseView;

  private View llServiceView;

  private View llMoreCourseView;

  private View llMyCoinView;

  private View llCertView;

  private View llStudyTrajectoryView;

  private View llMyExamView;

  private View llMyExamTestView;

  private View llMyOrderView;

  private View llMyCouponView;

  private View llSetView;

  private View ivMsgView;

  /**
   * Every lookup uses a required variant, so construction either binds every view and listener or
   * throws before returning.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with an error naming the quoted description if the id is
    // missing or the view has the wrong type, so a layout mismatch shows up at bind time rather
    // than as a later null.
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    View view;
    // ll_user is both a bound field and a click target, so it is looked up once, cast separately
    // for the field, and reused for the listener. The description names both uses for error
    // messages.
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'll_user' and method 'login'");
    target.ll_user = Utils.castView(view, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    llUserView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls the handler, and starts its activity, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_userno = Utils.findRequiredViewAsType(source, R.id.tv_userno, "field 'tv_userno'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_videocourse = Utils.findRequiredViewAsType(source, R.id.tv_videocourse, "field 'tv_videocourse'", TextView.class);
    target.tv_livecourse = Utils.findRequiredViewAsType(source, R.id.tv_livecourse, "field 'tv_livecourse'", TextView.class);
    target.tv_cert = Utils.findRequiredViewAsType(source, R.id.tv_cert, "field 'tv_cert'", TextView.class);
    target.rv_course = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rv_course'", RecyclerView.class);
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.iv_vipIcon = Utils.findRequiredViewAsType(source, R.id.iv_vipIcon, "field 'iv_vipIcon'", ImageView.class);
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    // Views that are only click targets have no fragment field. The local view is kept only in the
    // matching private field so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.ll_livecourse, "method 'openLiveCourse'");
    llLiveCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLiveCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_videocourse, "method 'openVideoCourse'");
    llVideoCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openVideoCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'service'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_course, "method 'moreCourse'");
    llMoreCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreCourse();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_coin, "method 'openMyCoin'");
    llMyCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMyCoin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cert, "method 'openCert'");
    llCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCert();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study_trajectory, "method 'openStudy'");
    llStudyTrajectoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openStudy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_exam, "method 'openExam'");
    llMyExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openExam();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_exam_test, "method 'openExamTest'");
    llMyExamTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openExamTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'openMyOrder'");
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMyOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_coupon, "method 'openMyCoupon'");
    llMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMyCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'openSet'");
    llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'openMsg'");
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMsg();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and then nulls the field, so a second call reaches the guard and
    // throws IllegalStateException.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be released while the
    // fragment object lives on.
    target.rl_head = null;
    target.iv_head = null;
    target.ll_user = null;
    target.tv_nickname = null;
    target.tv_userno = null;
    target.tv_coin = null;
    target.tv_videocourse = null;
    target.tv_livecourse = null;
    target.tv_cert = null;
    target.rv_course = null;
    target.xbanner = null;
    target.iv_vip = null;
    target.iv_vipIcon = null;
    target.ll_banner = null;

    // Removing each listener breaks the link from the view to the anonymous listener that holds
    // the fragment, and then the view field itself is nulled. These fields are never null here,
    // because the constructor's required lookups either set every one or throw.
    llUserView.setOnClickListener(null);
    llUserView = null;
    llLiveCourseView.setOnClickListener(null);
    llLiveCourseView = null;
    llVideoCourseView.setOnClickListener(null);
    llVideoCourseView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llMoreCourseView.setOnClickListener(null);
    llMoreCourseView = null;
    llMyCoinView.setOnClickListener(null);
    llMyCoinView = null;
    llCertView.setOnClickListener(null);
    llCertView = null;
    llStudyTrajectoryView.setOnClickListener(null);
    llStudyTrajectoryView = null;
    llMyExamView.setOnClickListener(null);
    llMyExamView = null;
    llMyExamTestView.setOnClickListener(null);
    llMyExamTestView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
    llMyCouponView.setOnClickListener(null);
    llMyCouponView = null;
    llSetView.setOnClickListener(null);
    llSetView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
  }
}
