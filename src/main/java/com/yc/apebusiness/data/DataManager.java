/*
 * Wraps the network API service as one method per remote operation, each returning the service's
 * RxJava Observable unchanged so callers decide when to subscribe and on which threads. The
 * constructor captures the service and the current user and author ids once. Methods that act on
 * "my" data read those stored ids, while others take the target id from the caller. Ids are passed
 * in three ways: as path arguments, as small body objects (UserId, AuthorId, ShopId, ProductId,
 * EmptyBody), or inside caller-built bodies. No method here adds scheduling, caching, retries or
 * error mapping.
 */
package com.yc.apebusiness.data;

import com.yc.apebusiness.data.bean.AdBanner;
import com.yc.apebusiness.data.bean.Agreement;
import com.yc.apebusiness.data.bean.AuthorContract;
import com.yc.apebusiness.data.bean.AuthorCustomized;
import com.yc.apebusiness.data.bean.AuthorCustomizedReviews;
import com.yc.apebusiness.data.bean.AuthorIdentifyInfo;
import com.yc.apebusiness.data.bean.AuthorProductReviews;
import com.yc.apebusiness.data.bean.AuthorProducts;
import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.data.bean.ContributionDetail;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.CustomizedHistory;
import com.yc.apebusiness.data.bean.EmptyBody;
import com.yc.apebusiness.data.bean.HotKeyword;
import com.yc.apebusiness.data.bean.OrderPostResponse;
import com.yc.apebusiness.data.bean.Person;
import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.data.bean.ProductDetail;
import com.yc.apebusiness.data.bean.ProductEditInfo;
import com.yc.apebusiness.data.bean.ProductHistory;
import com.yc.apebusiness.data.bean.ProductOrderAuthor;
import com.yc.apebusiness.data.bean.ProductOrderUser;
import com.yc.apebusiness.data.bean.ProductReviews;
import com.yc.apebusiness.data.bean.ProductState;
import com.yc.apebusiness.data.bean.Products;
import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.bean.RegionCode;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.ShopInfo;
import com.yc.apebusiness.data.bean.ShoppingCart;
import com.yc.apebusiness.data.bean.TagChild;
import com.yc.apebusiness.data.bean.TagType;
import com.yc.apebusiness.data.bean.Tags;
import com.yc.apebusiness.data.bean.UserCustomized;
import com.yc.apebusiness.data.bean.UserInfo;
import com.yc.apebusiness.data.bean.UserInfoByCustomizedId;
import com.yc.apebusiness.data.bean.UserLoginResponse;
import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.bean.WalletDetail;
import com.yc.apebusiness.data.body.AccreditBody;
import com.yc.apebusiness.data.body.AuthApplyBody;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.data.body.AuthorIdentifyBody;
import com.yc.apebusiness.data.body.AuthorShopInfoUpdateBody;
import com.yc.apebusiness.data.body.CollectionBody;
import com.yc.apebusiness.data.body.CollectionSortBody;
import com.yc.apebusiness.data.body.FaceVerifyBody;
import com.yc.apebusiness.data.body.HotKeywordBody;
import com.yc.apebusiness.data.body.OrderPriceUpdateBody;
import com.yc.apebusiness.data.body.PasswordResetBody;
import com.yc.apebusiness.data.body.PbrIdsBody;
import com.yc.apebusiness.data.body.PersonBody;
import com.yc.apebusiness.data.body.PersonResetBody;
import com.yc.apebusiness.data.body.ProductBody;
import com.yc.apebusiness.data.body.ProductDeleteBody;
import com.yc.apebusiness.data.body.ProductId;
import com.yc.apebusiness.data.body.ProductIdListBody;
import com.yc.apebusiness.data.body.RbrIdsBody;
import com.yc.apebusiness.data.body.ShopId;
import com.yc.apebusiness.data.body.TenderExpiryDateBody;
import com.yc.apebusiness.data.body.ThirdPartyBody;
import com.yc.apebusiness.data.body.UserId;
import com.yc.apebusiness.data.body.UserInfoBody;
import com.yc.apebusiness.data.body.UserLoginBody;
import com.yc.apebusiness.data.body.UserLoginPhoneBody;
import com.yc.apebusiness.data.body.UserPhoneBody;
import com.yc.apebusiness.data.body.UserRegisterBody;
import com.yc.apebusiness.data.body.WithDrawBodyAli;
import com.yc.apebusiness.data.body.WithDrawBodyBank;
import com.yc.apebusiness.data.body.WithDrawBodyWx;
import com.yc.apebusiness.data.net.ApiClient;
import com.yc.apebusiness.data.net.ApiService;
import com.yc.apebusiness.ui.hierarchy.author.bean.CopyRightReviewBody;
import com.yc.apebusiness.ui.hierarchy.author.bean.ReviewsCopyRight;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRight;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightAuthorizeDetail;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightDetail;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightEvaluateBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightEvaluation;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrant;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrantBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrantDeleteBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightGrantUpdateBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightMine;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightProductType;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightPublishBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.CopyRightRecordAddBody;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.ProductNoAssociated;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 处理数据的类
 */
