/*
 * Connects MyCertInfoEditActivity to its certificate-information form. The constructor resolves
 * text inputs, labels and image views by id into the activity's fields. It puts debounced click
 * handlers on nine views: the address picker, the two ID card uploads, the photo upload, the sex,
 * birthday, education and training-target pickers, and submit. unbind clears the fields and
 * removes every handler in a single pass, and a second unbind call throws.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class MyCertInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Stays set between construction and unbind. unbind uses null here to reject a repeated call.
   */
  private MyCertInfoEditActivity target;

  /**
   * These nine view fields exist only so unbind can remove the listeners. Four of these views are
   * also activity fields; the other five are held only here.
   */
  private View tvSelectAddressView;

  private View ivIdCard2View;

  private View ivIdCard1View;

  private View llPhotoView;

  private View llSubmitView;

  private View llSexView;

  private View llBrithdayView;

  private View llEducationView;

  private View llTrainTargetView;

  @UiThread
  public MyCertInfoEditActivity_ViewBinding(MyCertInfoEditActivity target) {
    // Uses the window's decor view as the root, so every view in the activity content can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCertInfoEditActivity_ViewBinding(final MyCertInfoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception that quotes the field description when the id is
    // absent or the view has another class. A form layout that lacks a field fails here.
    target.et_ic_card = Utils.findRequiredViewAsType(source, R.id.et_ic_card, "field 'et_ic_card'", EditText.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_work_unit = Utils.findRequiredViewAsType(source, R.id.et_work_unit, "field 'et_work_unit'", EditText.class);
    // For a view that is both a field and a click target, it is looked up once and castView checks
    // its type. The field and the listener then share the same View object.
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tv_select_address' and method 'selectAddress'");
    target.tv_select_address = Utils.castView(view, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    tvSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.et_industry = Utils.findRequiredViewAsType(source, R.id.et_industry, "field 'et_industry'", EditText.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_train_target = Utils.findRequiredViewAsType(source, R.id.tv_train_target, "field 'tv_train_target'", TextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    // iv_id_card_2 triggers openUploadIdCardFM and iv_id_card_1 triggers openUploadIdCardZM. The
    // matching iv_id_card_img views are plain fields with no handler.
    view = Utils.findRequiredView(source, R.id.iv_id_card_2, "field 'iv_id_card_2' and method 'openUploadIdCardFM'");
    target.iv_id_card_2 = Utils.castView(view, R.id.iv_id_card_2, "field 'iv_id_card_2'", ImageView.class);
    ivIdCard2View = view;
    // Debounced, so a quick second tap does not start a second upload flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUploadIdCardFM();
      }
    });
    target.iv_id_card_img_2 = Utils.findRequiredViewAsType(source, R.id.iv_id_card_img_2, "field 'iv_id_card_img_2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card_1, "field 'iv_id_card_1' and method 'openUploadIdCardZM'");
    target.iv_id_card_1 = Utils.castView(view, R.id.iv_id_card_1, "field 'iv_id_card_1'", ImageView.class);
    ivIdCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUploadIdCardZM();
      }
    });
    target.iv_id_card_img_1 = Utils.findRequiredViewAsType(source, R.id.iv_id_card_img_1, "field 'iv_id_card_img_1'", ImageView.class);
    target.et_weixin = Utils.findRequiredViewAsType(source, R.id.et_weixin, "field 'et_weixin'", EditText.class);
    target.et_qq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'et_qq'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_job = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'et_job'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'll_photo' and method 'openUploadPhoto'");
    target.ll_photo = Utils.castView(view, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUploadPhoto();
      }
    });
    // ll_submit, ll_sex, ll_brithday, ll_education and ll_train_target have no activity field.
    // Each is found only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'submit'");
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'openSex'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brithday, "method 'openBrithday'");
    llBrithdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBrithday();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education, "method 'openEducation'");
    llEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openEducation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_train_target, "method 'openTrainTarget'");
    llTrainTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTrainTarget();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertInfoEditActivity target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set by the constructor, including the four that also carry
    // listeners, so the activity stops holding its views.
    target.et_ic_card = null;
    target.et_username = null;
    target.et_address = null;
    target.et_work_unit = null;
    target.tv_select_address = null;
    target.et_industry = null;
    target.tv_birthday = null;
    target.tv_sex = null;
    target.tv_education = null;
    target.tv_train_target = null;
    target.iv_photo = null;
    target.iv_id_card_2 = null;
    target.iv_id_card_img_2 = null;
    target.iv_id_card_1 = null;
    target.iv_id_card_img_1 = null;
    target.et_weixin = null;
    target.et_qq = null;
    target.et_email = null;
    target.et_job = null;
    target.ll_photo = null;

    // Every handler captures the activity. Removing them stops the views from calling it after
    // unbinding, and then the stored views are released.
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    ivIdCard2View.setOnClickListener(null);
    ivIdCard2View = null;
    ivIdCard1View.setOnClickListener(null);
    ivIdCard1View = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llBrithdayView.setOnClickListener(null);
    llBrithdayView = null;
    llEducationView.setOnClickListener(null);
    llEducationView = null;
    llTrainTargetView.setOnClickListener(null);
    llTrainTargetView = null;
  }
}
