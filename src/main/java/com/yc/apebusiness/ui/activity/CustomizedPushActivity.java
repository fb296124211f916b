/*
 * Screen that lists the customization requests pushed to the author and lets the author change
 * which tag fields they are set for. doBusiness attaches two presenters. One loads the pushed list
 * into the recycler view through displayData(Customized); the other sends adept updates, whose
 * result arrives in updateResult. mTagSelectedArrayList is shared state: displayData(Adepts) fills
 * it from the server's adept tree, the field setting button hands it to TagsSelectActivity, and
 * onActivityResult replaces it with the returned selection before sending that selection as an
 * update. Tapping a row opens the details screen for that row's customization id.
 */
package com.yc.apebusiness.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.Adept;
import com.yc.apebusiness.data.bean.Adepts;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.data.body.AdeptsUpdateBody;
import com.yc.apebusiness.mvp.contract.AdeptsUpdateContract;
import com.yc.apebusiness.mvp.contract.AuthorCustomizedPushContract;
import com.yc.apebusiness.mvp.presenter.AdeptsUpdatePresenter;
import com.yc.apebusiness.mvp.presenter.AuthorCustomizedPushPresenter;
import com.yc.apebusiness.ui.adapter.CustomizedAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TagsUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomizedPushActivity extends BaseActivity implements AdeptsUpdateContract.View, AuthorCustomizedPushContract.View {

    @BindView(R.id.field_setting_tv)
    TextView mFieldSettingTv;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private CustomizedAdapter mCustomizedAdapter;
    private AdeptsUpdatePresenter mUpdatePresenter;
    private AuthorCustomizedPushPresenter mAuthorCustomizedPushPresenter;
    /**
     * Current tag selection, flattened to one entry per child tag; onActivityResult replaces the
     * whole list.
     */
    private ArrayList<TagSelected> mTagSelectedArrayList;
    /**
     * List object passed to the adapter; the click handler indexes it by position, so it matches
     * the rows only while the adapter keeps using this same list.
     */
    private List<Customized.DataBean.CustomizationsBean> mCustomizationsBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_demand_push;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The lists are created before the adapter, so the adapter receives a non-null backing
        // list.
        mTagSelectedArrayList = new ArrayList<>();
        mCustomizationsBeanList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(CommonUtil.getItemDecoration(mContext));
        mCustomizedAdapter = new CustomizedAdapter(R.layout.adapter_customized, mCustomizationsBeanList);
        mRecyclerView.setAdapter(mCustomizedAdapter);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(v -> CustomizedPushActivity.this.finish());
        // Passes the current selection to the tag picker; the list is still empty if no adept data
        // has arrived yet.
        mFieldSettingTv.setOnClickListener(v -> TagsSelectActivity.toActivity(CustomizedPushActivity.this, mTagSelectedArrayList, true));
        // Needs mCustomizedAdapter to exist already, and initView is what creates it.
        mCustomizedAdapter.setOnItemClickListener((adapter, view, position) ->
                CustomizedDetailsActivity.toActivity(mContext, mCustomizationsBeanList.get(position).getCustomization_id()));
    }

    @Override
    protected void doBusiness() {
        mAuthorCustomizedPushPresenter = new AuthorCustomizedPushPresenter();
        mAuthorCustomizedPushPresenter.attachView(this);
        mAuthorCustomizedPushPresenter.getCustomizedPush(Constants.AUTHOR_ID, true);

        // This presenter is attached here but sends no request until onActivityResult.
        mUpdatePresenter = new AdeptsUpdatePresenter();
        mUpdatePresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are detached here, so onDestroy relies on doBusiness having created
        // them.
        mAuthorCustomizedPushPresenter.detachView();
        mUpdatePresenter.detachView();
    }

    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void error(String errorMsg) {
        mStatusView.showError();
    }

    @Override
    public void displayData(Customized customized) {
        // Code 0 carries data and 1006 means no data; any other code leaves the status view as it
        // was, for example still showing loading.
        switch (customized.getCode()) {
            case 0:
                Customized.DataBean data = customized.getData();
                if (data != null) {
                    // Rows are appended to the adapter; a null data object skips this step but
                    // still switches the screen to its content view.
                    mCustomizedAdapter.addData(data.getCustomizations());
                }
                // showContent is skipped when the status view already reports STATUS_CONTENT.
                if (mStatusView.getViewStatus() != MultipleStatusView.STATUS_CONTENT) {
                    mStatusView.showContent();
                }
                break;
            // no data
            case 1006:
                mStatusView.showEmpty();
                break;
        }
    }

    @Override
    public void displayData(Adepts adepts) {
        // Each parent adept becomes one TagSelected per child tag, carrying the parent's type code
        // and name together with the child's tag code and name. For example, a parent with three
        // children adds three entries. Entries are appended to the existing list, and the setting
        // button becomes visible only once data is present.
        if (adepts.getCode() == 0) {
            Adepts.DataBean data = adepts.getData();
            if (null != data) {
                mFieldSettingTv.setVisibility(View.VISIBLE);
                for (Adepts.DataBean.AdeptsBean adeptsBean : data.getAdepts()) {
                    for (Adepts.DataBean.AdeptsBean.ChildTagsBean childTagsBean : adeptsBean.getChild_tags()) {
                        TagSelected tagSelected = new TagSelected();
                        tagSelected.setTag_type_code(adeptsBean.getTag_type_code());
                        tagSelected.setTag_type_name(adeptsBean.getTag_type_name());
                        tagSelected.setTag_code(childTagsBean.getTag_code());
                        tagSelected.setTag_name(childTagsBean.getTag_name());
                        mTagSelectedArrayList.add(tagSelected);
                    }
                }
            }
        }
    }

    @Override
    public void updateResult(Response response) {
        // Only code 202 is treated as success and shows a confirmation toast; other codes show
        // nothing.
        if (response.getCode() == 202) {
            ToastUtil.showToast(mContext, "设置成功");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2002 is handled, and the returned list
        // replaces the local selection.
        if (resultCode == RESULT_OK && requestCode == 2002) {
            mTagSelectedArrayList = data.getParcelableArrayListExtra("tags_list_key");
            List<Adept> adepts = new ArrayList<>();
            // Each selected tag becomes one Adept named by TagsUtil.tagFormat, so the update body
            // lists exactly the returned tags, in order.
            for (TagSelected tagSelected : mTagSelectedArrayList) {
                String tagName = TagsUtil.tagFormat(mContext, tagSelected);
                adepts.add(new Adept(tagName));
            }
            mUpdatePresenter.updateAdepts(Constants.AUTHOR_ID, new AdeptsUpdateBody(adepts));
        }
    }
}
