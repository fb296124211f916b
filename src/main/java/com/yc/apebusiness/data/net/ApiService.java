package com.yc.apebusiness.data.net;

import com.yc.apebusiness.data.bean.AdBanner;
import com.yc.apebusiness.data.bean.Adepts;
import com.yc.apebusiness.data.bean.Agreement;
import com.yc.apebusiness.data.bean.AliPayResponse;
import com.yc.apebusiness.data.bean.AuthorContract;
import com.yc.apebusiness.data.bean.AuthorCustomized;
import com.yc.apebusiness.data.bean.AuthorCustomizedReviews;
import com.yc.apebusiness.data.bean.AuthorIdentifyInfo;
import com.yc.apebusiness.data.bean.AuthorProductReviews;
import com.yc.apebusiness.data.bean.AuthorProducts;
import com.yc.apebusiness.data.bean.Authors;
import com.yc.apebusiness.data.bean.BindUmengTokenBody;
import com.yc.apebusiness.data.bean.Contribution;
import com.yc.apebusiness.data.bean.ContributionDetail;
import com.yc.apebusiness.data.bean.Customized;
import com.yc.apebusiness.data.bean.CustomizedDetail;
import com.yc.apebusiness.data.bean.CustomizedHistory;
import com.yc.apebusiness.data.bean.CustomizedReviews;
import com.yc.apebusiness.data.bean.EmptyBody;
import com.yc.apebusiness.data.bean.HotKeyword;
import com.yc.apebusiness.data.bean.OrderPostResponse;
import com.yc.apebusiness.data.bean.PayQueryResponse;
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
import com.yc.apebusiness.data.bean.Sig;
import com.yc.apebusiness.data.bean.TagChild;
import com.yc.apebusiness.data.bean.TagType;
import com.yc.apebusiness.data.bean.Tags;
import com.yc.apebusiness.data.bean.UserCustomized;
import com.yc.apebusiness.data.bean.UserInfo;
import com.yc.apebusiness.data.bean.UserInfoByCustomizedId;
import com.yc.apebusiness.data.bean.UserLoginResponse;
import com.yc.apebusiness.data.bean.ValidateCodeConfirmBody;
import com.yc.apebusiness.data.bean.ValidateCodeGetBody;
import com.yc.apebusiness.data.bean.WalletBalance;
import com.yc.apebusiness.data.bean.WalletDetail;
import com.yc.apebusiness.data.bean.WxPayResponse;
import com.yc.apebusiness.data.body.AccreditBody;
import com.yc.apebusiness.data.body.AdeptsUpdateBody;
import com.yc.apebusiness.data.body.AuthApplyBody;
import com.yc.apebusiness.data.body.AuthorId;
import com.yc.apebusiness.data.body.AuthorIdentifyBody;
import com.yc.apebusiness.data.body.AuthorShopInfoUpdateBody;
import com.yc.apebusiness.data.body.CollectionBody;
import com.yc.apebusiness.data.body.CollectionSortBody;
import com.yc.apebusiness.data.body.ContributionBody;
import com.yc.apebusiness.data.body.CustomizedBody;
import com.yc.apebusiness.data.body.CustomizedReviewBody;
import com.yc.apebusiness.data.body.FaceVerifyBody;
import com.yc.apebusiness.data.body.HotKeywordBody;
import com.yc.apebusiness.data.body.OrderPostBody;
import com.yc.apebusiness.data.body.OrderPriceUpdateBody;
import com.yc.apebusiness.data.body.PasswordResetBody;
import com.yc.apebusiness.data.body.PasswordUpdateBody;
import com.yc.apebusiness.data.body.PayBody;
import com.yc.apebusiness.data.body.PbrIdsBody;
import com.yc.apebusiness.data.body.PersonBody;
import com.yc.apebusiness.data.body.PersonResetBody;
import com.yc.apebusiness.data.body.ProductBody;
import com.yc.apebusiness.data.body.ProductDeleteBody;
import com.yc.apebusiness.data.body.ProductId;
import com.yc.apebusiness.data.body.ProductIdListBody;
import com.yc.apebusiness.data.body.ProductReviewBody;
import com.yc.apebusiness.data.body.RbrIdsBody;
import com.yc.apebusiness.data.body.ReviewReplyBody;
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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit.create turns this interface into a working client. Every method becomes one request
 * built from its annotations, so the method name plays no part in the request. The Observable
 * return types work only if an RxJava2 call adapter factory is registered. The JSON bodies and
 * beans need a converter factory. Overloads are allowed because Retrofit reads each method
 * separately. For example, the two deleteOrder methods pick the "/user" or "/author" path by the
 * body type, UserId or ShopId. updateProduct and deleteProduct hit the same PUT path and differ
 * only in the body they send.
 */
