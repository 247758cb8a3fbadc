/*
 * Searches certificates by the text typed into a search box and lists the matches, showing an
 * empty-state panel when none come back. On the IME search action, a non-blank query goes to
 * CertPresenter.getCertList. Its answer arrives in getCertList, which refills the list backing
 * CertificateItemAdapter in place. Tapping a row asks for storage permission and, if it is
 * granted, opens a full-screen preview of that certificate's images. On start the screen also
 * fetches the edu_cert_type dictionary and saves it as JSON in shared preferences.
 */
package com.fs.edu.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.CertificateItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.AreaResponse;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CertEntity;
import com.fs.edu.bean.CertInfoResponse;
import com.fs.edu.bean.CertResponse;
import com.fs.edu.bean.CertSearchResponse;
import com.fs.edu.bean.CityResponse;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.ProvinceResponse;
import com.fs.edu.bean.UploadResponseEntity;
import com.fs.edu.contract.CertContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.presenter.CertPresenter;
import com.fs.edu.util.ContentUtils;
import com.fs.edu.util.SoftKeyHideShow;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.widget.CustomImageEngine;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

//证书查询搜索页
public class CertificateSearchActivity extends BaseMvpActivity<CertPresenter> implements CertContract.View {
    @BindView(R.id.rv)    RecyclerView rv;
    @BindView(R.id.rl_empty)    RelativeLayout rl_empty;
    @BindView(R.id.et_search)    EditText et_search;
    /**
     * Backing list shared with the adapter. It is only cleared and refilled in place, never
     * replaced, so the adapter always sees the same object.
     */
    List<CertEntity> list = new ArrayList<>();
    CertificateItemAdapter adapter;
    /**
     * Set to this in initView; showLoading and the picture preview both read it.
     */
    Context ctx;


    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public void showLoading() {
        WaitDialog.show(ctx, Constants.LOADING_MSG);
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void uploadFile(UploadResponseEntity t) {

    }

    @Override
    public void getCertList(CertSearchResponse t) {
        // Clears first so a new search never appends to old results; null data and an empty list
        // both count as no match and show rl_empty.
        list.clear();
        if (t.getData()!=null && t.getData().size()>0) {
            list.addAll(t.getData());
            rl_empty.setVisibility(View.GONE);
        }else{
            rl_empty.setVisibility(View.VISIBLE);
        }
        // The adapter holds this same list object, so a full refresh is enough after the in-place
        // change.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMyCert(CertResponse t) {

    }

    @Override
    public void getMyCertInfo(CertInfoResponse t) {

    }

    @Override
    public void updateCertInfo(BaseEntity t) {

    }

    @Override
    public void getDicts(DictResponse t) {
        // Stores the dictionary entries as a JSON string under edu_cert_type in the SPCONFIG
        // preferences; commit writes synchronously on this thread.
        SharedPreferences perferences = getSharedPreferences(Constants.SPCONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = perferences.edit();
        editor.putString("edu_cert_type",new Gson().toJson(t.getDicts()));
        editor.commit();
    }

    @Override
    public void getProvinceList(ProvinceResponse t) {

    }

    @Override
    public void getCityList(CityResponse t) {

    }

    @Override
    public void getAreaList(AreaResponse t) {

    }

    @Override
    public void updateAddress(BaseEntity t) {
        ToastUtil.toast(this, t.getMsg());
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void initView() {
        // ctx is set before the presenter call below because showLoading reads it once requests
        // start.
        ctx = this;
        setTitleBar();

        //获取字典数据
        mPresenter.getDicts("edu_cert_type");

        // The adapter is built over the field list, so later changes to that list appear after
        // notifyDataSetChanged.
        adapter = new CertificateItemAdapter(R.layout.item_certificate, list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL,false);

        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        // Each row tap goes through the permission request before any image is previewed.
        adapter.setOnItemClickListener(new CertificateItemAdapter.OnItemClickListener() {
            @Override
            public void onCertClick(CertEntity item) {
                requestPermissions(item);
            }
        });

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning true consumes it, while other
                // actions return false and keep their default behaviour.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    String chars = et_search.getText().toString().trim();
                    // Text that trims to empty, such as three spaces, is not sent; a long toast
                    // asks for a phone or ID number instead.
                    if (!TextUtils.isEmpty(chars)) {
                        mPresenter.getCertList(chars);
                    }else{
                        Toast.makeText(ContentUtils.getContext(), "请输入搜索手机号或身份证号", Toast.LENGTH_LONG).show();
                    }
                    // Runs whether or not a search was sent, so the keyboard is handled the same
                    // way in both cases.
                    SoftKeyHideShow.HideShowSoftKey(ctx);
                    return true;
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     申请存储权限，获得后预览证书图片
     */
    private void requestPermissions(CertEntity item) {
        // A new RxPermissions is built on this activity for each tap; requestEach emits one result
        // per permission, here only WRITE_EXTERNAL_STORAGE.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        List<LocalMedia> list = new ArrayList<>();
                        // imgs holds comma-separated image paths: "a.jpg,b.jpg" becomes two
                        // LocalMedia entries in that order.
                        for(String img : item.getImgs().split(",")){
                           LocalMedia media = new LocalMedia();
                           media.setPath(img);
                           list.add(media);
                        }
                        // The image engine is a static setting on PictureSelectionConfig, so
                        // setting it here affects every later use of the picture selector.
                        PictureSelectionConfig.imageEngine = CustomImageEngine.createGlideEngine();
                        // Opens the preview at index 0, the first path in imgs, with downloading
                        // from the preview turned off.
                        PictureSelector.create((Activity) ctx).themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)
                                .openExternalPreview(0, list);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                    } else {
                        // Denied permission with ask never again
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_search;
    }

    @OnClick({R.id.tv_cancel, R.id.ll_back})
    public void close(){
        // Both the cancel text and the back row close the screen without doing anything else.
        finish();
    }



}