public class DataManager {
    /**
     * Taken from ApiClient.getInstance() in the constructor and not reassigned anywhere in this
     * class; every public method delegates to it.
     */
    private ApiService mApiService;
    /**
     * Copied from Constants.UID when the object is built. Because it is a primitive copy, a later
     * change to Constants.UID is not seen by an instance built earlier. A fresh DataManager is
     * needed to act for a different user.
     */
    private int mUserId;
    /**
     * Copied from Constants.AUTHOR_ID the same way. It keys the author-side lists and deletes, and
     * it doubles as the shop id in deleteOrderAuthor.
     */
    private int mAuthorId;

    /**
     * Does no network work; it only captures the service and the two ids, so building an instance
     * is cheap.
     */
    public DataManager() {
        this.mApiService = ApiClient.getInstance().getApiService();
        mUserId = Constants.UID;
        mAuthorId = Constants.AUTHOR_ID;
    }

    // 主页广告横幅
    public Observable<AdBanner> getIndexAdBanner() {
        // Returns the service Observable as is, with no subscribeOn, observeOn or onError handling
        // added. Subscribers must choose threads and handle failures themselves.
        return mApiService.getAdBanner();
    }

    // 主页产品
    public Observable<Products> getIndexProduct(int size) {
        // size is forwarded without a bounds check, so zero or negative values reach the service
        // unchanged; the same holds for the other home-page methods.
        return mApiService.getProductsHomePage(size);
    }

    // 主页数字分身
    public Observable<Customized> getIndexCustomized(int size) {
        return mApiService.getCustomizedHomePage(size);
    }

    // 主页售卖达人
    public Observable<Authors> getIndexAuthor(int size) {
        return mApiService.getAuthorHomePage(size);
    }

    // 标签
    public Observable<Tags> getTag() {
        return mApiService.getTags();
    }

    // 标签类型
    public Observable<TagType> getTagType() {
        return mApiService.getTagType();
    }

    // 子标签
    public Observable<TagChild> getTagChild(int parentId) {
        // parentId comes from the caller, typically an id taken from an earlier getTagType result.
        return mApiService.getTagChild(parentId);
    }

    // 地区
    public Observable<Region> getRegion(String code) {
        // The code string is forwarded unchecked; a null or empty code is not rejected here.
        return mApiService.getRegion(code);
    }

    // 地区
    public Observable<RegionCode> getRegionCode(String regionName) {
        return mApiService.getRegionCode(regionName);
    }

    // 地址（新增）
    public Observable<Response> addPerson(PersonBody body) {
        // Only the body is sent and mUserId is not added, so any owner information must already be
        // inside the PersonBody.
        return mApiService.addPerson(body);
    }

    // 地址（修改）
    public Observable<Response> resetPerson(PersonResetBody body) {
        return mApiService.resetPerson(body);
    }

    // 地址
    public Observable<Person> getPerson() {
        // The address list is fetched for the stored mUserId, unlike the add and reset calls
        // above, which rely only on their bodies.
        return mApiService.getPerson(mUserId);
    }

    // 人脸识别
    public Observable<Response> faceVerify(FaceVerifyBody body) {
        return mApiService.faceVerify(body);
    }

    // 申请认证
    public Observable<Response> applyAuth(AuthApplyBody body) {
        return mApiService.applyAuth(body);
    }

