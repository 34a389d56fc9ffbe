/*
 * Feedback screen with a text box and a four-column grid of picked photos. Tapping the title bar's
 * right action sends the trimmed text through the feedback controller, or shows a hint toast when
 * Tools.isNull says it is empty. Grid callbacks either configure and open the GalleryFinal
 * multi-picker or remove one photo. Picked photos are appended to photoInfos and handed to the
 * adapter, though only the text is passed to appFeedback. On an OK response the server message is
 * shown and the screen closes.
 */
package com.renrinor.beveragewholesale.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.PauseOnScrollListener;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.GridImageAdapter;
import com.renrinor.beveragewholesale.glide.GlideImageLoader;
import com.renrinor.beveragewholesale.glide.GlidePauseOnScrollListener;
import com.renrinor.beveragewholesale.http.model.controller.FeedbackController;
import com.renrinor.beveragewholesale.http.model.entity.FeedBackModel;
import com.renrinor.beveragewholesale.http.model.presenter.FeedbackPresenter;
import com.renrinor.beveragewholesale.http.model.view.FeedbackView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements FeedbackView {
    private FeedbackController feedbackController;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.right_title)
    TextView rightTitle;
    private GridImageAdapter adapter;
    private List<PhotoInfo> photoInfos = new ArrayList<>();
    private FunctionConfig functionConfig;
    private List<PhotoInfo> copyPhotoInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback, "意见反馈", "提交", 1);
        ButterKnife.bind(this);
        adapter = new GridImageAdapter(mContext, onAddPicClickListener);
        recycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        recycler.setAdapter(adapter);
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // A fresh controller is built on every tap of the right action.
        feedbackController = new FeedbackPresenter(this, mContext);
        // Trimming makes input of only spaces become an empty string before the check.
        String content = etContent.getText().toString().trim();
        if (!Tools.isNull(content)) {
            showProgressDialog("提交中...");
            feedbackController.appFeedback(content);
        } else {
            T.showAnimToast(mContext, "请输入您的宝贵意见~");
        }
    }

    //选择照片
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {//    0:添加照片   1：删除照片
            switch (type) {
                case 0:
                    initPhotos();
                    // functionConfig is built by initPhotos just above, so that call must come
                    // first to hold the current size limit.
                    GalleryFinal.openGalleryMuti(HttpUtil.REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                    break;
                case 1:
                    // With an empty list the removal is skipped, but the adapter is still
                    // notified.
                    if (photoInfos.size() > 0) {
                        photoInfos.remove(position);
                    }
                    adapter.notifyItemRemoved(position);
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    };

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null result is ignored and the grid stays as it was.
            if (resultList != null) {
                photoInfos.addAll(resultList);
                adapter.setPhotoInfos(photoInfos);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            T.showToast(mContext, errorMsg);
        }
    };


    private void initPhotos() {
        ThemeConfig themeConfig = ThemeConfig.ORANGES;
        FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();

        copyPhotoInfos.clear();
        // Only photos whose path starts with "http" are copied and passed as preselected; photos
        // picked from the device are not.
        for (PhotoInfo photoInfo : photoInfos) {
            if (photoInfo.getPhotoPath().startsWith("http")) {
                copyPhotoInfos.add(photoInfo);
            }
        }

        // Allows picking up to the remaining slots of 5, e.g. 2 photos held gives 3 more; 5 held
        // gives 0, which is reset to 5, and none held gives 5.
        int maxSize = 5 - photoInfos.size();
        if (maxSize == 0) {
            maxSize = 5;
        }
        functionConfigBuilder.setMutiSelectMaxSize(maxSize);
        functionConfigBuilder.setEnableEdit(true);
        functionConfigBuilder.setEnableCamera(true);
        functionConfigBuilder.setEnablePreview(true);
        functionConfigBuilder.setRotateReplaceSource(true);
        functionConfigBuilder.setEnableRotate(true);
        functionConfigBuilder.setEnableCrop(false);
        functionConfigBuilder.setCropSquare(false);
        functionConfigBuilder.setCropReplaceSource(true);
        functionConfigBuilder.setSelected(copyPhotoInfos);
        ImageLoader imageLoader = new GlideImageLoader();
        PauseOnScrollListener pauseOnScrollListener = new GlidePauseOnScrollListener(false, true);
        functionConfig = functionConfigBuilder.build();
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageLoader, themeConfig)
                .setFunctionConfig(functionConfig)
                .setPauseOnScrollListener(pauseOnScrollListener)
                .setNoAnimcation(true)
                .build();
        // GalleryFinal is initialised again with a new config before every opening, so each picker
        // session uses the current limit and preselection.
        GalleryFinal.init(coreConfig);
    }


    @Override
    public void feedbackSuccess(FeedBackModel model) {
        // A null model is ignored; both statuses toast the server message, but only an OK status
        // closes the screen.
        if (null != model) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                T.showToast(mContext, model.getMsg());
                finish();
            } else {
                T.showToast(mContext, model.getMsg());
            }
        }
    }

    @Override
    public void hideLoading() {
        // Closes the progress dialog that rightClick shows before submitting.
        hideShowProgress();
    }
}
