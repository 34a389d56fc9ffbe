/*
 * Lets the signed-in user edit their nickname and avatar. onCreate reads the cached User stored
 * under "userKey" and fills the name field and the avatar image. Tapping the avatar row configures
 * GalleryFinal and opens a single-photo picker. The picked file is previewed, compressed with
 * Luban and uploaded, and the first path in the upload result replaces avatar. rightClick sends
 * the nickname and avatar in one update request; on success the cached User is updated and saved
 * back, and the screen closes.
 */
package com.renrinor.beveragewholesale.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.PauseOnScrollListener;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.custom.RoundedImageView;
import com.renrinor.beveragewholesale.entity.User;
import com.renrinor.beveragewholesale.glide.GlideImageLoader;
import com.renrinor.beveragewholesale.glide.GlidePauseOnScrollListener;
import com.renrinor.beveragewholesale.http.model.controller.UpdateMemberController;
import com.renrinor.beveragewholesale.http.model.controller.UploadController;
import com.renrinor.beveragewholesale.http.model.entity.UpdateMemberModel;
import com.renrinor.beveragewholesale.http.model.entity.UploadModel;
import com.renrinor.beveragewholesale.http.model.presenter.UpdateMemberPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.UploadImagePresenter;
import com.renrinor.beveragewholesale.http.model.view.UpdateMemberView;
import com.renrinor.beveragewholesale.http.model.view.UploadImageView;
import com.renrinor.beveragewholesale.luban.Luban;
import com.renrinor.beveragewholesale.luban.OnCompressListener;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 *
 */
public class PersonalActivity extends BaseActivity implements UpdateMemberView, UploadImageView {