    // 授权书
    public Observable<AuthorContract> getAuthorContract(int authorId, Map<String, Object> param) {
        // Both the author id and the query map are forwarded unchanged; the map's keys must match
        // what the service method expects, since nothing here validates them.
        return mApiService.getAuthorContract(authorId, param);
    }

    // 签约授权
    public Observable<Response> accreditContract(AccreditBody param) {
        return mApiService.accreditContract(param);
    }

    // 产品发布
    public Observable<Response> publishProduct(ProductBody body) {
        // Delegates to the service's addProduct; the method name here differs from the service
        // name.
        return mApiService.addProduct(body);
    }

    // 添加收藏集
    public Observable<Response> addCollection(CollectionBody body) {
        return mApiService.addCollection(body);
    }

    // 修改收藏集
    public Observable<Response> updateCollection(int id, CollectionBody body) {
        return mApiService.updateCollection(id, body);
    }

    // 获取产品要编辑的信息
    public Observable<ProductEditInfo> getProductInfo(int authorId, int productId) {
        return mApiService.getProductEditInfo(authorId, productId);
    }

    // 编辑产品
    public Observable<Response> updateProduct(int productId, ProductBody body) {
        // Same body type as publishProduct, with the target product given by productId instead of
        // being created.
        return mApiService.updateProduct(productId, body);
    }

    // 达人提现微信
    public Observable<Response> wxWithDraw(WithDrawBodyWx body) {
        // The three withdrawal methods differ only in body type and endpoint; none adds mAuthorId,
        // so the payee must be inside the body.
        return mApiService.wxWithDraw(body);
    }

    // 达人提现支付宝
    public Observable<Response> aliWithDraw(WithDrawBodyAli body) {
        return mApiService.aliWithDraw(body);
    }

    // 达人提现银行卡
    public Observable<Response> bankWithDraw(WithDrawBodyBank body) {
        return mApiService.bankWithDraw(body);
    }

    // 购物车
    public Observable<ShoppingCart> getShopCart(Map<String, Object> param) {
        // The stored mUserId is combined with the caller's paging or filter map.
        return mApiService.getShoppingCart(mUserId, param);
    }

    // 猜你喜欢
    public Observable<Products> getProductGuess() {
        // The second argument is fixed at 10 rather than taken from the caller, unlike the
        // size-taking home-page methods.
        return mApiService.getProductGuess(mUserId, 10);
    }

    // 删除购物车
    public Observable<Response> deleteShopCart(ProductIdListBody body) {
        // Removes, for mUserId, whichever product ids the caller put in the body; an empty list is
        // forwarded as is.
        return mApiService.deleteShoppingCart(mUserId, body);
    }

    // 售卖达人
    public Observable<Authors> getAuthor(Map<String, Object> param) {
        return mApiService.getAuthors(param);
    }

    // 售卖达人店铺信息
    public Observable<ShopInfo> getAuthorShopInfo(int authorId) {
        return mApiService.getAuthorShopInfo(authorId);
    }

    // 更新售卖达人店铺信息
    public Observable<Response> updateAuthorShopInfo(int authorId, AuthorShopInfoUpdateBody body) {
        return mApiService.updateAuthorShopInfo(authorId, body);
    }

    // 验证账号与密码登录
    public Observable<UserLoginResponse> login(UserLoginBody body) {
        // The login response is only passed back. This class never copies an id out of it into
        // mUserId or mAuthorId, so an existing instance keeps its old ids after login.
        return mApiService.userLogin(body);
    }

    // 验证手机与验证码登录
    public Observable<UserLoginResponse> loginPhone(UserLoginPhoneBody body) {
        return mApiService.userLoginPhone(body);
    }

    // 注册
    public Observable<Response> userRegister(UserRegisterBody body) {
        return mApiService.userRegister(body);
    }

    // 用户的订单
    public Observable<ProductOrderUser> getUserOrder(Map<String, Object> param) {
        return mApiService.getUserOrder(mUserId, param);
    }

    // 用户取消订单
    public Observable<Response> cancelOrder(int orderId) {
        // Builds the UserId body from mUserId; only the order id comes from the caller.
        return mApiService.cancelOrder(orderId, new UserId(mUserId));
    }

    // 获取验证码
    public Observable<Response> getValidateCode(ValidateCodeGetBody body) {
        return mApiService.getValidateCode(body);
    }