public interface ApiService {
    /**
     * Retrofit resolves every relative path in this interface against this value, and it requires
     * the value to end in "/". A path written without a leading slash is appended after "/v1/mk/".
     * For example, updateUserInfo with userId 42 targets ".../v1/mk/users/42". A path that began
     * with "/" would replace "/v1/mk/" entirely.
     */
    String BASE_URL = "http://203.0.113.1:8850/v1/mk/";
    /**
     * This is the path part of BASE_URL followed by "public". Any endpoint declared here with a
     * relative path starting "public/" resolves to a URL path that begins with this prefix. For
     * example, getProducts' "public/products" becomes "/v1/mk/public/products". The value is
     * written out rather than derived from BASE_URL, so the two must be changed together.
     */
    String PUBLIC_URL_PREFIX = "/v1/mk/public";

    /**
     * This is the same endpoint as refreshTokenWithThirdParty, wrapped in an Observable. The
     * request is only sent once something subscribes. Login by account, by phone and by third
     * party each exist in both an Observable form and a Call form.
     */
    @POST("public/app/third-party-login")
    @Headers("Content-Type:application/json")
    Observable<UserLoginResponse> loginThirdParty(@Body ThirdPartyBody body);

    //用户登录
    @POST("public/login")
    @Headers("Content-Type:application/json")
    Observable<UserLoginResponse> userLogin(@Body UserLoginBody login);

    //用户登录
    @POST("public/login")
    @Headers("Content-Type:application/json")
    Call<UserLoginResponse> refreshToken(@Body UserLoginBody login);

    /**
     * This returns a Call rather than an Observable. A Call can be run on the current thread with
     * execute(), which returns the response or throws IOException. Alternatively, enqueue() runs
     * it with a callback. This makes it usable where an Rx subscription is not. The Call form of a
     * login endpoint exists for each login flavour: account, phone and this third-party one.
     */
    @POST("public/app/third-party-login")
    @Headers("Content-Type:application/json")
    Call<UserLoginResponse> refreshTokenWithThirdParty(@Body ThirdPartyBody thirdPartyBody);

    //用户登录 Phone
    @POST("public/login/phone")
    @Headers("Content-Type:application/json")
    Observable<UserLoginResponse> userLoginPhone(@Body UserLoginPhoneBody login);

    //用户登录 TOKEN
    @POST("public/login/phone")
    @Headers("Content-Type:application/json")
    Call<UserLoginResponse> refreshTokenPhone(@Body UserLoginPhoneBody login);

    //用户注册
    @POST("public/register")
    @Headers("Content-Type:application/json")
    Observable<Response> userRegister(@Body UserRegisterBody register);

    //重置密码
    @PUT("public/reset_password")
    @Headers("Content-Type:application/json")
    Observable<Response> passwordReset(@Body PasswordResetBody resetBody);

    //获取协议内容
    @GET("agreements/{type_code}/active")
    Observable<Agreement> getAgreement(@Path("type_code") int typeCode);

    //更新用户信息
    @PUT("users/{user_id}")
    @Headers("Content-Type:application/json")
    Observable<Response> updateUserInfo(@Path("user_id") int userId, @Body UserInfoBody userInfo);

    //获取用户信息
    @GET("users/{user_id}")
    Observable<UserInfo> getUserInfo(@Path("user_id") int userId);

    //根据作品订制获取用户信息
    @GET("customizeds/{customized_id}/user-info")
    Observable<UserInfoByCustomizedId> getUserInfoByCustomizedId(@Path("customized_id") int customizedId);

    //绑定三方账号
    @POST("users/{user_id}/bind-third-part-information")
    @Headers("Content-Type:application/json")
    Observable<Response> bindThirdParty(@Path("user_id") int userId, @Body ThirdPartyBody thirdPartyBody);

    //解绑三方账号
    @PUT("users/{user_id}/unbind-third-part-information")
    @Headers("Content-Type:application/json")
    Observable<Response> unBindThirdParty(@Path("user_id") int userId, @Body ThirdPartyBody bindThirdParty);

    //验证手机号
    @POST("public/sms_code/validate")
    @Headers("Content-Type:application/json")
    Observable<Response> confirmValidateCode(@Body ValidateCodeConfirmBody confirm);

