/*
 * Shows a shopping cart grouped by shop, with a list of recommended products below it, and drives
 * both through a presenter that calls back the view methods here. requestData builds the shared
 * page/size map and asks for the cart and recommendations together. The presenter then answers
 * through shopCart, shopCartRefresh, shopCartEmpty, productGuess and the other callbacks. Check
 * state lives on the cart beans: each shop has a flag and each item has its own flag, kept in step
 * by checkGoodsAll, triggerShopCheckAll and triggerShopCartCheckAll, after which totalPrice sums
 * the checked items. Refresh, retry and load-more all use mMap, which is created in requestData,
 * so requestData must run before any of them.
 */
package com.yc.apebusiness.ui.hierarchy.product.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ShoppingCart;
import com.yc.apebusiness.data.body.ProductId;
import com.yc.apebusiness.data.body.ProductIdListBody;
import com.yc.apebusiness.event.RefreshShopCartEvent;
import com.yc.apebusiness.ui.activity.OrderPostActivity;
import com.yc.apebusiness.ui.activity.PreviewArticleActivity;
import com.yc.apebusiness.ui.activity.PreviewAudioActivity;
import com.yc.apebusiness.ui.activity.PreviewVideoActivity;
import com.yc.apebusiness.ui.adapter.ProductAdapter;
import com.yc.apebusiness.ui.adapter.ShopCartAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.RefreshLayout;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.load_more_view.EmptyLoadMoreView;
import com.yc.apebusiness.ui.decoration.MiddleItemDecoration;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorHomeActivity;
import com.yc.apebusiness.ui.hierarchy.base.fragment.MvpFragment;
import com.yc.apebusiness.ui.hierarchy.product.activity.ProductDetailActivity;
import com.yc.apebusiness.ui.hierarchy.product.contract.MainShopCartContract;
import com.yc.apebusiness.ui.hierarchy.product.presenter.MainShopCartPresenter;
import com.yc.apebusiness.utils.Arith;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.TimeUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车
 */