    // 验证验证码
    public Observable<Response> confirmValidateCode(ValidateCodeConfirmBody body) {
        return mApiService.confirmValidateCode(body);
    }

    // 修改手机号
    public Observable<Response> updateUserPhone(UserPhoneBody body) {
        // Uses the stored mUserId, while bindThirdParty and unBindThirdParty below take the user
        // id as a parameter.
        return mApiService.updateUserPhone(mUserId, body);
    }

    // 重置密码
    public Observable<Response> passwordReset(PasswordResetBody body) {
        return mApiService.passwordReset(body);
    }

    // 绑定第三方账号
    public Observable<Response> bindThirdParty(int userId, ThirdPartyBody body) {
        // userId is explicit here, so the caller can pass an id other than mUserId.
        return mApiService.bindThirdParty(userId, body);
    }

    // 解绑第三方账号
    public Observable<Response> unBindThirdParty(int userId, ThirdPartyBody body) {
        return mApiService.unBindThirdParty(userId, body);
    }

    // 第三方登录
    public Observable<UserLoginResponse> loginThirdParty(ThirdPartyBody body) {
        return mApiService.loginThirdParty(body);
    }

    // 数字分身广场
    public Observable<Customized> getCustomized(Map<String, Object> param) {
        return mApiService.getCustomized(param);
    }

    // 我的需求
    public Observable<UserCustomized> getUserCustomized(Map<String, Object> param) {
        return mApiService.getUserCustomized(mUserId, param);
    }

    // 删除我的数字分身需求
    public Observable<Response> deleteCustomized(int customizedId) {
        // Sends only the customized id, with no user or author body, unlike deleteContribution,
        // which attaches AuthorId.
        return mApiService.deleteCustomized(customizedId);
    }

    // 更新我的数字分身需求到期时间
    public Observable<Response> updateCustomizedDate(int customizedId, TenderExpiryDateBody body) {
        // The new expiry date travels in the body; the id selects the requirement.
        return mApiService.updateCustomizedDate(customizedId, body);
    }

    // 我的数字分身确认支付
    public Observable<Response> customizedConfirmPay(int customizedId) {
        return mApiService.customizedConfirmPay(customizedId);
    }

    // 查看投稿详情
    public Observable<ContributionDetail> getContributionDetail(int authorId, int customizedId) {
        // Both the author id and the customized id come from the caller. Nothing in this method
        // reads mAuthorId.
        return mApiService.getContributionDetail(authorId, customizedId);
    }

    // 根据数字分身id获取用户信息
    public Observable<UserInfoByCustomizedId> getUserInfoByCustomizedId(int customizedId) {
        return mApiService.getUserInfoByCustomizedId(customizedId);
    }

    // 投稿购买（生成订单）
    public Observable<OrderPostResponse> postOrderCustomized(int customizedId) {
        // Returns an OrderPostResponse rather than the generic Response used by most write calls.
        return mApiService.postOrderCustomized(customizedId);
    }

    // 作者接单
    public Observable<AuthorCustomized> getAuthorCustomized(Map<String, Object> param) {
        // The author-side order lists are keyed by the stored mAuthorId, so they always show the
        // current author's data.
        return mApiService.getAuthorCustomized(mAuthorId, param);
    }

    // 作者雇佣接单
    public Observable<AuthorCustomized> getAuthorCustomizedEmploy(Map<String, Object> param) {
        return mApiService.getAuthorCustomizedEmploy(mAuthorId, param);
    }

    // 作者删除接单投稿
    public Observable<Response> deleteContribution(int customizedId) {
        // Wraps mAuthorId in an AuthorId body; the same pattern is used by deleteCollection.
        return mApiService.deleteContribution(customizedId, new AuthorId(mAuthorId));
    }

    // 售卖达人订单
    public Observable<ProductOrderAuthor> getAuthorOrder(Map<String, Object> param) {
        return mApiService.getAuthorOrder(mAuthorId, param);
    }

    // 售卖达人我的产品
    public Observable<AuthorProducts> getAuthorProducts(Map<String, Object> param) {
        return mApiService.getAuthorProducts(mAuthorId, param);
    }