    //更新手机号
    @PUT("users/{user_id}/new_phone")
    @Headers("Content-Type:application/json")
    Observable<Response> updateUserPhone(@Path("user_id") int userId, @Body UserPhoneBody body);

    //更新用户密码
    @PUT("users/{user_id}/password")
    @Headers("Content-Type:application/json")
    Observable<Response> updatePassword(@Path("user_id") int userId, @Body PasswordUpdateBody passwordUpdate);

    //获取验证码
    @POST("public/sms_code/send")
    @Headers("Content-Type:application/json")
    Observable<Response> getValidateCode(@Body ValidateCodeGetBody sendValidateCode);

    //获取首页作者
    @GET("public/authors/homepage")
    Observable<Authors> getAuthorHomePage(@Query("size") int size);

    //获取地区名称
    @GET("public/regions/{region_code}/sub")
    Observable<Region> getRegion(@Path("region_code") String regionCode);

    //获取地区标识
    @GET("public/region_code/{region_name}")
    Observable<RegionCode> getRegionCode(@Path("region_name") String regionName);

    //获取全部商品
    @GET("public/products")
    Observable<Products> getProducts(@QueryMap Map<String, Object> options);

    //搜索商品
    @GET("public/products/search/{keyword}")
    Observable<Products> searchProduct(@Path("keyword") String keyword, @QueryMap Map<String, Object> options);

    //搜索作品订制
    @GET("public/customizeds/search/{keyword}")
    Observable<Customized> searchCustomized(@Path("keyword") String keyword, @QueryMap Map<String, Object> options);

    //获取全部公开作者
    @GET("public/authors")
    Observable<Authors> getAuthors(@QueryMap Map<String, Object> options);

    //获取作者认证信息
    @GET("authors/{user_id}")
    Observable<AuthorIdentifyInfo> getAuthorIdentifyInfo(@Path("user_id") int userId);

    //作者身份认证
    @POST("authors")
    @Headers("Content-Type:application/json")
    Observable<Response> authorIdentify(@Body AuthorIdentifyBody authInfo);

    //申请授权
    @POST("contract/order")
    @Headers("Content-Type:application/json")
    Observable<Response> applyAuth(@Body AuthApplyBody applyAuth);