    private final String TAG = "PersonalActivity";

    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.et_uname)
    EditText etUname;

    private User user;
    private UploadController uploadController;
    private UpdateMemberController memberController;
    /**
     * initPhotos builds this, so it stays null until the avatar row is first tapped.
     */
    private FunctionConfig functionConfig;

    /**
     * Holds the avatar path to save, relative to HttpUtil.BASE_IMAGE. It starts as the cached path
     * and is replaced only by a successful upload, so saving without a new photo resends the old
     * path. With no cached user it stays "".
     */
    private String avatar = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal, "个人中心", "保存", 1);
        ButterKnife.bind(this);
        // This is null when nothing is stored under "userKey"; initInfo then leaves the fields as
        // the layout set them.
        user = (User) App.getInstance().readObject("userKey");
        initInfo(false);
    }

    private void initInfo(boolean isLoading) {
        if (null != user) {
            if (!Tools.isNull(user.getNickname())) {
                etUname.setText(user.getNickname());
            } else {
                etUname.setText("");
            }
            // With isLoading true only the nickname is refreshed and avatar is left alone;
            // onCreate passes false, so both are filled.
            if (!isLoading) {
                avatar = user.getAvatar_path();
                if (!Tools.isNull(avatar)) {
                    // The stored path is relative, so it is prefixed with HttpUtil.BASE_IMAGE
                    // before Glide loads it.
                    Glide.with(getApplicationContext())
                            .load(HttpUtil.BASE_IMAGE + user.getAvatar_path())
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(rivAvatar);
                } else {
                    rivAvatar.setImageResource(R.mipmap.camera);
                }
            }
        }
    }

    @OnClick(R.id.rl_avatar)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_avatar:
                // initPhotos must run first, because it assigns functionConfig, which the next
                // line passes on, and it initializes GalleryFinal with that config.
                initPhotos();
                GalleryFinal.openGallerySingle(HttpUtil.REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                break;
        }
    }

    /**
     * 拍照
     */
    private void initPhotos() {
        ThemeConfig theme = ThemeConfig.ORANGES;
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
        functionConfigBuilder.setMutiSelectMaxSize(9);
        functionConfigBuilder.setEnableEdit(true);
        functionConfigBuilder.setEnableCamera(true);
        functionConfigBuilder.setEnablePreview(true);
        functionConfigBuilder.setRotateReplaceSource(true);
        functionConfigBuilder.setEnableRotate(true);
        functionConfigBuilder.setEnableCrop(true);
        functionConfigBuilder.setCropSquare(true);
        functionConfigBuilder.setCropReplaceSource(true);
        ImageLoader img = new GlideImageLoader();
        PauseOnScrollListener pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);
        //配置功能
        functionConfig = functionConfigBuilder.build();
        //配置imageloader
        CoreConfig coreConfig = new CoreConfig.Builder(this, img, theme)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(pauseOnScrollListener)
                .setNoAnimcation(true)
                .build();
        GalleryFinal.init(coreConfig);
    }

    private List<PhotoInfo> photoInfos = new ArrayList<>();

    /**
     * 拍照之后回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null or empty result does nothing: no dialog is shown and avatar keeps its value.
            if (null != resultList && resultList.size() > 0) {
                photoInfos = resultList;
                File file = new File(photoInfos.get(0).getPhotoPath());
                // This dialog is closed either by onError below or through hideLoading.
                showProgressDialog("上传中...");
                compressWithLs(file);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            T.showToast(mContext, errorMsg);
        }
    };

    private void compressWithLs(final File file) {
        Luban.get(this)
                .load(file)
                .putGear(Luban.THIRD_GEAR)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Sizes are logged in whole kilobytes by integer division; for example,
                        // 1,536,000 bytes logs as 1500k.
                        Log.i(TAG, "图片压缩前大小---->" + file.length() / 1024 + "k");
                        // The picked photo is shown before compression, with the camera icon as
                        // placeholder, before the upload result is known.
                        Glide.with(getApplicationContext())
                                .load(file)
                                .asBitmap()
                                .centerCrop()
                                .placeholder(R.mipmap.camera)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(rivAvatar);
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i(TAG, "图片压缩后大小---->" + file.length() / 1024 + "k");
                        // A new presenter is made for each upload, and its result arrives in
                        // uploadImageSuccess.
                        uploadController = new UploadImagePresenter(PersonalActivity.this, mContext);
                        uploadController.appUploadImage(0,file, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "图片压缩出错啦------>" + e.getMessage());
                        // Nothing is uploaded: the progress dialog closes and the user is told.
                        hideShowProgress();
                        T.showToast(mContext, "图片压缩出错啦");
                    }
                }).launch();
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // The text is trimmed, so "  Ann " is sent as "Ann", and an empty field sends an empty
        // nickname.
        String nickname = etUname.getText().toString().trim();
        showProgressDialog("修改中...");
        memberController = new UpdateMemberPresenter(this, mContext);
        // avatar is sent as it stands, so a photo whose upload has not yet returned is not
        // included.
        memberController.appUpdateMember(nickname, avatar);
    }

    @Override
    public void updateMemberSuccess(UpdateMemberModel model) {
        if (model.getStatus() == HttpUtil.RESULT_OK) {
            User data = model.getData();
            // Only the returned nickname and avatar path are copied into the cached user. The user
            // is then saved under the same key, so the next read of "userKey" returns the edited
            // values.
            if (null != user) {
                data.setAuthToken(model.getAuthToken());
                user.setNickname(data.getNickname());
                user.setAvatar_path(data.getAvatar_path());
                App.getInstance().saveObject(user,"userKey");
            }
            // The screen closes on success even when there was no cached user to update.
            finish();
        } else {
            // On failure the screen stays open with the entered values and shows the message.
            T.showToast(mContext,model.getMsg());
        }
    }

    @Override
    public void uploadImageSuccess(UploadModel model) {
        if (model.getStatus() == HttpUtil.RESULT_OK) {
            List<String> data = model.getData();
            if (null != data && data.size() > 0) {
                // Only the first returned path is kept, and it reaches the profile only when
                // rightClick saves it.
                avatar = data.get(0);
            }
        } else {
            T.showToast(mContext, model.getMsg());
        }
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }
}