    // 售卖达人产品评价
    public Observable<AuthorProductReviews> getAuthorProductReviews(Map<String, Object> param) {
        // Own reviews use mAuthorId, while getShopProductReviews below takes any author id so
        // another author's shop can be shown.
        return mApiService.getAuthorProductReviews(mAuthorId, param);
    }

    // 售卖达人店铺评价
    public Observable<AuthorProductReviews> getShopProductReviews(int authorId, Map<String, Object> param) {
        return mApiService.getShopProductReviews(authorId, param);
    }

    // 售卖达人分身评价
    public Observable<AuthorCustomizedReviews> getAuthorCustomizedReviews(Map<String, Object> param) {
        return mApiService.getAuthorCustomizedReviews(mAuthorId, param);
    }

    // 售卖达人店铺分身评价
    public Observable<AuthorCustomizedReviews> getShopCustomizedReviews(int authorId, Map<String, Object> param) {
        return mApiService.getShopCustomizedReviews(authorId, param);
    }

    // 删除产品
    public Observable<Response> deleteProduct(int productId, ProductDeleteBody body) {
        // The delete body is built by the caller; no stored id is added here.
        return mApiService.deleteProduct(productId, body);
    }

    // 用户删除订单
    public Observable<Response> deleteOrderUser(int orderId) {
        // Shares the service's deleteOrder with deleteOrderAuthor; only the body type differs.
        // With mUserId 5 and mAuthorId 9, deleteOrderUser(3) sends UserId(5) for order 3.
        return mApiService.deleteOrder(orderId, new UserId(mUserId));
    }

    // 售卖达人删除订单
    public Observable<Response> deleteOrderAuthor(int orderId) {
        // With the same values, deleteOrderAuthor(3) sends ShopId(9); the author id fills the
        // shop-id body.
        return mApiService.deleteOrder(orderId, new ShopId(mAuthorId));
    }

    // 修改订单价格
    public Observable<Response> updateOrderPrice(int orderId, OrderPriceUpdateBody body) {
        return mApiService.updateOrderPrice(orderId, body);
    }

    // 购买历史（产品历史）
    public Observable<ProductHistory> getProductHistory(Map<String, Object> param) {
        return mApiService.getProductHistory(mUserId, param);
    }

    // 投稿历史（分身历史）
    public Observable<CustomizedHistory> getCustomizedHistory(Map<String, Object> param) {
        return mApiService.getCustomizedHistory(mUserId, param);
    }

    // 删除购买历史(产品)
    public Observable<Response> deleteProductHistory(PbrIdsBody body) {
        // The ids to delete arrive in the body, and the owner is the stored mUserId.
        return mApiService.deleteProductHistory(mUserId, body);
    }

    // 删除投稿历史(分身)
    public Observable<Response> deleteCustomizedHistory(RbrIdsBody body) {
        return mApiService.deleteCustomizedHistory(mUserId, body);
    }

    // 用户个人信息
    public Observable<UserInfo> getUserInfo(int userId) {
        // Takes the user id from the caller, so it can fetch a profile other than mUserId's.
        return mApiService.getUserInfo(userId);
    }

    // 达人认证信息
    public Observable<AuthorIdentifyInfo> getAuthorIdentifyInfo() {
        // Although it returns author identification data, it is looked up by mUserId, not
        // mAuthorId.
        return mApiService.getAuthorIdentifyInfo(mUserId);
    }

    // 达人认证
    public Observable<Response> authorIdentify(AuthorIdentifyBody body) {
        return mApiService.authorIdentify(body);
    }

    // 修改用户信息
    public Observable<Response> updateUserInfo(int userId, UserInfoBody body) {
        return mApiService.updateUserInfo(userId, body);
    }

    // 订阅的分身
    public Observable<Customized> getCustomizedStar(Map<String, Object> param) {
        return mApiService.getCustomizedStar(mUserId, param);
    }

    // 取消订阅分身
    public Observable<Response> unStarCustomized(int customizedId) {
        // Starring and unstarring build their UserId body from mUserId, so only the target id
        // comes from the caller.
        return mApiService.unStarCustomized(customizedId, new UserId(mUserId));
    }

    // 订阅的产品
    public Observable<Products> getProductsStar(Map<String, Object> param) {
        return mApiService.getProductsStar(mUserId, param);
    }

