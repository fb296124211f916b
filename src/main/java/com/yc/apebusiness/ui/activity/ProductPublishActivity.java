/*
 * Runs the screen for publishing a new knowledge product or editing an existing one, with every
 * input collected into one ProductBody. The product id from the intent (-1 for a new product)
 * decides which presenters doBusiness creates and whether the OK button adds or updates. Text
 * watchers, picker results in onActivityResult, the cover's compress-then-upload chain and a
 * resource fragment for the chosen file type each fill part of that body. After each change,
 * checkComplete re-checks the fields, the cover and the fragment's CheckCompleteEvent flag, and
 * enables submission only when all are filled. In edit mode, displayData fills the form from the
 * loaded product.
 */
package com.yc.apebusiness.ui.activity;

import am.widget.multiactiontextview.MultiActionClickableSpan;
import am.widget.multiactiontextview.MultiActionTextView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferState;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.base.BaseFragment;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ProductCollection;
import com.yc.apebusiness.data.bean.ProductEditInfo;
import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.data.body.ProductBody;
import com.yc.apebusiness.data.flag.COSDirectory;
import com.yc.apebusiness.event.CheckCompleteEvent;
import com.yc.apebusiness.event.ClearFocusEvent;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.mvp.contract.ProductAddContract;
import com.yc.apebusiness.mvp.contract.ProductEditInfoContract;
import com.yc.apebusiness.mvp.contract.ProductUpdateContract;
import com.yc.apebusiness.mvp.presenter.ProductAddPresenter;
import com.yc.apebusiness.mvp.presenter.ProductEditInfoPresenter;
import com.yc.apebusiness.mvp.presenter.ProductUpdatePresenter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialog;
import com.yc.apebusiness.ui.customview.dialog.MoneyValueFilter;
import com.yc.apebusiness.ui.fragment.ProductPublishArticleFragment;
import com.yc.apebusiness.ui.fragment.ProductPublishAudioFragment;
import com.yc.apebusiness.ui.fragment.ProductPublishVideoFragment;
import com.yc.apebusiness.ui.hierarchy.common.activity.RegionSelectActivity;
import com.yc.apebusiness.utils.COSManager;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.FileTypeUtil;
import com.yc.apebusiness.utils.SoftKeyBoardListener;
import com.yc.apebusiness.utils.TagsUtil;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 知识产品发布页面
 */
