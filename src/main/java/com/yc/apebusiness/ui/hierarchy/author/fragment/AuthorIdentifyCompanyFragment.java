/*
 * Collects the company verification form: full name, short name, phone and one picked image.
 * Tapping the cover layout opens ImagePick with request code 1. onActivityResult keeps the first
 * returned path and draws it into the cover view through CommonUtil. onResume draws it again, so
 * the preview comes back after the fragment resumes. Nothing is sent from here; the inputs are
 * read through the getters.
 */
package com.yc.apebusiness.ui.hierarchy.author.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.ui.hierarchy.base.fragment.BaseFragment;
import com.yc.apebusiness.utils.CommonUtil;

import java.util.List;

public class AuthorIdentifyCompanyFragment extends BaseFragment {


    @BindView(R.id.uploading_layout)
    FrameLayout mUploadingLayout;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    @BindView(R.id.cover_iv)
    ImageView mCoverIv;
    @BindView(R.id.cover_layout)
    ConstraintLayout mCoverLayout;
    @BindView(R.id.company_name_et)
    EditText mCompanyNameEt;
    @BindView(R.id.company_short_name_et)
    EditText mCompanyShortNameEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;

    private String mImagePath;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_author_indentify_company;
    }

    @Override
    protected void initView(@Nullable View contextView, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {
        mCoverLayout.setOnClickListener(view -> ImagePick.imageSinglePick(this, 1));
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mImagePath))
            CommonUtil.glideImage(mCoverIv, mImagePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, and cancelled picks, are ignored, which keeps any
        // earlier image.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            List<String> imagePaths = ImagePick.getImagePath(data);
            // Only the first path is kept; a null or empty list leaves mImagePath unchanged.
            if (imagePaths != null && imagePaths.size() != 0) {
                mImagePath = imagePaths.get(0);
                CommonUtil.glideImage(mCoverIv, mImagePath);
            }
        }
    }

    /**
     * Each text getter reads the current field content and gives an empty string when nothing was
     * typed; the short name serves as the auth name.
     */
    public String getAuthName() {
        return mCompanyShortNameEt.getText().toString();
    }

    public String getCompanyFullName() {
        return mCompanyNameEt.getText().toString();
    }

    public String getPhone() {
        return mPhoneEt.getText().toString();
    }

    /**
     * Null until a pick succeeds.
     */
    public String getImagePath() {
        return mImagePath;
    }

}