    // 订阅产品
    public Observable<Response> starProduct(int productId) {
        return mApiService.starProduct(productId, new UserId(mUserId));
    }

    // 取消订阅产品
    public Observable<Response> unStarProduct(int productId) {
        return mApiService.unStarProduct(productId, new UserId(mUserId));
    }

    // 加入购物车
    public Observable<Response> addShopCart(int productId) {
        // The product id is wrapped in a ProductId body, while the user goes in as the path
        // argument.
        return mApiService.addShoppingCart(mUserId, new ProductId(productId));
    }

    // 推荐产品
    public Observable<Products> getProductPush(Map<String, Object> param) {
        return mApiService.getProductRecommend(param);
    }

    // 产品评价
    public Observable<ProductReviews> getProductReview(int productId, Map<String, Object> param) {
        return mApiService.getProductReviews(productId, param);
    }

    // 产品详情
    public Observable<ProductDetail> getProductDetail(int productId) {
        // Calls the one-argument service overload; getProductDetailWithUser calls the two-argument
        // one with mUserId appended.
        return mApiService.getProductDetail(productId);
    }

    // 产品详情
    public Observable<ProductDetail> getProductDetailWithUser(int productId) {
        return mApiService.getProductDetail(productId, mUserId);
    }

    // 产品状态
    public Observable<ProductState> getProductState(int productId) {
        // The argument order is user first, then product, the reverse of getProductDetailWithUser.
        // Swapping them would send the ids in the wrong positions.
        return mApiService.getProductState(mUserId, productId);
    }

    // 产品是否在购物车内
    public Observable<Response> existsInShopCart(int productId) {
        // Membership comes back as a generic Response; reading the answer is left to the caller.
        return mApiService.existShoppingCart(mUserId, productId);
    }

    // 店铺产品
    public Observable<Products> getShopProduct(int id, Map<String, Object> param) {
        return mApiService.getShopProduct(id, param);
    }

    // 达人钱包明细
    public Observable<WalletDetail> getWalletDetail(int id, Map<String, Object> param) {
        // The wallet owner id is a parameter here, not mAuthorId.
        return mApiService.getWalletDetail(id, param);
    }

    // 店铺收藏集
    public Observable<ProductCollection> getShopProductCollection(int authorId, Map<String, Object> param) {
        return mApiService.getShopProductCollection(authorId, param);
    }

    // 删除收藏集
    public Observable<Response> deleteCollection(int collectionId) {
        // Builds AuthorId from mAuthorId, while deleteCollectionChild below expects the caller to
        // supply the AuthorId body.
        return mApiService.deleteCollection(collectionId, new AuthorId(mAuthorId));
    }

    // 搜索
    public Observable<Products> getProducts(Map<String, Object> param) {
        return mApiService.getProducts(param);
    }

    // 热门搜索
    public Observable<HotKeyword> getHotKeyword() {
        return mApiService.getHotKeyword();
    }

    // 添加热门搜索
    public Observable<Response> addHotKeyword(HotKeywordBody body) {
        return mApiService.addHotKeyword(body);
    }

    // 收藏集内的产品
    public Observable<Products> getCollectionChild(int collectionId, Map<String, Object> param) {
        return mApiService.getCollectionChild(collectionId, param);
    }

    // 删除收藏集内的产品
    public Observable<Response> deleteCollectionChild(int collectionId, int id, AuthorId body) {
        return mApiService.deleteCollectionChild(collectionId, id, body);
    }

    // 收藏集内的产品排序
    public Observable<Response> collectionSort(int collectionId, int productId, CollectionSortBody body) {
        // The new position travels in the body; the collection and product ids select the entry.
        return mApiService.collectionSort(collectionId, productId, body);
    }

    // 上传图片
    public Observable<Response> uploadImage(List<MultipartBody.Part> parts) {
        // The caller must build the multipart parts; the list is forwarded without checks, so an
        // empty list is sent as is.
        return mApiService.uploadImage(parts);
    }

    // 版权列表
    public Observable<CopyRight> getCopyRight(Map<String, Object> param) {
        return mApiService.getCopyRight(param);
    }

    // 产品类型（版权）
    public Observable<CopyRightProductType> getCopyRightProductType() {
        return mApiService.getCopyRightProductType();
    }