    //获取作者合同
    @GET("contract/order/author/{author_id}")
    Observable<AuthorContract> getAuthorContract(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //审核通过并授权
    @PUT("contract/order")
    @Headers("Content-Type:application/json")
    Observable<Response> accreditContract(@Body AccreditBody accredit);

    //获取最新作品订制
    @GET("public/customizeds")
    Observable<Customized> getCustomized(@QueryMap Map<String, Object> options);

    //获取作品订制详情
    @GET("public/customizeds/{customized_id}")
    Observable<CustomizedDetail> getCustomizedDetail(@Path("customized_id") int customizedId);

    //获取作品订制详情
    @GET("public/customizeds/{customized_id}")
    Observable<CustomizedDetail> getCustomizedDetail(@Path("customized_id") int customizedId, @Query("user_id") int userId);

    //发布作品订制
    @POST("customizeds")
    @Headers("Content-Type:application/json")
    Observable<Response> addCustomized(@Body CustomizedBody addCustomized);

    //更新作品订制
    @PUT("customizeds/{customized_id}")
    @Headers("Content-Type:application/json")
    Observable<Response> updateCustomized(@Path("customized_id") int customizedId, @Body CustomizedBody updateCustomized);

    //投标有效期
    @PUT("customizeds/{customized_id}/expiration_date")
    @Headers("Content-Type:application/json")
    Observable<Response> updateCustomizedDate(@Path("customized_id") int customizedId, @Body TenderExpiryDateBody date);

    //删除作品订制
    @DELETE("customizeds/{customized_id}")
    @Headers("Content-Type:application/json")
    Observable<Response> deleteCustomized(@Path("customized_id") int customizedId);

    //删除浏览历史
    @HTTP(method = "DELETE", path = "users/{user_id}/browser/customizeds", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> deleteCustomizedHistory(@Path("user_id") int userId, @Body RbrIdsBody rbrIdsBody);

    //获取浏览历史
    @GET("users/{user_id}/browser/customizeds")
    Observable<CustomizedHistory> getCustomizedHistory(@Path("user_id") int userId, @QueryMap Map<String, Object> options);

    //获取作品订制评论
    @GET("public/customizeds/reviews/{customized_id}")
    Observable<CustomizedReviews> getCustomizedReviews(@Path("customized_id") int customizedId);

    //提交作品订制评论
    @POST("customizeds/{customized_id}/review")
    @Headers("Content-Type:application/json")
    Observable<Response> reviewCustomized(@Path("customized_id") int customizedId, @Body CustomizedReviewBody customizedReviewBody);

    //修改作品订制评论
    @PUT("customizeds/review/{review_id}")
    @Headers("Content-Type:application/json")
    Observable<Response> updateCustomizedReview(@Path("review_id") int reviewId, @Body CustomizedReviewBody customizedReviewBody);

    //回复作品订制评论
    @PUT("customizeds/review/reply/{reply_id}")
    @Headers("Content-Type:application/json")
    Observable<Response> customizedReviewsReply(@Path("reply_id") int reviewId, @Body ReviewReplyBody reviewReplyBody);

    //回复商品评论
    @PUT("products/review/reply/{reply_id}")
    @Headers("Content-Type:application/json")
    Observable<Response> productReviewsReply(@Path("reply_id") int reviewId, @Body ReviewReplyBody reviewReplyBody);

    //提交商品评论
    @POST("products/{product_id}/review")
    @Headers("Content-Type:application/json")
    Observable<Response> reviewProduct(@Path("product_id") int productId, @Body ProductReviewBody productReviewBody);

    //获取商品详情
    @GET("public/products/{product_id}")
    Observable<ProductDetail> getProductDetail(@Path("product_id") int productId);

    //获取商品详情
    @GET("public/products/{product_id}")
    Observable<ProductDetail> getProductDetail(@Path("product_id") int productId, @Query("user_id") int userId);


    //获取公开商品评论
    @GET("public/products/reviews/{product_id}")
    Observable<ProductReviews> getProductReviews(@Path("product_id") int productId, @QueryMap Map<String, Object> options);

    //获取公开作品订制评论
    @GET("public/customizeds/reviews/shop/{author_id}")
    Observable<AuthorCustomizedReviews> getShopCustomizedReviews(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //获取公开商品评论
    @GET("public/products/reviews/shop/{author_id}")
    Observable<AuthorProductReviews> getShopProductReviews(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //获取个人积分余额
    @GET("wallet/authors/{author_id}")
    Observable<WalletBalance> getWalletBalance(@Path("author_id") int authorId);


    //获取积分明细
    @GET("wallet/authors/{author_id}/transactions")
    Observable<WalletDetail> getWalletDetail(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //调用微信支付
    @POST("wxPay/wxAppPay")
    @Headers("Content-Type:application/json")
    Observable<WxPayResponse> wxPay(@Body PayBody pay);

    //调用支付宝支付
    @POST("alipay/appPay")
    @Headers("Content-Type:application/json")
    Observable<AliPayResponse> aliPay(@Body PayBody pay);


    //订制转换成订单查询
    @GET("customized_order/{customized_id}")
    Observable<OrderPostResponse> postOrderCustomized(@Path("customized_id") int customizedId);

    //订单转换
    @POST("orders/{user_id}")
    @Headers("Content-Type:application/json")
    Observable<OrderPostResponse> postOrder(@Path("user_id") int userId, @Body OrderPostBody orderPost);

    //取消订单
    @PUT("orders/{order_id}/cancel")
    @Headers("Content-Type:application/json")
    Observable<Response> cancelOrder(@Path("order_id") int orderId, @Body UserId userId);

    //修改订单价格
    @PUT("orders/price/{order_id}/change")
    @Headers("Content-Type:application/json")
    Observable<Response> updateOrderPrice(@Path("order_id") int orderId, @Body OrderPriceUpdateBody body);

    //删除订单，用户（标记删除）
    @HTTP(method = "DELETE", path = "orders/{order_id}/user", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> deleteOrder(@Path("order_id") int orderId, @Body UserId userId);

    //删除订单，作者（标记删除）
    @HTTP(method = "DELETE", path = "orders/{order_id}/author", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> deleteOrder(@Path("order_id") int orderId, @Body ShopId shopId);


    //查询支付结果
    @GET("wxPay/orderQuery")
    Observable<PayQueryResponse> wxPayQuery(@Query("order_code") String orderCode);

    //查询支付结果
    @GET("alipay/query")
    Observable<PayQueryResponse> aliPayQuery(@Query("order_code") String orderCode);

    //获取用户的作品订制
    @GET("customizeds/users/{user_id}")
    Observable<UserCustomized> getUserCustomized(@Path("user_id") int userId, @QueryMap Map<String, Object> options);

    //用户查询订单
    @GET("orders/users/{user_id}")
    Observable<ProductOrderUser> getUserOrder(@Path("user_id") int userId, @QueryMap Map<String, Object> options);

    //用户查询订单
    @GET("orders/users/{user_id}/search/{keyword}")
    Observable<ProductOrderUser> searchUserOrder(@Path("user_id") int userId, @Path("keyword") String keyword, @QueryMap Map<String, Object> options);

    //作者查询订单
    @GET("orders/authors/{author_id}")
    Observable<ProductOrderAuthor> getAuthorOrder(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //作者查询订单
    @GET("orders/authors/{author_id}/search/{keyword}")
    Observable<ProductOrderAuthor> searchAuthorOrder(@Path("author_id") int authorId, @Path("keyword") String keyword, @QueryMap Map<String, Object> options);

    //支付宝提现
    @POST("alipay/transaction/audit-records")
    @Headers("Content-Type:application/json")
    Observable<Response> aliWithDraw(@Body WithDrawBodyAli withDrawBodyAli);

    //微信提现
    @POST("transaction/audit-records")
    @Headers("Content-Type:application/json")
    Observable<Response> wxWithDraw(@Body WithDrawBodyWx withDrawBodyWx);

    //银行卡提现
    @POST("bank/transaction/audit-records")
    @Headers("Content-Type:application/json")
    Observable<Response> bankWithDraw(@Body WithDrawBodyBank withDrawBodyBank);

    //获取作者商铺信息
    @GET("public/shops/{author_id}")
    Observable<ShopInfo> getAuthorShopInfo(@Path("author_id") int authorId);

    //更新作者商铺信息
    @PUT("shops/{author_id}")
    @Headers("Content-Type:application/json")
    Observable<Response> updateAuthorShopInfo(@Path("author_id") int authorId, @Body AuthorShopInfoUpdateBody body);

    //获取作者订制
    @GET("customizeds/authors/{author_id}")
    Observable<AuthorCustomized> getAuthorCustomized(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //获取作者受雇的订制
    @GET("customizeds/employment/authors/{author_id}")
    Observable<AuthorCustomized> getAuthorCustomizedEmploy(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //获取推送给作者的订制
    @GET("customizeds/authors/{author_id}/push")
    Observable<Customized> getAuthorCustomizedPush(@Path("author_id") int authorId);

    //获取上架的商品
    @GET("products/authors/{author_id}/publish")
    Observable<AuthorProducts> getAuthorProducts(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //获取作者商品评论
    @GET("products/reviews/author/{author_id}")
    Observable<AuthorProductReviews> getAuthorProductReviews(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //获取推荐的作品订制
    @GET("customizeds/authors/{user_id}/recommend")
    Observable<Customized> getCustomizedRecommend(@Path("user_id") int userId, @QueryMap Map<String, Object> options);

    //获取作者订制评论
    @GET("customizeds/reviews/authors/{author_id}")
    Observable<AuthorCustomizedReviews> getAuthorCustomizedReviews(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //最新的作品订制
    @GET("public/customizeds/latest")
    Observable<Customized> getCustomizedLatest(@QueryMap Map<String, Object> options);

    //获取热门搜索词
    @GET("public/popular/keyword")
    Observable<HotKeyword> getHotKeyword();

    //设置热门搜索词
    @POST("public/popular/keyword")
    @Headers("Content-Type:application/json")
    Observable<Response> addHotKeyword(@Body HotKeywordBody hotKeywordBody);

    //获取指定状态商品
    @HTTP(method = "GET", path = "orders/users/{user_id}")
    Observable<ProductState> getProductState(@Path("user_id") int userId, @Query("product_id") int productId);

    //获取首页订制作品
    @GET("public/customizeds/homepage")
    Observable<Customized> getCustomizedHomePage(@Query("size") int size);

    //获取热门商品
    @GET("public/products/hot")
    Observable<Products> getProductsHot(@QueryMap Map<String, Object> options);

    //获取首页商品
    @GET("public/products/homepage")
    Observable<Products> getProductsHomePage(@Query("size") int size);

    //获取商品类型
    @GET("public/copyright/product/type")
    Observable<CopyRightProductType> getCopyRightProductType();

    //获取指定作者的公开版权
    @GET("public/authors/{author_id}/copyrights")
    Observable<CopyRight> getAuthorCopyRightSpecified(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //获取热门版权
    @GET("public/hot/copyrights")
    Observable<CopyRight> getCopyRight(@QueryMap Map<String, Object> options);

    //获取作者版权
    @GET("authors/{author_id}/copyrights")
    Observable<CopyRightMine> getAuthorCopyRight(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //获取版权评价
    @GET("public/reviews/copyrights/{copy_right_id}")
    Observable<CopyRightEvaluation> getCopyRightEvaluation(@Path("copy_right_id") int copyRightId, @QueryMap Map<String, Object> options);

    //回复版权评价
    @PUT("reply/reviews/{review_id}/copyrights")
    @Headers("Content-Type:application/json")
    Observable<Response> reviewCopyRight(@Path("review_id") int reviewId, @Body CopyRightReviewBody copyRightReviewBody);

    //提交版权评价
    @POST("reviews/copyrights")
    @Headers("Content-Type:application/json")
    Observable<Response> evaluateCopyRight(@Body CopyRightEvaluateBody copyRightEvaluateBody);

    //点赞版权
    @POST("like/copyrights/{copy_right_id}")
    @Headers("Content-Type:application/json")
    Observable<Response> likeCopyRight(@Path("copy_right_id") int copyRightId, @Body UserId userId);

    //获取版权详情
    @GET("public/copyrights/{copy_right_id}/user/{user_id}")
    Observable<CopyRightDetail> getCopyRightDetail(@Path("copy_right_id") int copyRightId, @Path("user_id") int userId);

    //获取授权
    @GET("public/copyrights/{copy_right_id}/accredits")
    Observable<CopyRightGrant> getCopyRightGrant(@Path("copy_right_id") int copyRightId, @QueryMap Map<String, Object> options);

    //获取商品级版权授权
    @GET("public/products/{product_id}/accredit")
    Observable<CopyRightGrant> getProductGrant(@Path("product_id") int productId, @QueryMap Map<String, Object> options);

    //获取授权详情
    @GET("accredits/{auth_id}")
    Observable<CopyRightAuthorizeDetail> getCopyRightAuthorizeDetail(@Path("auth_id") int authId);

    //删除版权
    @HTTP(method = "DELETE", path = "authors/{author_id}/copyrights/{copy_right_id}", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> deleteCopyRight(@Path("author_id") int authorId, @Path("copy_right_id") int copyRightId, @Body EmptyBody options);

    //获取作者未关联版权的列表
    @GET("authors/{author_id}/not/copyrights/product")
    Observable<ProductNoAssociated> getAuthorProductNoAssociated(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //发布版权
    @POST("copyright")
    @Headers("Content-Type:application/json")
    Observable<Response> publishCopyRight(@Body CopyRightPublishBody copyRightPublishBody);

    //修改版权
    @PUT("copyright")
    @Headers("Content-Type:application/json")
    Observable<Response> updateCopyRight(@Body CopyRightPublishBody copyRightPublishBody);

    //删除授权
    @HTTP(method = "DELETE", path = "accredit", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> deleteCopyRightGrant(@Body CopyRightGrantDeleteBody copyRightGrantDeleteBody);

    //授权
    @POST("accredit")
    @Headers("Content-Type:application/json")
    Observable<Response> addCopyRightGrant(@Body CopyRightGrantBody copyRightGrantBody);

    //修改授权
    @PUT("accredit")
    @Headers("Content-Type:application/json")
    Observable<Response> updateCopyRightGrant(@Body CopyRightGrantUpdateBody body);

    //获取版权评价
    @GET("authors/{author_id}/copyrights/reviews")
    Observable<ReviewsCopyRight> getReviewsCopyRight(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //增加购物车
    @HTTP(method = "POST", path = "shoppingcarts/users/{user_id}", hasBody = true)
    Observable<Response> addShoppingCart(@Path("user_id") int userId, @Body ProductId productId);

    //是否已存在购物车
    @GET("shoppingcart/user/{user_id}")
    Observable<Response> existShoppingCart(@Path("user_id") int userId, @Query("product_id") int productId);

    //获取购物车
    @GET("shoppingcarts/users/{user_id}")
    Observable<ShoppingCart> getShoppingCart(@Path("user_id") int userId, @QueryMap Map<String, Object> options);

    //获取购物车推荐商品
    @GET("users/{user_id}/shopping-cart/recommend")
    Observable<Products> getProductGuess(@Path("user_id") int userId, @Query("size") int size);

    //增加版权浏览记录
    @POST("browse/copyright/record")
    @Headers("Content-Type:application/json")
    Observable<Response> addCopyRightRecord(@Body CopyRightRecordAddBody copyRightRecordAddBody);

    //获取全部标签列表
    @GET("public/tags")
    Observable<Tags> getTags();

    //获取一级标签
    @GET("public/father/tag")
    Observable<TagType> getTagType();

    //获取二级标签
    @GET("public/father/tag_type_code/{type_id}")
    Observable<TagChild> getTagChild(@Path("type_id") int typeId);


    //获取广告
    @GET("public/advertisements")
    Observable<AdBanner> getAdBanner();

    //添加擅长
    @PUT("authors/adept/{author_id}")
    Observable<Response> updateAdepts(@Path("author_id") int authorId, @Body AdeptsUpdateBody adeptsUpdateBody);

    //获取擅长
    @GET("public/authors/adept/{author_id}")
    Observable<Adepts> getAdepts(@Path("author_id") int authorId);

    //确认付款
    @PUT("customized/{customized_id}/user/confirm-pay")
    Observable<Response> customizedConfirmPay(@Path("customized_id") int customizedId);


    //关注商品
    @POST("products/{product_id}/collect")
    @Headers("Content-Type:application/json")
    Observable<Response> starProduct(@Path("product_id") int productId, @Body UserId userId);

    //取消关注商品
    @HTTP(method = "DELETE", path = "products/{product_id}/collect", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> unStarProduct(@Path("product_id") int productId, @Body UserId userId);

    //关注订制作品
    @POST("customizeds/{customized_id}/collect")
    @Headers("Content-Type:application/json")
    Observable<Response> starCustomized(@Path("customized_id") int customizedId, @Body UserId userId);

    //取消关注订制作品
    @HTTP(method = "DELETE", path = "customizeds/{customized_id}/collect", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> unStarCustomized(@Path("customized_id") int customizedId, @Body UserId userId);

    //获取商品浏览
    @GET("users/{user_id}/browser/products")
    Observable<ProductHistory> getProductHistory(@Path("user_id") int userId, @QueryMap Map<String, Object> options);

    //删除商品浏览
    @HTTP(method = "DELETE", path = "users/{user_id}/browser/products", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> deleteProductHistory(@Path("user_id") int userId, @Body PbrIdsBody body);

    //获取关注的作品订制
    @GET("customizeds/users/{user_id}/collected")
    Observable<Customized> getCustomizedStar(@Path("user_id") int userId, @QueryMap Map<String, Object> options);

    //获取关注的商品
    @GET("products/users/{user_id}/collected")
    Observable<Products> getProductsStar(@Path("user_id") int userId, @QueryMap Map<String, Object> options);

    //移除购物车
    @HTTP(method = "DELETE", path = "shoppingcart/users/{user_id}/selected", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> deleteShoppingCart(@Path("user_id") int userId, @Body ProductIdListBody shopping);

    //商品推荐
    @GET("public/products/recommend")
    Observable<Products> getProductRecommend(@QueryMap Map<String, Object> options);

    //更新商品
    @HTTP(method = "PUT", path = "products/{product_id}", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> updateProduct(@Path("product_id") int productId, @Body ProductBody productBody);

    //删除商品
    @HTTP(method = "PUT", path = "products/{product_id}", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> deleteProduct(@Path("product_id") int productId, @Body ProductDeleteBody productDeleteBody);

    //提交上传商品
    @POST("products")
    @Headers("Content-Type:application/json")
    Observable<Response> addProduct(@Body ProductBody product);

    //获取商品修改信息
    @GET("authors/{author_id}/products/{product_id}")
    Observable<ProductEditInfo> getProductEditInfo(@Path("author_id") int authorId, @Path("product_id") int productId);

    //获取店铺商品
    @GET("public/products/authors/{author_id}")
    Observable<Products> getShopProduct(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //获取商品合辑
    @GET("public/collections/authors/{author_id}")
    Observable<ProductCollection> getShopProductCollection(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //搜索作者
    @GET("public/authors/search/{keyword}")
    Observable<Authors> searchAuthor(@Path("keyword") String keyword, @QueryMap Map<String, Object> options);

    //添加个人名片信息
    @POST("person")
    @Headers("Content-Type:application/json")
    Observable<Response> addPerson(@Body PersonBody personBody);

    //个人名片信息
    @GET("group/person/users/{user_id}")
    Observable<Person> getPerson(@Path("user_id") int userId);

    //重置个人名片信息
    @HTTP(method = "DELETE", path = "backstage/person", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> resetPerson(@Body PersonResetBody body);

    //增加合辑
    @POST("collections")
    @Headers("Content-Type:application/json")
    Observable<Response> addCollection(@Body CollectionBody body);

    //修改合辑
    @PUT("collections/{collection_id}")
    @Headers("Content-Type:application/json")
    Observable<Response> updateCollection(@Path("collection_id") int collectionId, @Body CollectionBody body);

    //合辑下添加商品
    @POST("collections/{collection_id}/authors/{author_id}")
    @Headers("Content-Type:application/json")
    Observable<Response> addCollectionChild(@Path("collection_id") int collectionId, @Path("author_id") int authorId, @Body ProductIdListBody body);

    //获取合辑中的商品
    @GET("public/collections/products/{collection_id}")
    Observable<Products> getCollectionChild(@Path("collection_id") int collectionId, @QueryMap Map<String, Object> options);

    //获取作者的其他商品
    @GET("public/authors/{author_id}/others/products")
    Observable<Products> getCollectionChildOther(@Path("author_id") int authorId, @QueryMap Map<String, Object> options);

    //删除合辑
    @HTTP(method = "DELETE", path = "collections/{collection_id}", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> deleteCollection(@Path("collection_id") int collectionId, @Body AuthorId authorId);

    //删除合辑中作品
    @HTTP(method = "DELETE", path = "collections/{collection_id}/products/{product_id}", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> deleteCollectionChild(@Path("collection_id") int collectionId, @Path("product_id") int productId, @Body AuthorId authorId);

    //合辑排序
    @PUT("collections/{collection_id}/products/{product_id}/idx")
    @Headers("Content-Type:application/json")
    Observable<Response> collectionSort(@Path("collection_id") int collectionId, @Path("product_id") int productId, @Body CollectionSortBody body);

    //获取投稿作品
    @GET("public/contributions/customizeds/{customized_id}")
    Observable<Contribution> getContribution(@Path("customized_id") int customizedId, @QueryMap Map<String, Object> options);

    //新建作品投稿
    @POST("contributions/customizeds/{customized_id}/submit")
    @Headers("Content-Type:application/json")
    Observable<Response> addContribution(@Path("customized_id") int customizedId, @Body ContributionBody body);

    /**
     * This issues a GET with no body, so no Content-Type header is set. The result is the generic
     * Response type rather than a dedicated bean. The caller reads the answer for this customized
     * id and author id from the same fields used by the write endpoints' acknowledgements. Both
     * ids are substituted into the path, so swapping them targets a different resource.
     */
    @GET("contributions/customizeds/{customized_id}/authors/{author_id}")
    Observable<Response> hasContribution(@Path("customized_id") int customizedId, @Path("author_id") int authorId);

    //删除作品投稿
    @HTTP(method = "DELETE", path = "contributions/customizeds/{customized_id}/submit", hasBody = true)
    @Headers("Content-Type:application/json")
    Observable<Response> deleteContribution(@Path("customized_id") int customizedId, @Body AuthorId body);

    //选定投稿作品
    @POST("customizeds/{customized_id}/select")
    @Headers("Content-Type:application/json")
    Observable<Response> selectContribution(@Path("customized_id") int customizedId, @Body AuthorId body);

    //交付投稿作品
    @PUT("contributions/customizeds/{customized_id}")
    @Headers("Content-Type:application/json")
    Observable<Response> deliveryContribution(@Path("customized_id") int customizedId, @Body ContributionBody body);

    //获取正式投稿详情
    @GET("contributions/authors/{author_id}/customizeds/{customized_id}/formal")
    Observable<ContributionDetail> getContributionDetail(@Path("author_id") int authorId, @Path("customized_id") int customizedId);

    //再次修改投稿
    @PUT("contributions/customizeds/{customized_id}/formal")
    @Headers("Content-Type:application/json")
    Observable<Response> reDeliveryContribution(@Path("customized_id") int customizedId, @Body ContributionBody body);

    @Multipart
    @POST("upload-img")
    Observable<Response> uploadImage(@Part List<MultipartBody.Part> parts);

    //绑定推送token
    @POST("users/token")
    @Headers("Content-Type:application/json")
    Call<Response> bindUmengToken(@Body BindUmengTokenBody bindUmengTokenBody);

    //保存人脸信息
    @POST("face/person")
    @Headers("Content-Type:application/json")
    Observable<Response> faceVerify(@Body FaceVerifyBody faceVerifyBody);


    /**
     * This is a plain GET keyed only by the user id in the path. It carries no body or header, and
     * the reply is mapped to the Sig bean.
     */
    @GET("sig/{user_id}")
    Observable<Sig> getIMSig(@Path("user_id") int userId);
}
