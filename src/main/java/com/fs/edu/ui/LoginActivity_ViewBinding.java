/*
 * Connects LoginActivity to its layout with Butter Knife. The constructor finds five views and
 * stores them in the activity's fields, and it hooks eight views to click listeners that call the
 * activity's handler methods. Views that only carry a listener are kept in this object's own
 * fields so that unbind can detach them later. The expected order is one construction after the
 * layout is set, then one unbind. The target reference shows whether the bindings are still live.
 */
package com.fs.edu.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields and methods are bound here. unbind sets this to null, and that null is
   * how a second unbind is detected.
   */
  private LoginActivity target;

  private View btnLoginView;

  private View tvUserAgreementView;

  private View tvPrivacyPolicyView;

  private View ivCloseView;

  private View tvArgeeView;

  private View llWeixinView;

  private View tvLoginPwdView;

  private View tvRegisterView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the quoted field or method if the id is absent
    // or the view has the wrong type, so a layout missing any of these ids cannot open this
    // screen.
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    // btn_login is both a field and a click target. The view is found once, cast for the field,
    // and kept uncast in btnLoginView for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'login'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks before doClick forwards the
    // tap to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.ckb_argee = Utils.findRequiredViewAsType(source, R.id.ckb_argee, "field 'ckb_argee'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_userAgreement, "method 'openUserAgreement'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUserAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'openPrivacyPolicy'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'goClose'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_argee, "method 'argee'");
    tvArgeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.argee();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weixin, "method 'weixin'");
    llWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weixin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "method 'goLoginPwd'");
    tvLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLoginPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'goRegister'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goRegister();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still has the
    // activity to write to.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.etCode = null;
    target.tv_code = null;
    target.btn_login = null;
    target.ckb_argee = null;

    // Detaching each listener drops the anonymous handler that holds the activity, so views that
    // outlive this binding no longer reach it.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvArgeeView.setOnClickListener(null);
    tvArgeeView = null;
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    tvLoginPwdView.setOnClickListener(null);
    tvLoginPwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