    // 新增发行处版权
    public Observable<Response> publishCopyRight(CopyRightPublishBody body) {
        return mApiService.publishCopyRight(body);
    }

    // 修改发行处版权
    public Observable<Response> updateCopyRight(CopyRightPublishBody body) {
        // Uses the same body type as publishCopyRight and takes no id parameter, so the record to
        // change must be identified inside the body.
        return mApiService.updateCopyRight(body);
    }

    // 发行处作品版权
    public Observable<CopyRight> getAuthorCopyRightSpecified(int authorId, Map<String, Object> param) {
        return mApiService.getAuthorCopyRightSpecified(authorId, param);
    }

    // 发行处我的版权
    public Observable<CopyRightMine> getAuthorCopyRight(Map<String, Object> param) {
        return mApiService.getAuthorCopyRight(mAuthorId, param);
    }

    // 发行处删除版权
    public Observable<Response> deleteCopyRight(int copyRightId) {
        // Both ids travel as arguments, and an EmptyBody is sent in place of a payload.
        return mApiService.deleteCopyRight(mAuthorId, copyRightId, new EmptyBody());
    }

    // 版权详情
    public Observable<CopyRightDetail> getCopyRightDetail(int copyRightId) {
        return mApiService.getCopyRightDetail(copyRightId, mUserId);
    }

    // 售卖达人未关联产品
    public Observable<ProductNoAssociated> getAuthorProductNoAssociated(Map<String, Object> param) {
        return mApiService.getAuthorProductNoAssociated(mAuthorId, param);
    }

    // 版权评论
    public Observable<CopyRightEvaluation> getCopyRightEvaluation(int copyRightId, Map<String, Object> param) {
        return mApiService.getCopyRightEvaluation(copyRightId, param);
    }

    // 评论版权
    public Observable<Response> evaluateCopyRight(CopyRightEvaluateBody body) {
        return mApiService.evaluateCopyRight(body);
    }

    // 版权点赞
    public Observable<Response> likeCopyRight(int copyRightId) {
        // The like is attributed through a UserId body built from mUserId.
        return mApiService.likeCopyRight(copyRightId, new UserId(mUserId));
    }

    // 版权授权列表
    public Observable<CopyRightGrant> getCopyRightGrant(int id, Map<String, Object> param) {
        return mApiService.getCopyRightGrant(id, param);
    }

    // 产品专用授权列表
    public Observable<CopyRightGrant> getProductGrant(int id, Map<String, Object> param) {
        // Same result type as getCopyRightGrant, but from the service's product-grant call, so the
        // meaning of id follows that call.
        return mApiService.getProductGrant(id, param);
    }

    // 新增授权
    public Observable<Response> addCopyRightGrant(CopyRightGrantBody body) {
        return mApiService.addCopyRightGrant(body);
    }

    // 修改授权
    public Observable<Response> updateCopyRightGrant(CopyRightGrantUpdateBody body) {
        return mApiService.updateCopyRightGrant(body);
    }

    // 删除授权
    public Observable<Response> deleteCopyRightGrant(CopyRightGrantDeleteBody body) {
        // Grant add, update and delete each take a dedicated body, with no stored ids added.
        return mApiService.deleteCopyRightGrant(body);
    }

    // 获得授权详情
    public Observable<CopyRightAuthorizeDetail> getCopyRightAuthorizeDetail(int copyRightAuthorizeId) {
        return mApiService.getCopyRightAuthorizeDetail(copyRightAuthorizeId);
    }

    // 版权审核列表
    public Observable<ReviewsCopyRight> getReviewsCopyRight(Map<String, Object> param) {
        // The review queue is fetched for mAuthorId, while reviewCopyRight below acts on an
        // explicit id.
        return mApiService.getReviewsCopyRight(mAuthorId, param);
    }

    // 版权审核
    public Observable<Response> reviewCopyRight(int id, CopyRightReviewBody body) {
        return mApiService.reviewCopyRight(id, body);
    }

    // 增加版权记录
    public Observable<Response> addCopyRightRecord(CopyRightRecordAddBody body) {
        return mApiService.addCopyRightRecord(body);
    }

    // 法律协议
    public Observable<Agreement> getAgreement(int type) {
        // type is forwarded unchanged; nothing here restricts its range.
        return mApiService.getAgreement(type);
    }
}
