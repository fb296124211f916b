/*
 * Lets the user pick a region from a device location fix or by drilling down a three-tier list
 * loaded through the presenter, and returns the choice as an activity result. The list state is
 * kept in regionLevel and regionCode. Tapping an item writes its name into the matching tab, moves
 * to the next level and asks the presenter for that item's children. The presenter's reply arrives
 * in region and fills the list for the current level. Separately, the Baidu LocationClient reports
 * a district, and the presenter looks up that district's code into mDataBean.
 */
package com.yc.apebusiness.ui.hierarchy.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.bean.RegionCode;
import com.yc.apebusiness.ui.adapter.RegionAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.decoration.BottomItemDecoration;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.common.contract.RegionSelectContract;
import com.yc.apebusiness.ui.hierarchy.common.presenter.RegionSelectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位和选择地址
 */

public class RegionSelectActivity extends MvpActivity<RegionSelectPresenter> implements RegionSelectContract.View {
    /**
     * Request code passed to startActivityForResult. Callers compare it in onActivityResult.
     */
    public static final int REQUEST_CODE = 2001;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    /**
     * Each tier keeps its own cached list, so tapping a tab restores that list without a new
     * request.
     */
    private List<Region.DataBean> mProvinces;
    private List<Region.DataBean> mCities;
    private List<Region.DataBean> mDistricts;
    private RegionAdapter mRegionAdapter;
    @BindView(R.id.level_three_tv)
    TextView mLevelThreeTv;
    @BindView(R.id.level_two_tv)
    TextView mLevelTwoTv;
    @BindView(R.id.level_one_tv)
    TextView mLevelOneTv;
    /**
     * Tier that the next presenter reply fills and whose list is shown: 1 for the first tier, 2
     * for the second, 3 for the third.
     */
    private int regionLevel = 1;
    /**
     * Parent code of the last request. It starts at the same top-level code that requestData uses.
     */
    private String regionCode = "100000";
    private int colorUnSelected;
    private int colorSelected;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.location_tv)
    TextView mLocationTv;
    @BindView(R.id.location_layout)
    ConstraintLayout mLocationLayout;
    /**
     * True only after a fix that included a district name.
     */
    private boolean mLocationSuccess;
    public LocationClient mLocationClient;
    public LocationClientOption mLocationOption;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    /**
     * Result bean for the location row. Its name comes from the location fix and its code from the
     * presenter's lookup.
     */
    private Region.DataBean mDataBean;
    /**
     * Hyphen-joined names of the tiers picked so far. It is rebuilt on each item tap and returned
     * as the address.
     */
    private StringBuilder mStringBuilder;
    @BindView(R.id.reset_btn)
    TextView mResetBtn;

    public static void toActivity(Activity activity) {
        toActivity(activity, false);
    }

    /**
     * showReset adds a button that returns RESULT_OK with an empty Intent. For that result,
     * getDataBean, getLocation and getAddress all return null.
     */
    public static void toActivity(Activity activity, boolean showReset) {
        Intent intent = new Intent(activity, RegionSelectActivity.class);
        intent.putExtra("reset", showReset);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static Region.DataBean getDataBean(Intent data) {
        return data.getParcelableExtra("bean");
    }

    public static String getLocation(Intent data) {
        return data.getStringExtra("location");
    }

    public static String getAddress(Intent data) {
        return data.getStringExtra("address");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the base teardown. The client was created in initView.
        mLocationClient.stop();
        super.onDestroy();
    }

    @Override
    protected void requestData() {
        // Attaches the view before the first request so the reply can reach region.
        mPresenter.attachView(this);
        // Loads the top tier. regionLevel is still 1 here, so region fills mProvinces.
        mPresenter.getRegion("100000");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        colorUnSelected = getResources().getColor(R.color.colorGray);
        colorSelected = getResources().getColor(R.color.colorPrimary);

        mProvinces = new ArrayList<>();
        mCities = new ArrayList<>();
        mDistricts = new ArrayList<>();

        mRecyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerview.addItemDecoration(new BottomItemDecoration(mActivity));
        mRegionAdapter = new RegionAdapter(R.layout.adapter_region);
        mRecyclerview.setAdapter(mRegionAdapter);

        Point point = new Point();
        getWindowManager().getDefaultDisplay()
                .getRealSize(point);
        // Each tab is capped at a third of the screen width so all three fit in one row.
        mLevelOneTv.setMaxWidth(point.x / 3);
        mLevelTwoTv.setMaxWidth(point.x / 3);
        mLevelThreeTv.setMaxWidth(point.x / 3);

        mDataBean = new Region.DataBean();
        mStringBuilder = new StringBuilder();

        mLocationClient = new LocationClient(mActivity);
        mLocationOption = new LocationClientOption();
        mLocationOption.setOpenGps(true);
        mLocationOption.setCoorType("gcj02");//可选，默认gcj02，设置返回的定位结果坐标系
        mLocationOption.setIsNeedAddress(true);//可选，是否需要地址信息，默认为不需要，即参数为false
        //如果设置为true，需要在mLocationClient.setLocOption(locationOption)之前
        mLocationClient.setLocOption(mLocationOption);
        // Starts the first fix. The listener registered in setListener stops the client after each
        // result, and tapping the location row starts it again.
        mLocationClient.start();

        boolean showReset = getIntent().getBooleanExtra("reset", false);
        mResetBtn.setVisibility(showReset ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(view -> this.finish());
        mResetBtn.setOnClickListener(view -> {
            setResult(RESULT_OK, new Intent());
            this.finish();
        });

        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A fix counts only when it has a district. Example: province P, city C and
                // district D show "P-C-D", and D is stored and sent to the presenter for its code.
                if (!TextUtils.isEmpty(bdLocation.getDistrict())) {
                    mLocationSuccess = true;
                    String string = bdLocation.getProvince() + "-" + bdLocation.getCity() + "-" + bdLocation.getDistrict();
                    mLocationTv.setText(string);
                    mDataBean.setRegion_name(bdLocation.getDistrict());
                    mPresenter.getRegionCode(bdLocation.getDistrict());
                } else {
                    mLocationSuccess = false;
                    mLocationTv.setText("定位失败，点击重新定位");
                }
                // One fix per start: the client is stopped after both success and failure.
                mLocationClient.stop();
            }
        });

        mLocationLayout.setOnClickListener(view -> {
            // Returns only after the district code has also arrived. Otherwise the tap starts
            // another location attempt. Both location and address carry the shown text.
            if (mLocationSuccess && mDataBean.getRegion_code() != null) {
                Intent intent = new Intent();
                intent.putExtra("location", mLocationTv.getText().toString());
                intent.putExtra("bean", mDataBean);
                intent.putExtra("address", mLocationTv.getText().toString());
                this.setResult(RESULT_OK, intent);
                this.finish();
            } else {
                mLocationClient.start();
            }
        });

        // Tab taps only switch the shown list to a cached tier and hide the deeper tabs; no
        // request is made.
        mLevelOneTv.setOnClickListener(view -> {
            resetTextColor();
            regionLevel = 1;
            mLevelOneTv.setTextColor(colorSelected);
            mLevelTwoTv.setVisibility(View.INVISIBLE);
            mLevelThreeTv.setVisibility(View.INVISIBLE);
            mRegionAdapter.replaceData(mProvinces);
        });

        mLevelTwoTv.setOnClickListener(view -> {
            resetTextColor();
            regionLevel = 2;
            mLevelTwoTv.setTextColor(colorSelected);
            mLevelThreeTv.setVisibility(View.INVISIBLE);
            mRegionAdapter.replaceData(mCities);
        });

        mLevelThreeTv.setOnClickListener(view -> {
            resetTextColor();
            regionLevel = 3;
            mLevelThreeTv.setTextColor(colorSelected);
            mRegionAdapter.replaceData(mDistricts);
        });

        mRegionAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Region.DataBean item = mRegionAdapter.getData().get(i);
            // Becomes the parent code for the children request below and for the retry button.
            regionCode = item.getRegion_code();
            resetTextColor();
            // Example: picking P at level 1 sets tab one to P, moves to level 2 and makes the
            // address "P". Picking C then gives "P-C". At level 3 the level stays 3 and the
            // address becomes "P-C-D".
            switch (regionLevel) {
                case 1:
                    mLevelOneTv.setText(item.getRegion_name());
                    regionLevel = 2;
                    mStringBuilder.setLength(0);
                    mStringBuilder.append(item.getRegion_name());
                    break;
                case 2:
                    mLevelTwoTv.setText(item.getRegion_name());
                    regionLevel = 3;
                    mStringBuilder.setLength(0);
                    mStringBuilder.append(mLevelOneTv.getText()).append("-").append(item.getRegion_name());
                    break;
                case 3:
                    mLevelThreeTv.setText(item.getRegion_name());
                    mStringBuilder.setLength(0);
                    mStringBuilder.append(mLevelOneTv.getText()).append("-").append(mLevelTwoTv.getText())
                            .append("-").append(item.getRegion_name());
                    break;
            }

            // An item whose region_level is "2" ends the pick and returns that item with the built
            // address. Any other item triggers a request for its children, which region puts into
            // the tier regionLevel now points to.
            if (TextUtils.equals(item.getRegion_level(), "2")) {
                Intent intent = new Intent();
                intent.putExtra("location", mLocationTv.getText().toString());
                intent.putExtra("bean", item);
                intent.putExtra("address", mStringBuilder.toString());
                this.setResult(RESULT_OK, intent);
                this.finish();
            } else {
                mPresenter.getRegion(regionCode);
            }
        });

        // Retry repeats the request for the last picked region, or the top level before any pick.
        mStatusView.setOnRetryClickListener(view -> mPresenter.getRegion(regionCode));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_region_select;
    }

    @Override
    protected RegionSelectPresenter createPresenter() {
        // Supplies the presenter that requestData attaches this activity to.
        return new RegionSelectPresenter();
    }

    @Override
    public void region(Region region) {
        // A null data list leaves the screen unchanged. Otherwise the current tier's tab shows the
        // prompt text, is highlighted and made visible, and that tier's cache is replaced and
        // shown.
        if (region.getData() != null) {
            switch (regionLevel) {
                case 1:
                    mLevelOneTv.setText("请选择");
                    mLevelOneTv.setTextColor(colorSelected);
                    mLevelOneTv.setVisibility(View.VISIBLE);
                    mProvinces.clear();
                    mProvinces.addAll(region.getData());
                    mRegionAdapter.replaceData(mProvinces);
                    break;
                case 2:
                    mLevelTwoTv.setText("请选择");
                    mLevelTwoTv.setTextColor(colorSelected);
                    mLevelTwoTv.setVisibility(View.VISIBLE);
                    mCities.clear();
                    mCities.addAll(region.getData());
                    mRegionAdapter.replaceData(mCities);
                    break;
                case 3:
                    mLevelThreeTv.setText("请选择");
                    mLevelThreeTv.setTextColor(colorSelected);
                    mLevelThreeTv.setVisibility(View.VISIBLE);
                    mDistricts.clear();
                    mDistricts.addAll(region.getData());
                    mRegionAdapter.replaceData(mDistricts);
                    break;
            }
        }
    }

    @Override
    public void regionCode(RegionCode code) {
        // Only the first match is used. An empty or missing list leaves the code null, so tapping
        // the location row keeps restarting location instead of returning.
        if (code.getData() != null && !code.getData().isEmpty()) {
            mDataBean.setRegion_code(code.getData().get(0).getRegion_code());
        }
    }

    /**
     * Greys all three tabs. Callers then highlight the tab they select.
     */
    private void resetTextColor() {
        mLevelOneTv.setTextColor(colorUnSelected);
        mLevelTwoTv.setTextColor(colorUnSelected);
        mLevelThreeTv.setTextColor(colorUnSelected);
    }
}
