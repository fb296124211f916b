/*
 * Collects the personal verification form: name, phone and two ID card images, front and back.
 * Each cover layout starts ImagePick with its own request code, 1 for the front and 2 for the
 * back. onActivityResult uses that code to store the first returned path in mFrontPath or
 * mBehindPath and draw it into the matching view. onResume redraws whichever paths are set, so the
 * previews return after the fragment resumes. The inputs are read through the getters.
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

public class AuthorIdentifyPersonalFragment extends BaseFragment{

    @BindView(R.id.uploading_front_layout)
    FrameLayout mUploadingFrontLayout;
    @BindView(R.id.progress_front_tv)
    TextView mProgressFrontTv;
    @BindView(R.id.cover_front_iv)
    ImageView mCoverFrontIv;
    @BindView(R.id.cover_front_layout)
    ConstraintLayout mCoverFrontLayout;
    @BindView(R.id.uploading_behind_layout)
    FrameLayout mUploadingBehindLayout;
    @BindView(R.id.progress_behind_tv)
    TextView mProgressBehindTv;
    @BindView(R.id.cover_behind_iv)
    ImageView mCoverBehindIv;
    @BindView(R.id.cover_behind_layout)
    ConstraintLayout mCoverBehindLayout;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;

    /**
     * Both paths stay null until their own pick succeeds, and a new pick for one side replaces
     * only that side.
     */
    private String mFrontPath;
    private String mBehindPath;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_author_identify_personal;
    }

    @Override
    protected void initView(@Nullable View contextView, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setListener() {
        mCoverFrontLayout.setOnClickListener(view -> ImagePick.imageSinglePick(this, 1));
        mCoverBehindLayout.setOnClickListener(view -> ImagePick.imageSinglePick(this, 2));
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mFrontPath))
            CommonUtil.glideImage(mCoverFrontIv, mFrontPath);
        if (!TextUtils.isEmpty(mBehindPath))
            CommonUtil.glideImage(mCoverBehindIv, mBehindPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, and request codes other than 1 and 2 match no case in
        // the switch.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    List<String> fronts = ImagePick.getImagePath(data);
                    // A null or empty result leaves the earlier front image in place; the back
                    // case below does the same for its side.
                    if (fronts != null && fronts.size() != 0) {
                        mFrontPath = fronts.get(0);
                        CommonUtil.glideImage(mCoverFrontIv, mFrontPath);
                    }
                    break;
                case 2:
                    List<String> behinds = ImagePick.getImagePath(data);
                    if (behinds != null && behinds.size() != 0) {
                        mBehindPath = behinds.get(0);
                        CommonUtil.glideImage(mCoverBehindIv, mBehindPath);
                    }
                    break;
            }
        }
    }

    /**
     * Text getters return what is currently typed, or an empty string if nothing was typed.
     */
    public String getName() {
        return mNameEt.getText().toString();
    }

    public String getPhone() {
        return mPhoneEt.getText().toString();
    }

    /**
     * Returns null while that side has not been picked, so callers see null for any missing image.
     */
    public String getIdFrontPath() {
        return mFrontPath;
    }

    public String getIdBehindPath() {
        return mBehindPath;
    }

}
