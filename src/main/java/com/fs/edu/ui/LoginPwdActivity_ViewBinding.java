/*
 * Binds LoginPwdActivity to its layout with Butter Knife. Four views go into the activity's
 * fields, and seven views get debouncing click listeners that call the activity's handlers,
 * including login on btn_login. Views that carry a listener are kept here so that unbind can
 * detach them. unbind clears the target first and throws if it is called again.
 */
package com.fs.edu.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class LoginPwdActivity_ViewBinding implements Unbinder {
  private LoginPwdActivity target;

  private View btnLoginView;

  private View tvUserAgreementView;

  private View tvPrivacyPolicyView;

  private View tvLoginSmsView;

  private View tvRegisterView;

  private View ivCloseView;

  private View tvArgeeView;

  public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
    // Uses the decor view as the lookup root, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
    this.target = target;

    View view;
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // One lookup serves both the btn_login field and the login click handler, and the uncast view
    // is kept in btnLoginView.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'login'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // ckb_argee is read by login, which refuses to send credentials until it is checked.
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
    // tv_login_sms routes to goLoginSms, which is how this screen switches to SMS login. As with
    // every lookup here, a missing id fails the whole binding.
    view = Utils.findRequiredView(source, R.id.tv_login_sms, "method 'goLoginSms'");
    tvLoginSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLoginSms();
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
  }

  @Override
  public void unbind() {
    LoginPwdActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_mobile = null;
    target.et_pwd = null;
    target.btn_login = null;
    target.ckb_argee = null;

    // Removing each listener breaks the view's link to the activity through the anonymous handler,
    // and nulling the view fields leaves this object holding no views.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvLoginSmsView.setOnClickListener(null);
    tvLoginSmsView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvArgeeView.setOnClickListener(null);
    tvArgeeView = null;
  }
}
