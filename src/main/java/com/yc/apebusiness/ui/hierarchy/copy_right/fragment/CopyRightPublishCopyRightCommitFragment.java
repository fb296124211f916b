package com.yc.apebusiness.ui.hierarchy.copy_right.fragment;

import android.os.Bundle;
import android.view.View;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.base.fragment.BaseFragment;

/**
 * 版权管理 版权发布流程 版权提交
 */
public class CopyRightPublishCopyRightCommitFragment extends BaseFragment {


    /**
     * Static step page with no data request and no listeners. All content comes from this layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_copy_right_publish_copy_right_commit;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void setListener() {
    }
}
