/*
 * Lets the user view and edit their certificate registration profile, keeping every edit in one
 * shared CertInfoEntity that is finally sent back through the presenter. initView asks the
 * presenter for three dictionary lists, the province, city and area lists and the current profile;
 * each answer comes back through its own CertContract.View callback, which stores the data, fills
 * the form or builds a picker. Pickers for gender, education, training target, birthday and the
 * three-level address write their choice both to a label and to the entity, and image uploads put
 * the returned URL into the entity field chosen by imgUploadType. Pickers that depend on loaded
 * data stay closed until that data has arrived. submit validates the form, copies the text fields
 * into the entity and calls updateCertInfo; a success code posts a sticky AddressEvent and closes
 * the screen.
 */
package com.fs.edu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.AreaEntity;
import com.fs.edu.bean.AreaResponse;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CertInfoEntity;
import com.fs.edu.bean.CertInfoResponse;
import com.fs.edu.bean.CertResponse;
import com.fs.edu.bean.CertSearchResponse;
import com.fs.edu.bean.CityEntity;
import com.fs.edu.bean.CityResponse;
import com.fs.edu.bean.DictEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ProviceBean;
import com.fs.edu.bean.ProvinceEntity;
import com.fs.edu.bean.ProvinceResponse;
import com.fs.edu.bean.UploadResponseEntity;
import com.fs.edu.contract.CertContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.AddressEvent;
import com.fs.edu.presenter.CertPresenter;
import com.fs.edu.util.FileUtils;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.fs.edu.widget.CustomImageEngine;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the CertContract.View for CertPresenter; getCertList, showLoading, hideLoading,
 * updateAddress and getMyCert have empty bodies here, so those responses change nothing on this
 * screen.
 */
public class MyCertInfoEditActivity extends BaseMvpActivity<CertPresenter> implements CertContract.View {
  @BindView(R.id.tv_select_address)
  TextView tv_select_address;
  @BindView(R.id.tv_birthday)
  TextView tv_birthday;
  @BindView(R.id.tv_sex)
  TextView tv_sex;
  @BindView(R.id.tv_education)
  TextView tv_education;

  @BindView(R.id.iv_id_card_img_1) //身份证正面照
  ImageView iv_id_card_img_1;
  @BindView(R.id.iv_id_card_img_2) //身份证反面照
  ImageView iv_id_card_img_2;

  @BindView(R.id.tv_train_target)
  TextView tv_train_target;

  @BindView(R.id.iv_photo)
  ImageView iv_photo;
  @BindView(R.id.iv_id_card_1)
  ImageView iv_id_card_1;
  @BindView(R.id.iv_id_card_2)
  ImageView iv_id_card_2;

  @BindView(R.id.et_industry)
  EditText et_industry;
  @BindView(R.id.et_work_unit)
  EditText et_work_unit;
  @BindView(R.id.et_job)
  EditText et_job;
  @BindView(R.id.et_username)
  EditText et_username;
  @BindView(R.id.et_ic_card)
  EditText et_ic_card;
  @BindView(R.id.et_address)
  EditText et_address;

  @BindView(R.id.et_weixin)
  EditText et_weixin;
  @BindView(R.id.et_qq)
  EditText et_qq;
  @BindView(R.id.et_email)
  EditText et_email;

  @BindView(R.id.ll_photo)
  LinearLayout ll_photo;

  /**
   * Holds this activity so the anonymous PictureSelector callbacks can show toasts; it is set at
   * the start of initView.
   */
  Context ctx;
  /**
   * The single entity that pickers, uploads and submit all write into; getMyCertInfo replaces it
   * with the server's object when the profile arrives, so fields the form never touches are sent
   * back as they were loaded.
   */
  CertInfoEntity certInfoEntity = new CertInfoEntity();

   /**
    * Raw address lists filled by their callbacks; they stay null until the response arrives, and
    * selectAddress refuses to open while any of the three is null.
    */
   List<AreaEntity> areas;
   List<CityEntity> citys;
   List<ProvinceEntity> provinces;
  /**
   * Dictionary entries kept so picker callbacks can turn the selected index back into a label; the
   * picker's label list is built in the same order, so index n means the same entry in both.
   */
  List<DictEntity> sexs;
  List<DictEntity> educations;
  List<DictEntity> trainTargets;
  List<DictEntity> industrys;
  List<DictEntity> jobs;

