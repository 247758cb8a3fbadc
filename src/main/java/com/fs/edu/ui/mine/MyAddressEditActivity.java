/*
 * Form for creating or editing one delivery address, with a three-level province, city and area
 * picker. initView reads opType, prefills the form when editing, and requests all three region
 * tables; their callbacks only store the lists. The picker opens only once all three tables are
 * loaded: initJsonData joins them by id into a province tree and flattens that tree into parallel
 * name lists, and a selection writes ids and names into addressEntity. submit checks the form,
 * fills addressEntity and calls addAddress or updateAddress. A successful reply posts an
 * AddressEvent and closes the screen.
 */
package com.fs.edu.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.AreaEntity;
import com.fs.edu.bean.AreaResponse;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CityEntity;
import com.fs.edu.bean.CityResponse;
import com.fs.edu.bean.MyAddressEntity;
import com.fs.edu.bean.MyAddressResponse;
import com.fs.edu.bean.ProviceBean;
import com.fs.edu.bean.ProvinceEntity;
import com.fs.edu.bean.ProvinceResponse;
import com.fs.edu.contract.MyAddressContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.AddressEvent;
import com.fs.edu.presenter.MyAddressPresenter;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.util.Utils;
import com.kongzue.dialog.v2.WaitDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAddressEditActivity extends BaseMvpActivity<MyAddressPresenter> implements MyAddressContract.View {
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    @BindView(R.id.sw_isdefault)
    Switch sw_isdefault;

    /**
     * "add" means a new address and any other value means edit; initView and submit both branch on
     * it, and it must be present in the Intent.
     */
    String opType;

    /**
     * Entity sent on submit; in edit mode it is replaced by the one passed in, so fields the form
     * never touches keep their stored values.
     */
    MyAddressEntity addressEntity = new MyAddressEntity();

    /**
     * Province tree built by initJsonData; index i here matches options1Items[i], options2Items[i]
     * and options3Items[i], which the picker callback relies on.
     */
    List<ProviceBean> list;
    /**
     * Raw region tables filled by the three callbacks; null means not loaded yet, which
     * selectAddress checks.
     */
    List<ProvinceEntity> provinces;
    List<CityEntity> citys;
    List<AreaEntity> areas;

    private OptionsPickerView pvOptions;
    /**
     * Picker columns: province names, then city names per province, then area names per city per
     * province.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address_edit;
    }

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitleBar();

        // Read as a Serializable and cast; a String extra comes back as the same String.
        opType = (String) getIntent().getSerializableExtra("opType");

        if (opType.equals("add")) {
            tv_title.setText("新增地址");
        } else {
            tv_title.setText("编辑地址");

            addressEntity = (MyAddressEntity) getIntent().getSerializableExtra("address");
            et_username.setText(addressEntity.getReceiver());
            et_mobile.setText(addressEntity.getMobile());
            et_address.setText(addressEntity.getAddress());
            tv_select_address.setText(addressEntity.getProvince() + addressEntity.getCity() + addressEntity.getArea());
            // Comparing with Integer.valueOf(1).equals leaves the switch unchecked for a null
            // isDefault instead of failing on unboxing.
            sw_isdefault.setChecked(Integer.valueOf(1).equals(addressEntity.getIsDefault()));
        }

        // The three requests are independent and may finish in any order; the picker waits until
        // all three have answered.
        mPresenter.getProvinceList();
        mPresenter.getCityList();
        mPresenter.getAreaList();
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.toast(this, "网络异常，请稍后重试");
    }

    @Override
    public void getAddressList(MyAddressResponse response) {

    }

    @Override
    public void getProvinceList(ProvinceResponse response) {
        provinces = response.getData();
    }

    @Override
    public void getCityList(CityResponse response) {
        citys = response.getData();
    }

    @Override
    public void getAreaList(AreaResponse response) {
        areas = response.getData();
    }

    @Override
    public void addAddress(BaseEntity response) {
        if (response.getCode() == Constants.SUCCESS_CODE) {
            ToastUtil.toast(this, "操作成功");
            // The address list's AddressEvent subscriber reloads from page 1, so the saved change
            // appears there.
            EventBus.getDefault().postSticky(new AddressEvent());
            finish();
        } else {
            ToastUtil.toast(this, response.getMsg());
        }
    }

    @Override
    public void updateAddress(BaseEntity response) {
        if (response.getCode() == Constants.SUCCESS_CODE) {
            ToastUtil.toast(this, "操作成功");
            EventBus.getDefault().postSticky(new AddressEvent());
            finish();
        } else {
            ToastUtil.toast(this, response.getMsg());
        }
    }

    @Override
    public void delAddress(BaseEntity response) {

    }

    @Override
    public void showLoading() {
        WaitDialog.show(this, Constants.LOADING_MSG);
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Checks run in order and stop at the first empty field; fields that passed have already
        // been copied into addressEntity.
        if (Utils.isEmpty(et_username.getText().toString())) {
            ToastUtil.toast(this, "请输入姓名");
            return;
        } else {
            addressEntity.setReceiver(et_username.getText().toString());
        }
        if (Utils.isEmpty(et_mobile.getText().toString())) {
            ToastUtil.toast(this, "请输入手机号");
            return;
        } else {
            addressEntity.setMobile(et_mobile.getText().toString());
        }
        if (Utils.isEmpty(et_address.getText().toString())) {
            ToastUtil.toast(this, "请输入详细地址");
            return;
        } else {
            addressEntity.setAddress(et_address.getText().toString());
        }
        // The region is set only through the picker, so a label that still shows this prompt means
        // nothing was chosen; in edit mode the label is prefilled and passes.
        if (tv_select_address.getText().equals("请选择省市区")) {
            ToastUtil.toast(this, "请选择省市区");
            return;
        }

        // Stored as 1 for default and 0 otherwise, matching the check in initView.
        addressEntity.setIsDefault(sw_isdefault.isChecked() ? 1 : 0);

        if (opType.equals("add")) {
            mPresenter.addAddress(addressEntity);
        } else {
            mPresenter.updateAddress(addressEntity);
        }
    }

    private void initJsonData() {//解析数据
        // A new tree on every call, matching the option lists that are cleared below.
        list = new ArrayList<>();
        // rebuilt on every open, so start the picker options from scratch
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        // Joins by id: for each province, every city with that provinceId, and for each such city
        // every area with that cityId; for example 30 provinces and 300 cities means 9000 city
        // checks. A city with no areas gets an empty area list.
        for (ProvinceEntity province : provinces) {
            ProviceBean item = new ProviceBean();
            item.setProviceId(province.getProvinceId());
            item.setProviceName(province.getProvince());
            List<ProviceBean.CityBean> cityBeans = new ArrayList<>();
            for (CityEntity cityEntity : citys) {
                if (cityEntity.getProvinceId().equals(province.getProvinceId())) {
                    ProviceBean.CityBean cityBean = new ProviceBean.CityBean();
                    cityBean.setCityId(cityEntity.getCityId());
                    cityBean.setCityName(cityEntity.getCity());
                    cityBeans.add(cityBean);

                    List<ProviceBean.CityBean.AreaBean> areaBeans = new ArrayList<>();
                    for (AreaEntity areaEntity : areas) {
                        if (areaEntity.getCityId().equals(cityEntity.getCityId())) {
                            ProviceBean.CityBean.AreaBean areaBean = new ProviceBean.CityBean.AreaBean();
                            areaBean.setAreaId(areaEntity.getAreaId());
                            areaBean.setAreaName(areaEntity.getArea());
                            areaBeans.add(areaBean);
                        }
                    }
                    cityBean.setArea(areaBeans);
                }
            }
            item.setCity(cityBeans);
            list.add(item);
        }

        for (ProviceBean cpb : list) {
            //遍历省份
            //遍历该省份的所有城市
            options1Items.add(cpb.getProviceName());
            List<String> cities_Item = new ArrayList<>();
            List<List<String>> areas_Item = new ArrayList<>();
            // For province i, city j gets its name in options2Items[i][j] and its areas in
            // options3Items[i][j], so the three lists keep the tree's indexes.
            for (ProviceBean.CityBean c : cpb.getCity()) {
                cities_Item.add(c.getCityName());
                List<String> areas_temp = new ArrayList<>();
                for (ProviceBean.CityBean.AreaBean a : c.getArea()) {
                    areas_temp.add(a.getAreaName());
                }
                areas_Item.add(areas_temp);
            }
            options2Items.add(cities_Item);
            options3Items.add(areas_Item);
        }
    }

    @OnClick(R.id.ll_select)
    public void selectAddress() {
        // All three tables are needed to build the tree; only the missing ones are requested
        // again, and the user has to tap again.
        if (provinces == null || citys == null || areas == null) {
            ToastUtil.toast(this, "地区数据加载中，请稍后重试");
            if (provinces == null) mPresenter.getProvinceList();
            if (citys == null) mPresenter.getCityList();
            if (areas == null) mPresenter.getAreaList();
            return;
        }
        // Rebuilt on each open from the stored tables.
        initJsonData();

        showPicker();
    }

    private void showPicker() {
        // A new picker is built each time, so it always shows the lists just rebuilt.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                List<ProviceBean.CityBean.AreaBean> areaBeans = list.get(options1).getCity().get(options2).getArea();
                // The label joins the names with spaces; when the chosen city has no areas,
                // options3 indexes nothing and the area part is left off.
                String tx = list.get(options1).getProviceName()
                        + " "
                        + list.get(options1).getCity().get(options2).getCityName()
                        + (areaBeans.isEmpty() ? "" : " " + areaBeans.get(options3).getAreaName());

                addressEntity.setProvinceId(list.get(options1).getProviceId());
                addressEntity.setProvince(list.get(options1).getProviceName());
                addressEntity.setCityId(list.get(options1).getCity().get(options2).getCityId());
                addressEntity.setCity(list.get(options1).getCity().get(options2).getCityName());
                // No area gives a null areaId and an empty area name, as for a city whose area
                // list is empty.
                addressEntity.setAreaId(areaBeans.isEmpty() ? null : areaBeans.get(options3).getAreaId());
                addressEntity.setArea(areaBeans.isEmpty() ? "" : areaBeans.get(options3).getAreaName());
                tv_select_address.setText(tx);
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();

        // The nested lists are indexed by the positions chosen in the earlier columns, so the city
        // column follows the province and the area column follows the city.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

}