public class ProductPublishActivity extends BaseActivity implements ProductAddContract.View, TextWatcher
    , ProductUpdateContract.View, ProductEditInfoContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_et)
    EditText mTitleEt;
    @BindView(R.id.subtitle_et)
    EditText mSubTitleEt;
    @BindView(R.id.price_et)
    EditText mPriceEt;
    @BindView(R.id.product_intro_et)
    EditText mProductIntroEt;
    @BindView(R.id.ok_btn)
    Button mOkBtn;
    @BindView(R.id.agreement_tv)
    MultiActionTextView mAgreementTv;
    @BindView(R.id.category_choose_layout)
    LinearLayout mCategoryChooseLayout;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;
    @BindView(R.id.type_choose_layout)
    LinearLayout mTypeChooseLayout;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.product_date_layout)
    LinearLayout mProductDateLayout;
    @BindView(R.id.area_choose_layout)
    LinearLayout mAreaChooseLayout;
    @BindView(R.id.area_tv)
    TextView mAreaTv;
    @BindView(R.id.cover_layout)
    ConstraintLayout mCoverLayout;
    /**
     * Its selected state is the flag that a cover exists: checkComplete reads isSelected, upload
     * success and loaded edit data set it, and upload failure clears it.
     */
    @BindView(R.id.cover_iv)
    ImageView mCoverIv;
    @BindView(R.id.collection_choose_layout)
    LinearLayout mCollectionChooseLayout;
    @BindView(R.id.collection_tv)
    TextView mCollectionTv;
    /**
     * Overlay shown from the start of compression; it hides only after a successful upload, so on
     * failure it stays up with the error text in mProgressTv.
     */
    @BindView(R.id.uploading_layout)
    FrameLayout mUploadingLayout;
    @BindView(R.id.progress_tv)
    TextView mProgressTv;
    @BindView(R.id.product_type_container)
    FrameLayout mProductTypeContainer;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Created only for a new product (mProductId == -1) in doBusiness, and null in edit mode.
     */
    private ProductAddPresenter mProductAddPresenter;
    /***
     * 文件类型
     * 4、图文课程
     * 5、音频课程
     * 6、视频课程
     */
    private int mFileTypeCode;
    /**
     * This same instance is passed to each resource fragment's newInstance, and the OK button
     * submits it.
     */
    ProductBody mProductBody;
    /**
     * -1 means a new product. Any other value is the id of the product being edited.
     */
    private int mProductId;
    /**
     * At most one cover upload is tracked. uploadImage replaces it and onDestroy cancels it if it
     * is still running.
     */
    private COSXMLUploadTask mCOSXMLUploadTask;
    /**
     * Last tag list returned by the tag picker. It is handed back to TagsSelectActivity so the
     * picker opens with that selection.
     */
    private ArrayList<TagSelected> mTagSelectedArrayList;
    /**
     * Comes from a CheckCompleteEvent, or is set to true once edit data is loaded, because an
     * existing product already has its resource.
     */
    private boolean resourceComplete;
    private LoadingDialog mDialog;
    /**
     * Both this and the update presenter below exist only in edit mode.
     */
    private ProductEditInfoPresenter mEditInfoPresenter;
    private ProductUpdatePresenter mProductUpdatePresenter;

    /**
     * Opens the screen in publish mode by passing the -1 sentinel as the product id.
     */
    public static void toActivity(Context context) {
        toActivity(context, -1);
    }

    public static void toActivity(Context context, int productId) {
        Intent intent = new Intent(context, ProductPublishActivity.class);
        intent.putExtra("product_id", productId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mDialog = new LoadingDialog(mContext);
        mProductBody = new ProductBody();
        // Starts on type 4 so that a new product shows a resource fragment right away. The type
        // dialog can change it later.
        mFileTypeCode = 4;

        /**
         * 设置协议链接高亮
         */
        String str = getResources().getString(R.string.knowledge_release_agreement_str);
        // The clickable span runs from character 9 to the end of the agreement string, in the
        // primary color. A tap opens AgreementActivity with 1.
        MultiActionClickableSpan clickableSpan = new MultiActionClickableSpan(9,
                str.length(), getResources().getColor(R.color.colorPrimary), false, false,
                (view, span) -> AgreementActivity.toActivity(mContext, 1));
        mAgreementTv.setText(str, new MultiActionClickableSpan[]{clickableSpan});

        mProductId = getIntent().getIntExtra("product_id",-1);
        // In edit mode no fragment is shown yet. displayData calls showFragment once the product's
        // file type is known.
        if (mProductId != -1){
            mTitleTv.setText("编辑知识产品");
        }else {
            showFragment(mFileTypeCode);
        }
    }

    /***
     * 切换上传类型fragment
     * @param mFileTypeCode
     */
    private void showFragment(int mFileTypeCode){
        showFragment(mFileTypeCode,null);
    }
    /**
     * Records the type, builds the matching fragment and sets the type label. A non-null
     * productBean lets the fragment prefill itself for editing; publish mode passes null.
     */
    private void showFragment(int mFileTypeCode,ProductEditInfo.DataBean.ProductBean productBean) {
        this.mFileTypeCode = mFileTypeCode;
        BaseFragment baseFragment = null;
        switch (mFileTypeCode) {
            case 4:
                baseFragment = ProductPublishArticleFragment.newInstance(mProductBody,productBean);
                mTypeTv.setText(getResources().getString(R.string.product_type_name_article));
                break;
            case 5:
                baseFragment = ProductPublishAudioFragment.newInstance(mProductBody,productBean);
                mTypeTv.setText(getResources().getString(R.string.product_type_name_audio));
                break;
            case 6:
                baseFragment = ProductPublishVideoFragment.newInstance(mProductBody,productBean);
                mTypeTv.setText(getResources().getString(R.string.product_type_name_video));
                break;
            default:
                break;
        }
        // replace drops the previous resource fragment, so switching type discards the old
        // fragment and shows a fresh one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.product_type_container, baseFragment)
                .commit();
    }

    @Override
    protected void setListener() {
        // When the keyboard hides, focus is cleared from the four fields here, and a
        // ClearFocusEvent is posted for other subscribers to do the same.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                mTitleEt.clearFocus();
                mSubTitleEt.clearFocus();
                mPriceEt.clearFocus();
                mProductIntroEt.clearFocus();
                EventBus.getDefault().post(new ClearFocusEvent());
            }
        });
        // One watcher serves all four fields. afterTextChanged tells them apart by comparing each
        // field's Editable with the one it received.
        mTitleEt.addTextChangedListener(this);
        mSubTitleEt.addTextChangedListener(this);
        mPriceEt.addTextChangedListener(this);
        mProductIntroEt.addTextChangedListener(this);

        // Price input passes MoneyValueFilter and is capped at 10 characters.
        mPriceEt.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(10)});


        // The back arrow goes through the confirmation dialog in onBackPressed instead of closing
        // at once.
        mBackIv.setOnClickListener(v -> onBackPressed());

        // The previous selection is passed in so the tag picker can show it. The result returns as
        // request code 2002.
        mCategoryChooseLayout.setOnClickListener(v -> TagsSelectActivity.toActivity(ProductPublishActivity.this,
                mTagSelectedArrayList,false));
        mCollectionChooseLayout.setOnClickListener(v -> CollectionActivity.toActivity(ProductPublishActivity.this, true));
        mAreaChooseLayout.setOnClickListener(v -> RegionSelectActivity.toActivity(ProductPublishActivity.this));
        mCoverLayout.setOnClickListener(v -> ImagePick.imageSinglePick(ProductPublishActivity.this));
        mTypeChooseLayout.setOnClickListener(v -> {
            showTypeDialog();
        });
        // Author fields and the file type are written only at submit time, so a type switched
        // after typing still goes into the body.
        mOkBtn.setOnClickListener(v -> {
            mProductBody.setAuthor_id(Constants.AUTHOR_ID);
            mProductBody.setAuthor_name(Constants.SHOP_NAME);
            mProductBody.setFile_type_code(mFileTypeCode);
            Log.e("tag", JSON.toJSONString(mProductBody));
            // The same body goes to the update call with the product id in edit mode, or to the
            // add call for a new product.
            if (mProductId != -1){
                mProductUpdatePresenter.updateProduct(mProductId, mProductBody);
            }else {
                mProductAddPresenter.addProduct(mProductBody);
            }
        });
    }

    /**
     * Stores the resource fragment's completeness report and re-evaluates the button right away.
     */
    @Subscribe
    public void checkComplete(CheckCompleteEvent completeEvent) {
        resourceComplete = completeEvent.isResourceComplete();
        checkComplete();
    }

    final void checkComplete() {
        final String s = mPriceEt.getText().toString();
        // "12." fails because of the trailing dot, and "0" or "0.00" fail because the value is 0.
        // "12.5" passes.
        boolean priceComplete = !s.isEmpty() && !s.endsWith(".") && Double.valueOf(s) != 0;
        // Every condition must hold. The category and area labels count as selected when
        // non-empty, and the cover counts through mCoverIv's selected state.
        boolean btnEnable = mTitleEt.length() > 0
                && mSubTitleEt.length() > 0
                && priceComplete
                && mProductIntroEt.length() > 0
                && !TextUtils.isEmpty(mCategoryTv.getText())
                && !TextUtils.isEmpty(mAreaTv.getText())
                && mCoverIv.isSelected()
                && resourceComplete
        ;
        mOkBtn.setEnabled(btnEnable);
    }

    @Override
    protected void doBusiness() {
        // Edit mode requests the stored product for this author, which comes back in displayData,
        // and prepares the update presenter. Publish mode needs only the add presenter.
        if (mProductId != -1){
            mEditInfoPresenter = new ProductEditInfoPresenter();
            mEditInfoPresenter.attachView(this);
            mEditInfoPresenter.getProductEditInfo(Constants.AUTHOR_ID, mProductId);

            mProductUpdatePresenter = new ProductUpdatePresenter();
            mProductUpdatePresenter.attachView(this);
        }else {
            mProductAddPresenter = new ProductAddPresenter();
            mProductAddPresenter.attachView(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The message names edit or publish according to the mode. Only onSure calls the default
        // back handling; onCancel leaves the screen open.
        String backText = mProductId != -1 ? "确定要退出知识产品编辑吗？" : "确定要退出知识产品发布吗？";
        new TipDialog(ProductPublishActivity.this).setMsg(backText + "信息不会保存")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        ProductPublishActivity.super.onBackPressed();
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches exactly the presenters that doBusiness created under the same mode test.
        if (mProductId != -1){
            mEditInfoPresenter.detachView();
            mProductUpdatePresenter.detachView();
        }else {
            mProductAddPresenter.detachView();
        }
        // Stops a cover upload that is still running, so its callbacks do not touch views after
        // the screen is gone.
        cancelUploadTask();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_product_publish;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 66986 reopens the single image picker, whatever the result code. It returns
        // before the RESULT_OK check below.
        if (requestCode == 66986) {
            ImagePick.imageSinglePick(ProductPublishActivity.this);
            return;
        }
        // Any other cancelled or failed result is ignored and leaves the form as it was.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // Only the first returned path is used. The preview shows at once, but the cover
            // counts as selected only after compression and upload succeed.
            case ImagePick.REQUEST_CODE: {
                if (data.getExtras() == null) return;
                List<String> imagePaths = ImagePick.getImagePath(data);
                if (imagePaths == null || imagePaths.isEmpty()) return;
                final String filePath = imagePaths.get(0);
                CommonUtil.glideImage(mCoverIv, filePath);
                imageZip(filePath);
                break;
            }
            // checkComplete runs even when the region is ignored, so the button state is refreshed
            // on every region result.
            case RegionSelectActivity.REQUEST_CODE:
                Region.DataBean regionChild = data.getParcelableExtra("regions_location_key");
                // 只有带区域编码的选择才更新区域
                if (regionChild.getRegion_code() != null) {
                    mAreaTv.setText(regionChild.getRegion_name());
                    mProductBody.setRegion_code(regionChild.getRegion_code());
                    mProductBody.setRegion_name(regionChild.getRegion_name());
                }
                checkComplete();
                break;
            // Collection result: only the label changes. It shows the collection name, or the
            // no-collection text when nothing came back.
            case 2003:
                ProductCollection.DataBean.CollectionsBean collectionsBean = data.getParcelableExtra("collection_key");
                if (collectionsBean == null){
                    mCollectionTv.setText("不添加");
                }else {
                    mCollectionTv.setText(collectionsBean.getCollection_name());
                }
                break;
            case 2002:
                mTagSelectedArrayList = data.getParcelableArrayListExtra("tags_list_key");
                // A null list leaves the previous tag selection as it was. An empty list clears
                // the tag in the body and the category label. Only the first selected tag is used.
                if (mTagSelectedArrayList == null){
                    return;
                }
                if (mTagSelectedArrayList.isEmpty()) {
                    mProductBody.setTag(null);
                    mCategoryTv.setText("");
                } else {
                    TagSelected tagSelected = mTagSelectedArrayList.get(0);
                    // The body gets the TagsUtil format of the tag. The label shows the type name
                    // and tag name through the tag_format_display string.
                    String tagStr = TagsUtil.tagFormat(mContext, tagSelected);
                    mProductBody.setTag(tagStr);
                    mCategoryTv.setText(getResources().getString(R.string.tag_format_display, tagSelected.getTag_type_name(), tagSelected.getTag_name()));
                }
                checkComplete();
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses reference identity: each EditText's Editable is the object passed to
        // afterTextChanged. Any other Editable must be the subtitle, the only other watched field.
        if(mTitleEt.getText() == s) {
            mProductBody.setTitle(s.toString());
        }else if(mPriceEt.getText() == s){
            mProductBody.setPrice(s.toString());
        }else if(mProductIntroEt.getText() == s){
            mProductBody.setSummary(s.toString());
        }else {
            mProductBody.setSubtitle(s.toString());
        }
        // Runs on every edit, so the button follows the current contents.
        checkComplete();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only code 201 counts as published. It shows a toast, opens the author's product list with 0
     * and closes this screen; any other code leaves the form open.
     */
    @Override
    public void addResult(Response response) {
        if (response.getCode() == 201){
            ToastUtil.showToast(mContext,"发布成功");
            AuthorProductsActivity.toActivity(mContext, 0);
            finish();
        }
    }

    @Override
    public void updateResult(Response response) {
        // Same flow as addResult, but success is code 202.
        if (response.getCode() == 202){
            ToastUtil.showToast(mContext,"编辑成功");
            AuthorProductsActivity.toActivity(mContext, 0);
            finish();
        }

    }

    @Override
    public void showLoadingDialog() {
        mDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        mDialog.dismiss();
    }

    /**
     * showProgress and hideProgress switch the status view between loading and content. error
     * shows the error state and does not display msg.
     */
    @Override
    public void showProgress() {
        mStatusView.showLoading();
    }

    @Override
    public void hideProgress() {
        mStatusView.showContent();
    }

    @Override
    public void error(String msg) {
        mStatusView.showError();
    }

    @Override
    public void displayData(ProductEditInfo productEditInfo) {
        // Code 0 means success. With null data the method returns and the form stays empty.
        if (productEditInfo.getCode() == 0){
            ProductEditInfo.DataBean data = productEditInfo.getData();
            if (data == null){
                return;
            }
            ProductEditInfo.DataBean.ProductBean product = data.getProduct();
            // setText on the watched fields fires afterTextChanged, which also copies title,
            // subtitle, price and summary into the body. Summary gets into the body only this way.
            mTitleEt.setText(product.getTitle());
            mSubTitleEt.setText(product.getSubtitle());
            // Only the first tag and its first child tag are shown, matching the single tag the
            // body carries.
            mCategoryTv.setText(getResources().getString(R.string.tag_format_display, product.getTags().get(0).getTag_type_name(), product.getTags().get(0).getChild_tags().get(0).getTag_name()));
            mAreaTv.setText(CommonUtil.subStringMergerName(product.getMerger_name()));
            mPriceEt.setText(String.valueOf(product.getPrice()));
            mProductIntroEt.setText(product.getSummary());
            CommonUtil.glideImage(mCoverIv, product.getImages().getSmall_file_url());
            // Marks the loaded cover as present, so the form can pass checkComplete without a new
            // upload.
            mCoverIv.setSelected(true);

            // The existing product already has its resource, so the resource check passes before
            // any fragment reports.
            resourceComplete= true;
            checkComplete();

            // Copies the existing resource's file length into the body. The fragment shown below
            // may also use the product.
            mProductBody.setFile_length(product.getResource_file().getFile_length());
            mProductBody.setTitle(product.getTitle());
            mProductBody.setSubtitle(product.getSubtitle());
            mProductBody.setRegion_code(product.getRegion_code());
            mProductBody.setPrice(String.valueOf(product.getPrice()));
            ProductEditInfo.DataBean.ProductBean.TagsBean tag = product.getTags().get(0);
            mProductBody.setTag(TagsUtil.tagFormat(mContext, new TagSelected(tag.getTag_type_code(), tag.getTag_type_name(),
                    tag.getChild_tags().get(0).getTag_code(), tag.getChild_tags().get(0).getTag_name())));
            // The cover shown counts as selected, so the loaded cover goes in the body too; the big
            // size stands for the original.
            String coverUrl = product.getImages().getSmall_file_url();
            ProductBody.ImageFile imageFile = new ProductBody.ImageFile();
            imageFile.setOriginal_file_url(product.getImages().getBig_file_url());
            imageFile.setSmall_file_url(coverUrl);
            imageFile.setMedium_file_url(product.getImages().getMedium_file_url());
            imageFile.setBig_file_url(product.getImages().getBig_file_url());
            // The file name is the text after the last "/" of the small URL, and the format is
            // always set to "png".
            imageFile.setImage_file_name(coverUrl.substring(coverUrl.lastIndexOf("/") + 1));
            imageFile.setImage_file_format("png");
            mProductBody.setImages(imageFile);

            // Shows the fragment for the product's stored type, prefilled from it. This also sets
            // mFileTypeCode, so the type dialog marks the correct option.
            showFragment(product.getFile_type_code(),product);


        }else {
            // Any non-zero code puts the status view into its error state.
            mStatusView.showError();
        }

    }

    /***
     * 压缩图片
     */
    private void imageZip(String path) {
        // onStart resets the progress text to 0% and shows the overlay. Success hands the
        // compressed file to uploadImage; an error leaves the overlay up with the failure message.
        ImageZip.getInstance().imageZip(ProductPublishActivity.this, path, new ImageZipListener() {
            @Override
            public void onStart() {
                mProgressTv.setText("0%");
                mUploadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(File file) {
                uploadImage(file.getPath());
            }

            @Override
            public void onError(Throwable e) {
                mProgressTv.setText("图片压缩失败");
            }
        });
    }

    /***
     * 上传图片
     * @param path 文件路径
     */
    private void uploadImage(final String path) {
        // Cancels any upload still running first, so only the latest cover's callbacks fill the
        // body.
        cancelUploadTask();
        final String fileType = FileTypeUtil.getFileType(path);
        // The stored file name is the text after the last "/", e.g. "/a/b/c.jpg" gives "c.jpg".
        final String name = path.substring(path.lastIndexOf("/") + 1);
        // Uploads into the product image directory. Results come through the listeners set below.
        mCOSXMLUploadTask = COSManager.getInstance().upload(COSDirectory.image_product, path, fileType, null);
        mCOSXMLUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                // The uploaded file has one URL, so all four sizes point to it. The body is set
                // inside the callback, and view changes are posted to the UI thread.
                final String imageUrl = COSManager.HTTP_PREFIX + result.accessUrl;
                ProductBody.ImageFile imageFile = new ProductBody.ImageFile();
                imageFile.setOriginal_file_url(imageUrl);
                imageFile.setSmall_file_url(imageUrl);
                imageFile.setMedium_file_url(imageUrl);
                imageFile.setBig_file_url(imageUrl);
                imageFile.setImage_file_name(name);
                imageFile.setImage_file_format(fileType);
                mProductBody.setImages(imageFile);
                runOnUiThread(() -> {
                    mCoverIv.setSelected(true);
                    mUploadingLayout.setVisibility(View.GONE);
                    checkComplete();
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                // Clearing the images and unselecting the cover keeps the OK button disabled until
                // a new upload succeeds.
                mProductBody.setImages(null);
                runOnUiThread(() -> {
                    checkComplete();
                    mCoverIv.setSelected(false);
                    mProgressTv.setText("上传失败");
                });
            }
        });
        mCOSXMLUploadTask.setCosXmlProgressListener((complete, target) -> runOnUiThread(() -> {
            // Uses float math so the result is not truncated to 0, e.g. 512 of 2048 bytes gives
            // 0.25 × 100, shown as "25%".
            final int progress = (int) (complete * 1.0f / target * 100);
            mProgressTv.setText(String.format(Locale.getDefault(), "%d%%", progress));
        }));
    }

    /***
     * 取消上传任务
     */
    private void cancelUploadTask() {
        // Only a task in the IN_PROGRESS state is cancelled. A finished or failed task, or none,
        // is left as it is.
        if (mCOSXMLUploadTask != null && mCOSXMLUploadTask.getTaskState() == TransferState.IN_PROGRESS) {
            mCOSXMLUploadTask.cancel();
        }
    }

    /**
     * 显示选择类型对话框
     */
    private void showTypeDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_product_type_choose, null);
        LinearLayout articleLayout = dialogView.findViewById(R.id.article_layout);
        LinearLayout audioLayout = dialogView.findViewById(R.id.audio_layout);
        LinearLayout videoLayout = dialogView.findViewById(R.id.video_layout);
        // Marks the current type by making child 1 of its row visible.
        switch (mFileTypeCode){
            case 4:
                View articleIcon = articleLayout.getChildAt(1);
                articleIcon.setVisibility(View.VISIBLE);
                break;
            case 5:
                View audioIcon = audioLayout.getChildAt(1);
                audioIcon.setVisibility(View.VISIBLE);
                break;
            case 6:
                View videoIcon = videoLayout.getChildAt(1);
                videoIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Choosing an option, even the current type, builds a new fragment through showFragment
        // and closes the dialog.
        articleLayout.setOnClickListener(v -> {
            showFragment(4);
            dialog.dismiss();
        });
        audioLayout.setOnClickListener(v -> {
            showFragment(5);
            dialog.dismiss();
        });
        videoLayout.setOnClickListener(v -> {
            showFragment(6);
            dialog.dismiss();
        });
        TextView cancel = dialogView.findViewById(R.id.cancel_tv);
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(dialogView);
        dialog.show();
    }
}
