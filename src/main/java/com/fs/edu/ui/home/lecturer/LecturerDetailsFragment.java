/*
 * Fills the introduction page of the lecturer details pager from a LecturerDetailsEntity. It shows
 * position, description, an HTML introduction in a WebView, and two horizontal strips of photos
 * built from comma-separated URL strings. The host must set pager and pageIndex before the view is
 * created. It must also set detailsEntity before calling bindData, which needs the bound views as
 * well. Tapping a photo requests storage permission and, if that is granted, previews every photo
 * of that strip.
 */
package com.fs.edu.ui.home.lecturer;

import android.Manifest;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fs.edu.R;
import com.fs.edu.adapter.LecturerPhotoImgAdapter;
import com.fs.edu.base.BaseMvpFragment;
import com.fs.edu.bean.LecturerCourseResponse;
import com.fs.edu.bean.LecturerDetailsEntity;
import com.fs.edu.bean.LecturerDetailsResponse;
import com.fs.edu.bean.LecturerImgEntity;
import com.fs.edu.bean.LecturerPingResponse;
import com.fs.edu.contract.LecturerContract;
import com.fs.edu.di.component.FragmentComponent;
import com.fs.edu.presenter.LecturerPresenter;
import com.fs.edu.util.Utils;
import com.fs.edu.widget.ArticleWebViewClient;
import com.fs.edu.widget.AutoHeightViewPager;
import com.fs.edu.widget.CustomImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LecturerDetailsFragment extends BaseMvpFragment<LecturerPresenter> implements LecturerContract.View {

    public static LecturerDetailsFragment newInstance() {
        return new LecturerDetailsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lecturer_details;
    }

    @Override
    protected void initInject(FragmentComponent component) {
        component.inject(this);
    }

    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_descs)
    TextView tv_descs;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.rv_class_photo)
    RecyclerView rv_class_photo;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.empty1)
    View empty1;
    @BindView(R.id.empty2)
    View empty2;

    @BindView(R.id.tv_title_position)
    TextView tv_title_position;//个人职位
    @BindView(R.id.tv_title_descs)
    TextView tv_title_descs;//个人描述
    @BindView(R.id.tv_title_content)
    TextView tv_title_content;//个人简介
    @BindView(R.id.tv_title_cert)
    TextView tv_title_cert;//资质证书
    @BindView(R.id.tv_title_class)
    TextView tv_title_class;//授课资质

    /**
     * Set by the host from the details response; bindData and both photo click handlers read it.
     */
    public LecturerDetailsEntity detailsEntity;
    public Integer pageIndex;
    AutoHeightViewPager pager;

    @Override
    protected void initView(View view) {
        // Registers this page's root view under its index with the shared pager; pager is null
        // until the host assigns it.
        pager.setViewForPosition(view, pageIndex);
        // Fake bold makes the section headings draw bold through the paint, without a bold
        // typeface.
        tv_title_position.getPaint().setFakeBoldText(true);
        tv_title_descs.getPaint().setFakeBoldText(true);
        tv_title_content.getPaint().setFakeBoldText(true);
        tv_title_cert.getPaint().setFakeBoldText(true);
        tv_title_class.getPaint().setFakeBoldText(true);
    }

    /**
     * Must run after initView has bound the views and after detailsEntity is assigned; calling it
     * again rebuilds both strips with new adapters.
     */
    public void bindData() {
        tv_position.setText(detailsEntity.getPosition());
        tv_descs.setText(detailsEntity.getDescs());
        webView.setWebViewClient(new ArticleWebViewClient());
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);//禁止滚动条
        webView.setVerticalScrollBarEnabled(false);
        // The introduction is loaded as an HTML string with no base URL, so relative links and
        // images in it have nothing to resolve against.
        webView.loadDataWithBaseURL(null, detailsEntity.getIntroduce(), "text/html", "utf-8", null);
        // Photos arrive as one comma-separated string; "a.jpg,b.jpg" yields two items, and a
        // trailing comma adds none because split drops trailing empty strings.
        if (!Utils.isEmpty(detailsEntity.getPhotos())) {
            empty1.setVisibility(View.GONE);
            String[] split = detailsEntity.getPhotos().split(",");
            List<LecturerImgEntity> list = new ArrayList<>();
            for (String str : split) {
                list.add(new LecturerImgEntity(str));
            }
            LecturerPhotoImgAdapter adapter = new LecturerPhotoImgAdapter(R.layout.item_lecturer_photo_img, list, getActivity());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            rv_photo.setLayoutManager(layoutManager);
            rv_photo.setAdapter(adapter);
            adapter.setOnItemClickListener(new LecturerPhotoImgAdapter.OnItemClickListener() {
                @Override
                public void onClick(LecturerImgEntity entity) {
                    // The preview receives the full photo set, rebuilt from the same comma string.
                    showImgs(detailsEntity.getPhotos());
                }
            });
        } else {
            empty1.setVisibility(View.VISIBLE);
        }

        // Class photos follow the same rules as photos, with their own strip and placeholder.
        if (!Utils.isEmpty(detailsEntity.getClassPhotos())) {
            empty2.setVisibility(View.GONE);
            String[] split = detailsEntity.getClassPhotos().split(",");
            List<LecturerImgEntity> list = new ArrayList<>();
            for (String str : split) {
                list.add(new LecturerImgEntity(str));
            }
            LecturerPhotoImgAdapter adapter = new LecturerPhotoImgAdapter(R.layout.item_lecturer_photo_img, list, getActivity());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            rv_class_photo.setLayoutManager(layoutManager);
            rv_class_photo.setAdapter(adapter);
            adapter.setOnItemClickListener(new LecturerPhotoImgAdapter.OnItemClickListener() {
                @Override
                public void onClick(LecturerImgEntity entity) {
                    showImgs(detailsEntity.getClassPhotos());
                }
            });
        } else {
            empty2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Takes the comma-separated URL string of one strip. requestEach emits one result per
     * requested permission, here only the storage permission. The preview opens only when that
     * permission is granted, and both denial branches leave the screen unchanged.
     */
    private void showImgs(String url) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    List<LocalMedia> list = new ArrayList<>();
                    String[] split = url.split(",");
                    // Each URL becomes a LocalMedia whose path is the URL itself, so "a.jpg,b.jpg"
                    // gives a two-item preview list.
                    for (int i = 0; i < split.length; i++) {
                        LocalMedia ma = new LocalMedia();
                        ma.setPath(split[i]);
                        list.add(ma);
                    }
                    // imageEngine is a static field of the picture library, so this assignment
                    // sets the Glide-based loader for every later preview, not only this one.
                    PictureSelectionConfig.imageEngine = CustomImageEngine.createGlideEngine();
                    PictureSelector.create(getActivity())
                            .externalPicturePreview(0, list, 0);
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                } else {
                    // Denied permission with ask never again
                }
            }
        });

    }

    @Override
    public void getLecturerDetails(LecturerDetailsResponse response) {

    }

    @Override
    public void getLecturerCourse(LecturerCourseResponse response) {

    }

    @Override
    public void getLecturerPingList(LecturerPingResponse response) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }
}
