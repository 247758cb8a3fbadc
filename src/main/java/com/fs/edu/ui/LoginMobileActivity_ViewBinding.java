/*
 * Connects four clickable views in the login activity's layout to the activity's handler methods.
 * Each view is kept in a field so that unbind can detach its listener and drop the reference. The
 * bindings are built once in the constructor and cleared once in unbind.
 */
package com.fs.edu.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class LoginMobileActivity_ViewBinding implements Unbinder {
  private LoginMobileActivity target;

  private View view7f0903d2;

  private View view7f0903ab;

  private View view7f090148;

  private View view7f09026e;

  public LoginMobileActivity_ViewBinding(LoginMobileActivity target) {
    // Views are looked up from the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginMobileActivity_ViewBinding(final LoginMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the string names the handler method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_userAgreement, "method 'openUserAgreement'");
    view7f0903d2 = view;
    // The debouncing listener ignores repeated clicks that arrive before its reset, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'openPrivacyPolicy'");
    view7f0903ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'goClose'");
    view7f090148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_sms, "method 'goLoginBySms'");
    view7f09026e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLoginBySms();
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings that were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener releases the anonymous listener's captured reference to the activity.
    view7f0903d2.setOnClickListener(null);
    view7f0903d2 = null;
    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f090148.setOnClickListener(null);
    view7f090148 = null;
    view7f09026e.setOnClickListener(null);
    view7f09026e = null;
  }
}
