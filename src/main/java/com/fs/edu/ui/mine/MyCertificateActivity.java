/*
 * Shows the user's certificates in a paged, pull-to-refresh list and lets the user preview
 * certificate images, copy a courier number, or change one certificate's delivery address. On
 * start it requests the certificate type dictionary, and the first page of certificates is
 * requested only once that request answers: from getDicts on success or from onError on failure.
 * Later pages come from onLoadMore, and page one again from onRefresh. All of these share
 * currentPage, which getMyCert reads to decide whether to replace or append. Changing an address
 * takes two steps: onEditClick remembers the certificate, then a later BindAddressEvent asks for
 * confirmation and sends the update through the presenter.
 */
package com.fs.edu.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fs.edu.R;
import com.fs.edu.adapter.MyCertificateItemAdapter;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.AreaResponse;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.CertEditAddressParam;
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
import com.fs.edu.event.BindAddressEvent;
import com.fs.edu.presenter.CertPresenter;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.widget.CustomImageEngine;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCertificateActivity extends BaseMvpActivity<CertPresenter> implements CertContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Set to this in initView and used where the anonymous listeners need a Context or an
     * Activity.
     */
    Context ctx;
    /**
     * The adapter holds this same list instance, so getMyCert changes it in place and then
     * notifies the adapter.
     */
    List<CertEntity> list = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView rv;
    MyCertificateItemAdapter adapter;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The 1-based page of the latest certificate request. onRefresh resets it, onLoadMore advances
     * it and onError can step it back.
     */
    int currentPage = 1;

    /**
     * The certificate chosen through onEditClick, read when the user confirms the new address.
     */
    CertEntity editCert;
    /**
     * The address id from the most recent BindAddressEvent, null until one arrives.
     */
    Long addressId = null;
    /**
     * Set once the dictionary request has answered, either with data or with an error.
     */
    boolean dictHandled = false;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_certificate;
    }

    @Override
    public void initView() {
        // Paired with unregister in onDestroy, so BindAddressEvent posts reach this activity only
        // while it is alive.
        EventBus.getDefault().register(this);
        ctx = this;
        setTitleBar();

        // The certificate list is not requested here. getDicts or onError starts it, so on success
        // the dictionary is cached before the first page is asked for.
        mPresenter.getDicts("edu_cert_type");

        tv_title.setText("我的证书");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Built over the shared list, so later clears and appends show up after
        // notifyDataSetChanged.
        adapter = new MyCertificateItemAdapter(R.layout.item_my_certificate, list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyCertificateItemAdapter.OnItemClickListener() {
            @Override
            public void onCertClick(CertEntity item) {
                // The image preview runs only after the storage permission check.
                requestPermissions(item);
            }

            @Override
            public void onExpressClick(CertEntity item) {
                // Copies the certificate's courier number to the system clipboard.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(item.getExpressNo());
                ToastUtil.toast(ctx, "快递单号复制成功");
            }

            @Override
            public void onEditClick(CertEntity item) {
                editCert = item;
                Intent intent = new Intent(ctx, MyAddressActivity.class);
                // This activity receives the chosen address only through messageEventBus.
                intent.putExtra("openType", "buy");
                startActivity(intent);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void requestPermissions(CertEntity item) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission for each requested permission, here only the storage
        // one. The preview opens only when it is granted.
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    List<LocalMedia> localMedias = new ArrayList<>();
                    // imgs is split on commas into preview paths. For example, "a.jpg,b.jpg" gives
                    // two items, and index 0 below opens the first.
                    for (String img : item.getImgs().split(",")) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(img);
                        localMedias.add(localMedia);
                    }
                    //设置自定义图片加载策略
                    PictureSelectionConfig.imageEngine = CustomImageEngine.createGlideEngine();
                    PictureSelector.create((Activity) ctx).themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .openExternalPreview(0, localMedias);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The loading indicator closes at once; the new page arrives later through getMyCert.
        refreshLayout.finishLoadMore();
        // Example: with pages 1 and 2 shown, this asks for page 3. If that fails, onError sets
        // currentPage back to 2, so the next load-more asks for 3 again.
        currentPage++;
        mPresenter.getMyCert(currentPage, Constants.PAGE_SIZE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes getMyCert clear the list before adding the fresh results.
        refreshLayout.finishRefresh();
        currentPage = 1;
        mPresenter.getMyCert(currentPage, Constants.PAGE_SIZE);
    }

    @Override
    public void onError(Throwable e) {
        // Any error that arrives while dictHandled is still false takes this branch. Later errors
        // step back only above page 1, so a failed refresh leaves currentPage at 1.
        if (!dictHandled) {
            // The dictionary request failed, so the first page is requested without it.
            dictHandled = true;
            mPresenter.getMyCert(currentPage, Constants.PAGE_SIZE);
        } else if (currentPage > 1) {
            // The failed page is requested again on the next load-more.
            currentPage--;
        }
    }

    /**
     * Bound to the two view ids listed as numbers. A click on either one opens the certificate
     * information edit screen.
     */
    @OnClick({2131296666, 2131296667})
    public void edit() {
        Intent intent = new Intent(this, MyCertInfoEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void updateCertInfo(BaseEntity baseEntity) {

    }

    @Override
    public void getMyCertInfo(CertInfoResponse response) {

    }

    @Override
    public void getCertList(CertSearchResponse response) {

    }

    @Override
    public void getMyCert(CertResponse response) {
        // Page 1 replaces the list; any later page appends to it.
        if (currentPage == 1) {
            list.clear();
        }
        // The server's last-page flag switches load-more off once the end is reached.
        refreshLayout.setNoMoreData(response.getData().isLastPage());
        // A null or empty page shows the empty view only on page 1. On a later page it leaves the
        // existing items and the empty view unchanged; for example, an empty page 3 keeps the 20
        // items of pages 1 and 2 on screen.
        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
            list.addAll(response.getData().getList());
            rl_empty.setVisibility(View.GONE);
        } else {
            if (currentPage == 1) {
                rl_empty.setVisibility(View.VISIBLE);
            }
        }
        // A full refresh covers both the replace and the append case.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateAddress(BaseEntity baseEntity) {
        // Shows the message returned for the address update request.
        ToastUtil.toast(this, baseEntity.getMsg());
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void messageEventBus(BindAddressEvent event) {
        addressId = event.getAddressEntity().getAddressId();
        SelectDialog.show(this, "提示", "确认更新收货地址为:" + event.getAddressEntity().getReceiver() + " "
                        + event.getAddressEntity().getMobile() + " " + event.getAddressEntity().getProvince()
                        + event.getAddressEntity().getCity() + event.getAddressEntity().getArea() + event.getAddressEntity().getAddress()
                , "确定", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends editCert's certificate id together with the stored
                                // addressId. The answer comes back through updateAddress.
                                CertEditAddressParam certEditAddressParam = new CertEditAddressParam();
                                certEditAddressParam.setCertificateId(editCert.getCertificateId());
                                certEditAddressParam.setAddressId(addressId);
                                mPresenter.updateAddress(certEditAddressParam);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering BindAddressEvent to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getDicts(DictResponse response) {
        //缓存下字典信息
        SharedPreferences settings = getSharedPreferences(Constants.SPCONFIG, android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Stores the dictionary list as JSON under edu_cert_type in the SPCONFIG preferences.
        // commit writes it synchronously before the list request below.
        editor.putString("edu_cert_type", new Gson().toJson(response.getDicts()));
        editor.commit();
        // With the flag set, a later onError no longer starts the list a second time and uses the
        // page step-back branch instead.
        dictHandled = true;
        mPresenter.getMyCert(currentPage, Constants.PAGE_SIZE);
    }

    @Override
    public void getProvinceList(ProvinceResponse provinceResponse) {

    }

    @Override
    public void getCityList(CityResponse cityResponse) {

    }

    @Override
    public void getAreaList(AreaResponse areaResponse) {

    }

    @Override
    public void uploadFile(UploadResponseEntity responseEntity) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

}
