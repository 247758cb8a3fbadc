/*
 * Shows the current user's avatar, nickname and mobile number and lets the user change the
 * nickname and the avatar. On start the presenter is asked for the user, and the getUserInfo
 * callback keeps the returned UserEntity as the shared state that later steps edit. Tapping the
 * avatar opens a two-item bottom menu that leads to camera or gallery capture with a square crop;
 * each result is wrapped as a multipart part and sent through the presenter. The uploadFile
 * callback then shows the new image and writes its URL into the entity. Saving copies the nickname
 * into that same entity and sends it whole, so a new avatar URL goes out with the next save.
 */
package com.fs.edu.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fs.edu.R;
import com.fs.edu.app.Constants;
import com.fs.edu.base.BaseMvpActivity;
import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.DictEntity;
import com.fs.edu.bean.DictResponse;
import com.fs.edu.bean.UploadResponseEntity;
import com.fs.edu.bean.UserEntity;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.UserInfoContract;
import com.fs.edu.di.component.ActivityComponent;
import com.fs.edu.event.UserInfoEvent;
import com.fs.edu.presenter.UserInfoPresenter;
import com.fs.edu.util.FileUtils;
import com.fs.edu.util.ToastUtil;
import com.fs.edu.widget.CustomImageEngine;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    /**
     * Set only by getUserInfo and null until that reply arrives, which is why saveUserInfo returns
     * early and uploadFile skips the URL write while it is null.
     */
    UserEntity userEntity;

    Context ctx;


    ArrayList<String> industryList = new ArrayList<>();
    List<DictEntity> industrys;
    OptionsPickerView industryOptions;

    ArrayList<String> jobList = new ArrayList<>();
    List<DictEntity> jobs;
    OptionsPickerView jobOptions;

    @Override
    protected void initInject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        // Kept so the picker callbacks, which run inside anonymous listener classes where this is
        // the listener, can hand a Context to toasts and the wait dialog.
        ctx = this;
        setTitleBar();

        // Starts the load chain; the reply comes back through getUserInfo below.
        mPresenter.getUserInfo();
    }

    @Override
    public void getUserInfo(UserResponse response) {
        userEntity = response.getUser();

        // The head140 image shows while the request loads, and DiskCacheStrategy.ALL lets Glide
        // keep the avatar on disk between visits.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head140)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(response.getUser().getHeadImgUrl()).apply(options).into(iv_head);
        et_nickname.setText(response.getUser().getNickname());
        tv_mobile.setText(response.getUser().getMobile());

        // The dictionaries are requested only once the user has loaded.
        mPresenter.getDicts("edu_user_industry");
        mPresenter.getDicts("edu_user_job");
    }

    @Override
    public void updateUserInfo(BaseEntity baseEntity) {
        // A sticky UserInfoEvent is also delivered to subscribers that register after it is
        // posted, so screens opened later still learn of the change.
        if (baseEntity.getCode() == Constants.SUCCESS_CODE) {
            ToastUtil.toast(this, "操作成功");
            EventBus.getDefault().postSticky(new UserInfoEvent());
        } else {
            ToastUtil.toast(this, "操作失败");
        }
        // Closes the dialog opened in saveUserInfo on both outcomes.
        WaitDialog.dismiss();
    }

    @Override
    public void updateUserRemind(BaseEntity baseEntity) {

    }

    @Override
    public void updateUserRemindMobile(BaseEntity baseEntity) {

    }

    @Override
    public void sendRegisterCode(BaseEntity entity) {

    }

    @Override
    public void getDicts(DictResponse baseEntity) {

    }

    @Override
    public void updatePassword(BaseEntity baseEntity) {

    }

    @Override
    public void updateMobile(BaseEntity baseEntity) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @OnClick(R.id.ll_save)
    public void saveUserInfo() {
        if (userEntity == null) {
            return;
        }
        // Only the nickname comes from the form; every other field is sent as the server last
        // returned it, plus any avatar URL stored by uploadFile.
        userEntity.setNickname(et_nickname.getText().toString());

        WaitDialog.show(this, Constants.LOADING_MSG);
        mPresenter.updateUserInfo(userEntity);
    }

    @OnClick(R.id.iv_head)
    public void head() {
        showUploadDialog();
    }

    @Override
    public void uploadFile(UploadResponseEntity baseEntity) {
        // Closes the dialog shown before the upload request was made.
        WaitDialog.dismiss();
        // No disk cache strategy is set here, so Glide's default applies to the newly uploaded
        // URL.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head140);
        Glide.with(this).load(baseEntity.getUrl()).apply(options).into(iv_head);
        if (userEntity != null) {
            userEntity.setHeadImgUrl(baseEntity.getUrl());
        }
    }

    private void showUploadDialog() {
        List<String> list = new ArrayList<>();
        list.add("拍摄照片");
        list.add("从手机相册选择");

        BottomMenu.show(this, list, new OnMenuItemClickListener() {

            @Override
            public void onClick(String text, int index) {
                // Menu order decides the source: index 0 is the first item and leads to the
                // camera, and any other index leads to the gallery.
                if (index == 0) {
                    uploadPhoto(1);
                } else {
                    uploadPhoto(2);
                }
            }
        }, true);
    }

    /**
     * Type 1 opens the camera and type 2 the gallery; any other value does nothing. Both paths
     * crop to a 1:1 square of 500 by 500 with a circular dim overlay and handle the result in the
     * same way.
     */
    private void uploadPhoto(int type) {
        if (type == 1) {
            PictureSelector.create(UserInfoActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .loadImageEngine(CustomImageEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .enableCrop(true)// 是否裁剪
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .cropImageWideHigh(500, 500)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // SINGLE selection mode should yield one entry, but each entry in the
                            // list gets its own multipart part and upload call.
                            for (LocalMedia media : result) {
                                // The cut path is read because cropping is enabled for this
                                // picker.
                                String path = media.getCutPath();
                                File f = new File(path);
                                try {
                                    Long length = FileUtils.getFileSize(f);
                                    // Integer division rounds down, so 307200 bytes gives 300 and
                                    // shows no notice, while 308224 bytes gives 301 and shows the
                                    // size toast.
                                    Long kb = length / 1024;
                                    if (kb > 300) {
                                        ToastUtil.toast(ctx, "上传文件应小于300KB");
                                    }
                                } catch (Exception e) {
                                }
                                // 创建 RequestBody，用于封装构建RequestBody
                                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), f);
                                // MultipartBody.Part  和后端约定好Key，这里的partName是用file
                                MultipartBody.Part body = MultipartBody.Part.createFormData("file", f.getName(), requestFile);
                                // uploadFile dismisses this dialog when the server replies.
                                WaitDialog.show(ctx, "处理中...");
                                mPresenter.uploadFile(body);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else if (type == 2) {
            PictureSelector.create(UserInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(CustomImageEngine.createGlideEngine())
                    .loadImageEngine(CustomImageEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .enableCrop(true)// 是否裁剪
                    .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .cropImageWideHigh(500, 500)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // Same handling as the camera branch: the cropped file goes out under
                            // the form field name file.
                            for (LocalMedia media : result) {
                                String path = media.getCutPath();
                                File f = new File(path);
                                try {
                                    Long length = FileUtils.getFileSize(f);
                                    Long kb = length / 1024;
                                    if (kb > 300) {
                                        ToastUtil.toast(ctx, "上传文件应小于300KB");
                                    }
                                } catch (Exception e) {
                                }
                                // 创建 RequestBody，用于封装构建RequestBody
                                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), f);
                                // MultipartBody.Part  和后端约定好Key，这里的partName是用file
                                MultipartBody.Part body = MultipartBody.Part.createFormData("file", f.getName(), requestFile);
                                WaitDialog.show(ctx, "处理中...");
                                mPresenter.uploadFile(body);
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

        // An upload starts only for a successful result carrying the picker's CHOOSE_REQUEST code;
        // other request codes fall through.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    LocalMedia media = selectList.get(0);
                    String path = media.getPath();
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    }

                    File f = new File(path);
                    // 创建 RequestBody，用于封装构建RequestBody
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), f);
                    // MultipartBody.Part  和后端约定好Key，这里的partName是用file
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", f.getName(), requestFile);
                    // The shared loading message is shown here, and uploadFile closes it.
                    WaitDialog.show(this, Constants.LOADING_MSG);
                    mPresenter.uploadFile(body);
                    break;
            }
        }
    }

}