public class MainShopCartFragment extends MvpFragment<MainShopCartPresenter> implements MainShopCartContract.View {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.manager_tv)
    TextView mManagerTv;
    @BindView(R.id.shop_recyclerview)
    RecyclerView mShopRecyclerview;
    @BindView(R.id.guess_recyclerview)
    RecyclerView mGuessRecyclerview;
    @BindView(R.id.check_all_iv)
    ImageView mCheckAllIv;
    @BindView(R.id.total_price_tv)
    TextView mTotalPriceTv;
    @BindView(R.id.operation_tv)
    TextView mOperationTv;
    @BindView(R.id.total_price_tag)
    TextView mTotalPriceTag;
    @BindView(R.id.delete_btn)
    Button mDeleteBtn;
    @BindView(R.id.shop_bottom_layout)
    ConstraintLayout mShopBottomLayout;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    
    private ShopCartAdapter mShopCartAdapter;
    private ProductAdapter mProductAdapter;
    /**
     * Query parameters shared by the first load, load-more, refresh and retry; its "page" entry is
     * overwritten in place rather than rebuilt.
     */
    private Map<String, Object> mMap;
    /**
     * checkAll mirrors the select-all icon, and deleteMode records whether the bottom bar shows
     * the delete button instead of total and checkout.
     */
    private boolean checkAll = false, deleteMode = false;
    /**
     * Sum of checked item prices from the last totalPrice call, reset to 0 on refresh and after a
     * successful delete, and passed on to checkout.
     */
    private double mTotalPrice = 0;
    /**
     * Cart page last requested: 1 after requestData or a refresh, raised before each load-more and
     * lowered again if that load fails.
     */
    private int mShopPage;

    /**
     * Stores the index under the key "index" in the arguments bundle before returning the new
     * fragment.
     */
    public static MainShopCartFragment newInstance(int index) {
        MainShopCartFragment mainShopCartFragment = new MainShopCartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        mainShopCartFragment.setArguments(bundle);
        return mainShopCartFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_shop_cart;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        //购物车
        mShopRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mShopRecyclerview.addItemDecoration(new MiddleItemDecoration(mContext,10));
        // Nested scrolling is turned off so this list does not take nested-scroll events itself
        // and scrolls along with its parent.
        mShopRecyclerview.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator)mShopRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        mShopCartAdapter = new ShopCartAdapter(R.layout.adapter_shop_cart);
        // Inflated with no parent, this layout is shown by the adapter while the cart list holds
        // no data.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_shop_cart, null);
        mShopCartAdapter.setEmptyView(emptyView);
        mShopCartAdapter.setLoadMoreView(new EmptyLoadMoreView());
        mShopRecyclerview.setAdapter(mShopCartAdapter);
        //推荐商品
        mGuessRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mGuessRecyclerview.addItemDecoration(new MiddleItemDecoration(mContext));
        mGuessRecyclerview.setNestedScrollingEnabled(false);
        mGuessRecyclerview.setFocusable(false);
        ((SimpleItemAnimator)mGuessRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        // Starts with no data; productGuess and productGuessEmpty fill or clear it later.
        mProductAdapter = new ProductAdapter(R.layout.adapter_product, null);
        View recommendEmptyView = getLayoutInflater().inflate(R.layout.layout_empty_recommend, null);
        mProductAdapter.setEmptyView(recommendEmptyView);
        mGuessRecyclerview.setAdapter(mProductAdapter);
    }

    @Override
    public void setListener() {
        EventBus.getDefault().register(this);
        //全选
        mCheckAllIv.setOnClickListener(v -> {
            // Flips the global flag, then sets every shop's flag to match and lets checkGoodsAll
            // push it down to that shop's items.
            checkAll = !checkAll;
            mCheckAllIv.setImageResource(checkAll ? R.drawable.ic_checked : R.drawable.ic_uncheck);
            for (ShoppingCart.DataBean.ProductsBean productsBean : mShopCartAdapter.getData()) {
                productsBean.setChecked(checkAll);
                //选中全部商品
                checkGoodsAll(productsBean);
            }
            // A full rebind is used because every shop row and item row may have changed.
            mShopCartAdapter.notifyDataSetChanged();
            //价格
            totalPrice();
        });
        //选中单个商品
        mShopCartAdapter.setItemChildCheckClickListener((parentPosition, position) -> {
            // parentPosition indexes the shop in the adapter data, and position indexes the item
            // inside that shop's item list.
            ShoppingCart.DataBean.ProductsBean productsBean = mShopCartAdapter.getData().get(parentPosition);
            ShoppingCart.DataBean.ProductsBean.ShoppingCartProductsBean shoppingCartProductsBean = productsBean.getShoppingCartProducts().get(position);
            shoppingCartProductsBean.setChecked(!shoppingCartProductsBean.isChecked());
            // After one item flips, the shop flag is recomputed from its items, which in turn
            // recomputes the select-all icon.
            triggerShopCheckAll(productsBean);
            mShopCartAdapter.notifyDataSetChanged();
            totalPrice();
        });
        // Handles taps inside a shop header: the check icon toggles the shop and every item in it,
        // and the shop name opens the author's page.
        mShopCartAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ShoppingCart.DataBean.ProductsBean productsBean = mShopCartAdapter.getData().get(position);
            int id = view.getId();
            switch (id){
                case R.id.check_all_iv:
                    productsBean.setChecked(!productsBean.isChecked());
                    checkGoodsAll(productsBean);
                    triggerShopCartCheckAll();
                    adapter.notifyDataSetChanged();
                    totalPrice();
                    break;
                case R.id.shop_name_tv:
                    //跳转作者
                    AuthorHomeActivity.toActivity(mContext, productsBean.getAuthor_id());
                    break;
            }
        });
        //上拉加载更多
        mShopCartAdapter.setOnLoadMoreListener(() -> {
            // The page is raised before the request; shopCartLoadMoreFail lowers it again, so a
            // failed page is asked for once more on the next scroll.
            mMap.put("page", ++mShopPage);
            mPresenter.getShopCartMore(mMap);
        }, mShopRecyclerview);
        //推荐商品
        mProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            Products.DataBean.ProductsBean productsBean = mProductAdapter.getData().get(position);
            ProductDetailActivity.toActivity(mContext,productsBean.getProduct_id());
        });
        mProductAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Repeated taps that TimeUtil judges too fast are dropped before any preview opens.
            if (TimeUtil.isFastClick()){
                return;
            }
            Products.DataBean.ProductsBean productsBean = mProductAdapter.getData().get(position);
            // Codes 4, 5 and 6 each open their own preview; any other code does nothing.
            switch (productsBean.getFile_type_code()){
                case 4:
                    // With a sample resource, its file URL is opened directly; without one, the
                    // whole bean goes to the preview activity.
                    if(productsBean.getSample_resource() != null){
                        final String fileUrl = productsBean.getSample_resource().getSample_file_url();
                        CommonUtil.openArticle(mContext,fileUrl);
                    }else{
                        PreviewArticleActivity.toActivity(mContext,productsBean);
                    }
                    break;
                case 5:
                    PreviewAudioActivity.toActivity(mContext,productsBean);
                    break;
                case 6:
                    PreviewVideoActivity.toActivity(mContext,productsBean);
                    break;
            }

        });
        //管理 完成
        mManagerTv.setOnClickListener(v -> {
            // Each tap flips the mode: in delete mode the total, its tag and checkout are hidden
            // and the delete button is shown, and leaving the mode reverses this.
            deleteMode = !deleteMode;
            mManagerTv.setText(deleteMode ? "完成" : "删除");
            mTotalPriceTag.setVisibility(deleteMode ? View.GONE : View.VISIBLE);
            mTotalPriceTv.setVisibility(deleteMode ? View.GONE : View.VISIBLE);
            mOperationTv.setVisibility(deleteMode ? View.GONE : View.VISIBLE);
            mDeleteBtn.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        });
        //删除
        mDeleteBtn.setOnClickListener(v -> {
            // Collects the id of every checked item across all shops; if none is checked, the user
            // gets a toast and no dialog opens.
            boolean nothingCheck = true;
            List<ProductId> productIdList = new ArrayList<>();
            for (ShoppingCart.DataBean.ProductsBean productsBean:mShopCartAdapter.getData()){
                for (ShoppingCart.DataBean.ProductsBean.ShoppingCartProductsBean shoppingCartProductsBean: productsBean.getShoppingCartProducts()){
                    if (shoppingCartProductsBean.isChecked()) {
                        nothingCheck = false;
                        productIdList.add(new ProductId(shoppingCartProductsBean.getId()));
                    }
                }
            }
            if (nothingCheck){
                ToastUtil.showToast(mContext, "您还没有选择商品哦");
                return;
            }
            // The body is built before the dialog opens, so onSure sends the ids that were checked
            // at the moment of the tap.
            ProductIdListBody productIdListBody = new ProductIdListBody(productIdList);
            new TipDialog(mContext).setMsg("确定要删除选择的商品吗？").setDialogListener(new TipDialog.DialogListener() {
                @Override
                public void onSure() {
                    // The server's answer comes back through shopCartDeleteResult.
                    mPresenter.deleteShoppingCart(productIdListBody);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        });
        //结算
        mOperationTv.setOnClickListener(v -> {
            // Builds new shop beans that hold only the checked items, plus the shop logo, author
            // name and author id; shops with nothing checked are left out, and the adapter's beans
            // are not changed.
            ArrayList<ShoppingCart.DataBean.ProductsBean> productsBeanList = new ArrayList<>();
            for (ShoppingCart.DataBean.ProductsBean shop:mShopCartAdapter.getData()){
                List<ShoppingCart.DataBean.ProductsBean.ShoppingCartProductsBean> shoppingCartProductsBeanList = new ArrayList<>();
                for (ShoppingCart.DataBean.ProductsBean.ShoppingCartProductsBean shoppingCartProductsBean: shop.getShoppingCartProducts()){
                    if (shoppingCartProductsBean.isChecked()) {
                        shoppingCartProductsBeanList.add(shoppingCartProductsBean);
                    }
                }
                if (!shoppingCartProductsBeanList.isEmpty()){
                    ShoppingCart.DataBean.ProductsBean checkedShop = new ShoppingCart.DataBean.ProductsBean();
                    checkedShop.setShoppingCartProducts(shoppingCartProductsBeanList);
                    checkedShop.setShop_Logo_image_url(shop.getShop_Logo_image_url());
                    checkedShop.setAuthor_name(shop.getAuthor_name());
                    checkedShop.setAuthor_id(shop.getAuthor_id());
                    productsBeanList.add(checkedShop);
                }
            }
            if (productsBeanList.isEmpty()){
                ToastUtil.showToast(mContext, "您还没有选择商品哦");
                return;
            }
            // The total sent here is mTotalPrice as last computed by totalPrice, not recomputed at
            // this point.
            OrderPostActivity.toActivity(mContext,productsBeanList,mTotalPrice);
        });
        mRefreshLayout.setOnRefreshListener(this::refreshShoppingCart);
        // Retry repeats the combined first load, using mMap with whatever page it holds at that
        // moment.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getShopCartAndProductGuess(mMap));
    }

    /**
     * Any posted RefreshShopCartEvent reloads the cart; this touches views, so the event must be
     * posted on the main thread under EventBus's default posting-thread delivery.
     */
    @Subscribe
    public void refreshShopCart(RefreshShopCartEvent event){
        refreshShoppingCart();
    }

    @Override
    protected MainShopCartPresenter createPresenter() {
        return new MainShopCartPresenter();
    }

    @Override
    protected void requestData() {
        // The status view is handed to the base class before the presenter is attached, and the
        // first request asks for page 1 with 15 items per page.
        mMultipleStatusView = mStatusView;
        mPresenter.attachView(this);
        mMap = new HashMap<>();
        mShopPage = 1;
        mMap.put("page", mShopPage);
        mMap.put("size", 15);
        //购物车、推荐商品
        mPresenter.getShopCartAndProductGuess(mMap);
    }

    /**
     * Appends a page of results: if the server's page number is below mShopPage, loading is ended
     * instead, e.g. a request for page 3 answered with page 2 appends nothing. Null data leaves
     * both the list and the load-more state untouched.
     */
    @Override
    public void shopCart(ShoppingCart shoppingCart) {
        ShoppingCart.DataBean dataBean = shoppingCart.getData();
        if (dataBean != null){
            mManagerTv.setVisibility(View.VISIBLE);
            mShopBottomLayout.setVisibility(View.VISIBLE);
            // This check also re-shows the manage button and bottom bar, which shopCartEmpty may
            // have hidden.
            if(dataBean.getPage() < mShopPage){
                mShopCartAdapter.loadMoreEnd();
            } else {
                mShopCartAdapter.addData(dataBean.getProducts());
                mShopCartAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Replaces the whole cart list; null data keeps the old list on screen.
     */
    @Override
    public void shopCartRefresh(ShoppingCart shoppingCart) {
        if(shoppingCart.getData() != null){
            mShopCartAdapter.setNewData(shoppingCart.getData().getProducts());
        }
    }

    @Override
    public void shopCartLoadMoreFail() {
        // Rolls back the increment made by load-more, e.g. a failed page 2 sets mShopPage back to
        // 1, so the next attempt asks for page 2 again.
        mShopPage--;
        mMap.put("page", mShopPage);
        mShopCartAdapter.loadMoreFail();
    }

    @Override
    public void shopCartEmpty() {
        // Hides the manage button and bottom bar and clears the list, so the adapter shows its
        // empty view.
        mManagerTv.setVisibility(View.GONE);
        mShopBottomLayout.setVisibility(View.GONE);
        mShopCartAdapter.setNewData(null);
    }

    @Override
    public void refreshComplete(boolean succeed) {
        // Stops the refresh spinner whether or not the refresh succeeded.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void shopCartDeleteResult(Response response) {
        // Only code 203 counts as success; any other code leaves delete mode, the checks and the
        // total as they are, with no message.
        if(response.getCode() == 203){
            ToastUtil.showToast(mContext, "删除成功");
            deleteMode = false;
            mManagerTv.setText("删除");
            mTotalPriceTag.setVisibility(View.VISIBLE);
            mTotalPriceTv.setVisibility(View.VISIBLE);
            mOperationTv.setVisibility(View.VISIBLE);
            mDeleteBtn.setVisibility(View.GONE);
            mTotalPrice = 0;
            // Leaves delete mode and zeroes the shown total before refreshing the cart, which also
            // resets the page and select-all.
            mTotalPriceTv.setText(NumberFormat.getInstance().format(mTotalPrice));
            refreshShoppingCart();
        }
    }

    @Override
    public void productGuess(Products products) {
        Products.DataBean dataBean = products.getData();
        if (dataBean != null){
            // Shows at most 10 recommendations, e.g. 14 returned gives the first 10; null data
            // keeps the current list.
            if(dataBean.getProducts().size() > 10){
                mProductAdapter.replaceData(dataBean.getProducts().subList(0,10));
            }else{
                mProductAdapter.replaceData(dataBean.getProducts());
            }
        }
    }

    @Override
    public void productGuessEmpty() {
        mProductAdapter.setNewData(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here to balance the register call in setListener, so events stop reaching a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies the shop's flag down to every item in that shop; callers must set the shop flag
     * first.
     */
    private void checkGoodsAll(ShoppingCart.DataBean.ProductsBean productsBean){
        for (ShoppingCart.DataBean.ProductsBean.ShoppingCartProductsBean shoppingCartProductsBean:productsBean.getShoppingCartProducts()){
            shoppingCartProductsBean.setChecked((productsBean.isChecked()));
        }
    }

    /**
     * Select-all becomes true only if every shop flag is set, and an empty cart also yields true;
     * the icon is updated to match.
     */
    private void triggerShopCartCheckAll(){
        checkAll = true;
        for (ShoppingCart.DataBean.ProductsBean productsBean:mShopCartAdapter.getData()){
            if(!productsBean.isChecked()){
                checkAll = false;
                break;
            }
        }
        mCheckAllIv.setImageResource(checkAll ? R.drawable.ic_checked :R.drawable.ic_uncheck);
    }

    /**
     * A shop counts as checked only when every item in it is checked, and a shop with no items
     * becomes checked; the result then flows up to select-all.
     */
    private void triggerShopCheckAll(ShoppingCart.DataBean.ProductsBean productsBean){
        boolean shopCheckAll = true;
        for (ShoppingCart.DataBean.ProductsBean.ShoppingCartProductsBean shoppingCartProductsBean: productsBean.getShoppingCartProducts()){
            if (!shoppingCartProductsBean.isChecked()) {
                shopCheckAll = false;
                break;
            }
        }
        productsBean.setChecked(shopCheckAll);
        triggerShopCartCheckAll();
    }

    /**
     * Rebuilds the total from scratch over every checked item, adding each price with Arith.add,
     * then formats it with the default locale's NumberFormat.
     */
    private void totalPrice(){
        mTotalPrice = 0;
        for(ShoppingCart.DataBean.ProductsBean productsBean: mShopCartAdapter.getData()){
            for(ShoppingCart.DataBean.ProductsBean.ShoppingCartProductsBean shoppingCartProductsBean: productsBean.getShoppingCartProducts()){
                if(shoppingCartProductsBean.isChecked()){
                    mTotalPrice = Arith.add(mTotalPrice, shoppingCartProductsBean.getPrice());
                }
            }
        }
        mTotalPriceTv.setText(NumberFormat.getInstance().format(mTotalPrice));
    }

    /**
     * Resets the total, the select-all flag and icon, and the page to 1 before asking the
     * presenter to reload the cart and recommendations.
     */
    private void refreshShoppingCart(){
        mTotalPrice = 0;
        mTotalPriceTv.setText(NumberFormat.getInstance().format(mTotalPrice));
        checkAll = false;
        mCheckAllIv.setImageResource(R.drawable.ic_uncheck);
        mShopPage = 1;
        mMap.put("page", mShopPage);
        mPresenter.refreshShopCartAndGuess(mMap);
    }


}