  @Override
  protected void initInject(ActivityComponent activityComponent) {
    activityComponent.inject(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_cert_edit;
  }

  @Override
  public void initView() {
    ctx=this;
    setTitleBar();
    tv_title.setText("修改证书资料");
    // All seven requests go out at once; the three getDicts calls are told apart in the getDicts
    // callback by their dict type.
    mPresenter.getDicts("edu_cert_train_target");
    mPresenter.getDicts("edu_education");
    mPresenter.getDicts("sys_user_sex");
    mPresenter.getProvinceList();
    mPresenter.getCityList();
    mPresenter.getAreaList();
    mPresenter.getMyCertInfo();
    // Built eagerly here, unlike the dictionary pickers, so openBrithday can show it without a
    // null check; the entity keeps the Date itself while the label shows it as yyyy-MM-dd, for
    // example 1990-05-07.
    birthdayOptions = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(date);
        tv_birthday.setText(dateStr);
        certInfoEntity.setBirthday(date);
      }
    })
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确定")//确认按钮文字
            .setTitleText("选择日期")
            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(true)//是否循环滚动
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(false)//是否显示为对话框样式
            .build();
  }




  @Override
  public void getProvinceList(ProvinceResponse response) {
    // Replaces the whole list; initJsonData rebuilds the picker data from these lists on every
    // address click.
    provinces=response.getData();
  }

  @Override
  public void getCityList(CityResponse response) {
    citys=response.getData();
  }

  @Override
  public void getAreaList(AreaResponse response) {
    areas=response.getData();
  }

  @Override
  public void getCertList(CertSearchResponse response) {

  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void onError(Throwable e) {
    // Any presenter failure is shown to the user as a toast of the exception message.
    ToastUtil.toast(this,e.getMessage());
  }

  @OnClick(R.id.tv_submit)
  public void submit(){
    if(Utils.isEmpty(et_username.getText().toString())){
      ToastUtil.toast(this, "请输入姓名");
      return;
    }
    certInfoEntity.setUserName(et_username.getText().toString());
    if(Utils.isEmpty(et_address.getText().toString())){
      ToastUtil.toast(this, "请输入详细地址");
      return;
    }
    certInfoEntity.setAddress(et_address.getText().toString());
    if(Utils.isEmpty(et_ic_card.getText().toString())){
      ToastUtil.toast(this, "请输入身份证号");
      return;
    }
    // The three images are checked through the URLs stored in the entity, which come either from
    // the loaded profile or from uploadFile.
    if(Utils.isEmpty(certInfoEntity.getPhoto())){
      ToastUtil.toast(this, "请上传电子登记照片");
      return;
    }
    if(Utils.isEmpty(certInfoEntity.getIdCardImgFront())){
      ToastUtil.toast(this, "请上传身份证正面照片");
      return;
    }
    if(Utils.isEmpty(certInfoEntity.getIdCardImgBack())){
      ToastUtil.toast(this,"请上传身份证反面照片");
      return;
    }

    // ID number and work unit are copied only after all image checks have passed.
    certInfoEntity.setUserIdCard(et_ic_card.getText().toString());
    certInfoEntity.setWorkUnit(et_work_unit.getText().toString());

    // The address counts as unselected while the label still shows the prompt text; the label
    // changes only when the address picker confirms a choice or the loaded profile had province,
    // city and area.
    if(tv_select_address.getText().equals("请选择省市区")){
      ToastUtil.toast(this, "请选择省市区");
      return;
    }

    // Training target is checked through its label, which is filled either by the picker or by the
    // loaded profile; birthday, gender and education are not required.
    if(Utils.isEmpty(tv_train_target.getText().toString())){
      ToastUtil.toast(this, "请选择培训对象");
      return;
    }
    if(Utils.isEmpty(et_industry.getText().toString())){
      ToastUtil.toast(this, "请输入所属行业");
      return;
    }
    // Optional fields are copied even when empty, so clearing a field sends an empty string.
    certInfoEntity.setIndustry(et_industry.getText().toString());
    certInfoEntity.setWeixin(et_weixin.getText().toString());
    certInfoEntity.setQq(et_qq.getText().toString());
    certInfoEntity.setEmail(et_email.getText().toString());
    certInfoEntity.setJob(et_job.getText().toString());
    // The server's answer comes back in updateCertInfo.
    mPresenter.updateCertInfo(certInfoEntity);
  }



  /**
   * Parallel lists in the shape OptionsPickerView expects: options1Items holds province names,
   * options2Items.get(p) the city names of province p, and options3Items.get(p).get(c) the area
   * names of city c of that province.
   */
  private List<String> options1Items = new ArrayList<>();
  private List<List<String>> options2Items = new ArrayList<>();
  private List<List<List<String>>> options3Items = new ArrayList<>();
  /**
   * The same tree with ids kept, so the selection callback can map picker indexes back to ids and
   * names.
   */
  List<ProviceBean> list;
  /**
   * Builds the tree by nested scans: for each province it scans every city with a matching
   * provinceId, and for each match it scans every area with a matching cityId. Order follows the
   * server lists. Example: province P1 with cities C1 and C2, where only C1 has areas A1 and A2,
   * gives options1Items [P1], options2Items [[C1, C2]] and options3Items [[[A1, A2], []]].
   */
  private void initJsonData() {
    list = new ArrayList<>();
    // Cleared first because this runs on every address click; without it the lists would grow with
    // each opening.
    options1Items.clear();
    options2Items.clear();
    options3Items.clear();
    for (ProvinceEntity provinceEntity:  provinces) {
      ProviceBean provinceBean=new ProviceBean();
      provinceBean.setProviceId(provinceEntity.getProvinceId());
      provinceBean.setProviceName(provinceEntity.getProvince());
      //所有市
      List<ProviceBean.CityBean> cityBeans =new ArrayList<>();
      for(CityEntity cityEntity: citys){
        // Ids are compared with equals, so a match needs both ids to be of the same type and
        // value.
        if(cityEntity.getProvinceId().equals(provinceEntity.getProvinceId())){
          ProviceBean.CityBean cityBean =new ProviceBean.CityBean();
          cityBean.setCityId(cityEntity.getCityId());
          cityBean.setCityName(cityEntity.getCity());
          cityBeans.add(cityBean);
          List<ProviceBean.CityBean.AreaBean> areaBeanList=new ArrayList<>();
          for(AreaEntity areaEntity: areas){
            if(areaEntity.getCityId().equals(cityEntity.getCityId())){
              ProviceBean.CityBean.AreaBean areaBean=new ProviceBean.CityBean.AreaBean();
              areaBean.setAreaId(areaEntity.getAreaId());
              areaBean.setAreaName(areaEntity.getArea());
              areaBeanList.add(areaBean);
            }
          }
          // A city with no matching areas still gets an empty list, which keeps the city and area
          // indexes aligned.
          cityBean.setArea(areaBeanList);
        }
      }
      provinceBean.setCity(cityBeans);
      list.add(provinceBean);
    }

    // The second pass flattens the tree into name lists in the same order, so picker indexes map
    // straight onto list.
    for (ProviceBean provinceBean: list) {
      options1Items.add(provinceBean.getProviceName());
      List<String> options2ItemChild=new ArrayList<>();
      List<List<String>> options3ItemChild=new ArrayList<>();
      for(ProviceBean.CityBean cityBean: provinceBean.getCity()){
        options2ItemChild.add(cityBean.getCityName());
        List<String> areaBeanList=new ArrayList<>();
        for (ProviceBean.CityBean.AreaBean areaBean: cityBean.getArea() ) {
          areaBeanList.add(areaBean.getAreaName());
        }
        options3ItemChild.add(areaBeanList);
      }
      options2Items.add(options2ItemChild);
      options3Items.add(options3ItemChild);
    }
  }
  private OptionsPickerView pvOptions;
  @OnClick(R.id.btn_select_address)
  public void selectAddress(){
    // Does nothing until all three address lists have arrived.
    if(provinces==null||citys==null||areas==null){
      return;
    }
    initJsonData();
    showPicker();
  }

  private void showPicker() {
    // A new picker is built on every click so it always shows the lists just rebuilt.
    pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // A city may have no areas, in which case the third column is empty; the label then leaves
        // the area out, for example "P1 C2", the area id becomes null and the area name an empty
        // string.
        List<ProviceBean.CityBean.AreaBean> areaBeans = list.get(options1).getCity().get(options2).getArea();
        String tx = list.get(options1).getProviceName()
                + " " + list.get(options1).getCity().get(options2).getCityName()
                + (areaBeans.isEmpty() ? "" : " " + areaBeans.get(options3).getAreaName());
        certInfoEntity.setProvinceId(list.get(options1).getProviceId());
        certInfoEntity.setProvince(list.get(options1).getProviceName());
        certInfoEntity.setCityId(list.get(options1).getCity().get(options2).getCityId());
        certInfoEntity.setCity(list.get(options1).getCity().get(options2).getCityName());
        if (areaBeans.isEmpty()) {
          certInfoEntity.setAreaId(null);
          certInfoEntity.setArea("");
        } else {
          certInfoEntity.setAreaId(areaBeans.get(options3).getAreaId());
          certInfoEntity.setArea(areaBeans.get(options3).getAreaName());
        }
        // The picker joins names with spaces, while getMyCertInfo shows the loaded names joined
        // directly.
        tv_select_address.setText(tx);
      }
    })
            .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
              @Override
              public void onOptionsSelectChanged(int options1, int options2, int options3) {

              }
            })
        .build();

    // Sets all three levels at once; the picker uses the nested lists to fill the second and third
    // columns for the current first-column choice.
    pvOptions.setPicker(options1Items, options2Items, options3Items);//添加数据源
    pvOptions.show();
  }

  /**
   * The three dictionary pickers stay null until their dictionary arrives, which is why their open
   * handlers check for null.
   */
  OptionsPickerView sexOptions;
  OptionsPickerView educationOptions;
  OptionsPickerView trainTargetOptions;
  TimePickerView birthdayOptions;

  /**
   * 获取字典信息
   * @param response
   */
  @Override
  public void getDicts(DictResponse response) {
     // Each response carries one dictionary type, and only the matching block runs.
     if(response.getDictType().equals("sys_user_sex")) {
       sexs=response.getDicts();
       // The picker stores the label, not a code, in the entity, and submit later sends that
       // label.
       sexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
         @Override
         public void onOptionsSelect(int options1, int option2, int options3, View v) {
           //返回的分别是三个级别的选中位置
           tv_sex.setText(sexs.get(options1).getDictLabel());
           certInfoEntity.setSex(sexs.get(options1).getDictLabel());
         }
       }).build();
       for (DictEntity dict : response.getDicts()) {
         sexList.add(dict.getDictLabel());
         // If the profile arrived before this dictionary, the label is shown again when the stored
         // value matches a dictionary label; getMyCertInfo also sets the label directly when it
         // comes second.
         if(certInfoEntity.getSex()!=null) {
           if (certInfoEntity.getSex().toString().equals(dict.getDictLabel())) {
             tv_sex.setText(dict.getDictLabel());
           }
         }
       }
       sexOptions.setPicker(sexList);
     }
    // Same flow as gender, for the education dictionary.
    if(response.getDictType().equals("edu_education")) {
      educations=response.getDicts();
      educationOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
          //返回的分别是三个级别的选中位置
          tv_education.setText(educations.get(options1).getDictLabel());
          certInfoEntity.setEducation(educations.get(options1).getDictLabel());
        }
      }).build();
      for (DictEntity dict: response.getDicts()) {
        educationList.add(dict.getDictLabel());
        if(certInfoEntity.getEducation()!=null) {
          if (certInfoEntity.getEducation().toString().equals(dict.getDictLabel())) {
            tv_education.setText(dict.getDictLabel());
          }
        }
      }
      educationOptions.setPicker(educationList);
    }
    // Same flow as gender, for the training target dictionary.
    if(response.getDictType().equals("edu_cert_train_target")) {
      trainTargets=response.getDicts();
      trainTargetOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
          //返回的分别是三个级别的选中位置
          tv_train_target.setText(trainTargets.get(options1).getDictLabel());
          certInfoEntity.setTrainTarget(trainTargets.get(options1).getDictLabel());
        }
      }).build();
      for (DictEntity dict: response.getDicts()) {
            trainTargetList.add(dict.getDictLabel());
            if(certInfoEntity.getTrainTarget()!=null) {
              if (certInfoEntity.getTrainTarget().toString().equals(dict.getDictLabel())) {
                tv_train_target.setText(dict.getDictLabel());
              }
            }
      }
              trainTargetOptions.setPicker(trainTargetList);
    }
  }

  /**
   * Label lists handed to the pickers; each is filled in dictionary order inside getDicts.
   */
  ArrayList<String> sexList=new ArrayList<String>();
  ArrayList<String> educationList=new ArrayList<String>();
  ArrayList<String> trainTargetList=new ArrayList<String>();


  @Override
  public void updateAddress(BaseEntity response) {

  }

  @Override
  public void getMyCert(CertResponse response) {

  }

  @Override
  public void getMyCertInfo(CertInfoResponse response) {
    // When the response has no data, the empty entity made at construction stays and the form
    // stays blank.
    if(response.getData()!=null) {
      certInfoEntity = response.getData();
      if (certInfoEntity.getUserName() != null) {
        et_username.setText(certInfoEntity.getUserName());
      }
      if (certInfoEntity.getAddress() != null) {
        et_address.setText(certInfoEntity.getAddress());
      }
      // The address label is set only when province, city and area are all present.
      if(certInfoEntity.getProvince()!=null&&certInfoEntity.getCity()!=null&&certInfoEntity.getArea()!=null) {
        tv_select_address.setText(certInfoEntity.getProvince() + certInfoEntity.getCity() + certInfoEntity.getArea());
      }
      if (certInfoEntity.getSex() != null) {
        tv_sex.setText(certInfoEntity.getSex());
      }
      if (certInfoEntity.getEducation() != null) {
        tv_education.setText(certInfoEntity.getEducation());
      }
      if (certInfoEntity.getIndustry() != null) {
        et_industry.setText(certInfoEntity.getIndustry());
      }
      if (certInfoEntity.getJob() != null) {
        et_job.setText(certInfoEntity.getJob());
      }
      if (certInfoEntity.getTrainTarget() != null) {
        tv_train_target.setText(certInfoEntity.getTrainTarget());
      }
      if (certInfoEntity.getUserIdCard() != null) {
        et_ic_card.setText(certInfoEntity.getUserIdCard());
      }
      if (certInfoEntity.getWorkUnit() != null) {
        et_work_unit.setText(certInfoEntity.getWorkUnit());
      }
      if (certInfoEntity.getWeixin() != null) {
        et_weixin.setText(certInfoEntity.getWeixin());
      }
      if (certInfoEntity.getQq() != null) {
        et_qq.setText(certInfoEntity.getQq());
      }
      if (certInfoEntity.getEmail() != null) {
        et_email.setText(certInfoEntity.getEmail());
      }
      // The stored Date is shown in the same yyyy-MM-dd form the birthday picker uses.
      if (certInfoEntity.getBirthday() != null) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        tv_birthday.setText(sdf.format(certInfoEntity.getBirthday()));
      }

      // The three stored image URLs are loaded into their previews, so a user with saved images
      // can submit without uploading again.
      Glide.with(this).load(certInfoEntity.getPhoto()).into(iv_photo);
      Glide.with(this).load(certInfoEntity.getIdCardImgFront()).into(iv_id_card_img_1);
      Glide.with(this).load(certInfoEntity.getIdCardImgBack()).into(iv_id_card_img_2);
    }
  }

  @Override
  public void updateCertInfo(BaseEntity response) {
    // On success a sticky AddressEvent is posted, so a subscriber that registers later still
    // receives it, and the screen closes; any other code shows the server message and keeps the
    // form open.
    if(response.getCode()== Constants.SUCCESS_CODE) {
      ToastUtil.toast(MyCertInfoEditActivity.this, "操作成功");
      EventBus.getDefault().postSticky(new AddressEvent());
      finish();
    }else{
      ToastUtil.toast(MyCertInfoEditActivity.this, response.getMsg());
    }
  }
  @OnClick(R.id.btn_sex)
  public void openSex(){
    // The gender picker does not exist until its dictionary has arrived.
    if(sexOptions==null){
      return;
    }
    sexOptions.show();
  }
  @OnClick(R.id.btn_brithday)
  public void openBrithday(){
    // No null check is needed because initView always builds this picker.
    birthdayOptions.show();
  }
  @OnClick(R.id.btn_educaton)
  public void openEducation(){
    if(educationOptions==null){
      return;
    }
    educationOptions.show();
  }
  @OnClick(R.id.btn_train_target)
  public void openTrainTarget(){
    if(trainTargetOptions==null){
      return;
    }
    trainTargetOptions.show();
  }

  /**
   * Tells uploadFile which entity field the returned URL belongs to; at 0 no branch matches, so an
   * upload response changes nothing.
   */
  Integer imgUploadType=0;//1电子登记照  2身份证正面照 3身份证反面照
  Integer width=0;
  Integer height=0;
  @OnClick(R.id.btn_upload_id_card_zm)
  public void openUploadIdCardZM(){
    // Set before the dialog opens; since this is one shared field, the value current when the
    // upload response arrives decides where the URL goes.
    imgUploadType=2;
    width=620;
    height=200;
    showUploadDialog();
  }
  @OnClick(R.id.btn_upload_id_card_fm)
  public void openUploadIdCardFM(){
    imgUploadType=3;
    width=620;
    height=200;
    showUploadDialog();
  }
  @Override
  public void uploadFile(UploadResponseEntity uploadResponseEntity) {
    // Storing the URL in the entity is what lets submit's image checks pass; the matching preview
    // is refreshed at the same time.
    if(imgUploadType==1){
      certInfoEntity.setPhoto(uploadResponseEntity.getUrl());
      Glide.with(this).load(uploadResponseEntity.getUrl()).into(iv_photo);
    }else if(imgUploadType==2){
      certInfoEntity.setIdCardImgFront(uploadResponseEntity.getUrl());
      Glide.with(this).load(uploadResponseEntity.getUrl()).into(iv_id_card_img_1);
    }else if(imgUploadType==3){
      certInfoEntity.setIdCardImgBack(uploadResponseEntity.getUrl());
      Glide.with(this).load(uploadResponseEntity.getUrl()).into(iv_id_card_img_2);
    }
  }
  @OnClick(R.id.btn_upload_photo)
  public void openUploadPhoto(){
    imgUploadType=1;
    width=200;
    height=300;
    showUploadDialog();
  }

  /**
   * Menu index 0 opens the camera and any other index opens the gallery.
   */
  private void showUploadDialog(){
    List<String> items=new ArrayList<>();
    items.add("拍摄照片");
    items.add("从手机相册选择");
    BottomMenu.show(MyCertInfoEditActivity.this, items, new OnMenuItemClickListener() {
      @Override
      public void onClick(String text, int index) {
        if(index==0) {
          uploadPhoto(1);//拍照
        }else{
          uploadPhoto(2);//相册
        }
      }
    }, true);
  }

  /**
   * Type 1 uses the camera and type 2 the gallery; any other value does nothing.
   */
  private void uploadPhoto(int type) {
    if(type==1) {//拍照
      PictureSelector.create(this)
              .openCamera(PictureMimeType.ofImage())
              .loadImageEngine(CustomImageEngine.createGlideEngine())
              .selectionMode(PictureConfig.SINGLE)
              .enableCrop(false)
              .compress(true)
              .minimumCompressSize(500)
              .forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                  // Single selection mode, so this loop normally runs once; the compressed file is
                  // preferred when the library made one.
                  for (LocalMedia localMedia : result) {
                    String filePath = localMedia.getPath();
                    if (localMedia.isCompressed()) {
                      filePath = localMedia.getCompressPath();
                    }
                    File file = new File(filePath);
                    try {
                      // Size in KB by integer division, for example 450000 bytes gives 439, which
                      // is over 300 and shows the size notice.
                      long fSize = Long.valueOf(FileUtils.getFileSize(file)) / 1024;
                      if (fSize > 300) {
                        ToastUtil.toast(ctx, "上传文件应小于300KB");
                      }
                    } catch (Exception e) {
                    }
                    // Sent as a multipart part named "file" with type image/jpg; the server's
                    // answer comes back in uploadFile.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    mPresenter.uploadFile(part);
                  }
                }

                @Override
                public void onCancel() {
                }
              });
    }else if(type==2){//相册
      // Same flow as the camera branch, picking an existing image from the gallery.
      PictureSelector.create(this)
              .openGallery(PictureMimeType.ofImage())
              .loadImageEngine(CustomImageEngine.createGlideEngine())
              .selectionMode(PictureConfig.SINGLE)
              .enableCrop(false)
              .compress(true)
              .minimumCompressSize(500)
              .forResult(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(List<LocalMedia> result) {
                  for (LocalMedia localMedia : result) {
                    String filePath = localMedia.getPath();
                    if (localMedia.isCompressed()) {
                      filePath = localMedia.getCompressPath();
                    }
                    File file = new File(filePath);
                    try {
                      long fSize = Long.valueOf(FileUtils.getFileSize(file)) / 1024;
                      if (fSize > 300) {
                        ToastUtil.toast(ctx, "上传文件应小于300KB");
                      }
                    } catch (Exception e) {
                    }
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                    mPresenter.uploadFile(part);
                  }
                }

                @Override
                public void onCancel() {
                }
              });
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(resultCode==RESULT_OK){
      if(requestCode==188){
        List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
        LocalMedia localMedia = localMedias.get(0);
        String filePath = localMedia.getPath();
        if(localMedia.isCompressed()){
          filePath=localMedia.getCompressPath();
        }
        File file = new File(filePath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        mPresenter.uploadFile(part);
      }
    }
  }
}
