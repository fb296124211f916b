/*
 * Drives a form for publishing a new knowledge product or editing an existing one, with one of
 * three file types: 4 article, 5 audio, 6 video. The "product_id" extra picks the mode: -1
 * publishes, any other value loads the product through the presenter and fills the form in
 * productInfo. Picker screens return through onActivityResult, which stores local paths in fields
 * and request data in the shared mBody. Submitting validates the form and then runs a chain of
 * callbacks in a fixed order: cover, each intro image in turn, content file, sample file, then
 * publishProduct, whose presenter call answers in publishResult or updateResult. Any path that
 * matches Patterns.WEB_URL counts as already on the server and is reused without uploading.
 */
package com.yc.apebusiness.ui.hierarchy.product.activity;

import am.widget.multiactiontextview.MultiActionClickableSpan;
import am.widget.multiactiontextview.MultiActionTextView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.BottomSheetDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.data.Constants;
import com.yc.apebusiness.data.bean.ProductEditInfo;
import com.yc.apebusiness.data.bean.Region;
import com.yc.apebusiness.data.bean.Response;
import com.yc.apebusiness.data.bean.TagSelected;
import com.yc.apebusiness.data.body.ProductBody;
import com.yc.apebusiness.library_handle.image_pick.ImagePick;
import com.yc.apebusiness.library_handle.image_zip.ImageZip;
import com.yc.apebusiness.library_handle.image_zip.ImageZipListener;
import com.yc.apebusiness.library_handle.oss.OssManager;
import com.yc.apebusiness.library_handle.oss.UploadListener;
import com.yc.apebusiness.ui.activity.AgreementActivity;
import com.yc.apebusiness.ui.activity.TagsSelectActivity;
import com.yc.apebusiness.ui.customview.MarqueeTextView;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.customview.SortableNinePhotoLayout;
import com.yc.apebusiness.ui.customview.dialog.LoadingDialogWithMsg;
import com.yc.apebusiness.ui.customview.dialog.MoneyValueFilter;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.hierarchy.author.activity.AuthorProductActivity;
import com.yc.apebusiness.ui.hierarchy.base.activity.MvpActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.ContentInputActivity;
import com.yc.apebusiness.ui.hierarchy.common.activity.RegionSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.AudioSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.DocumentSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.VideoSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.ui.hierarchy.product.contract.ProductPublishContract;
import com.yc.apebusiness.ui.hierarchy.product.presenter.ProductPublishPresenter;
import com.yc.apebusiness.utils.CommonUtil;
import com.yc.apebusiness.utils.KeyboardUtils;
import com.yc.apebusiness.utils.LogUtil;
import com.yc.apebusiness.utils.TagsUtil;
import com.yc.apebusiness.utils.ToastUtil;
import com.yc.av_trimmer.audio.AudioTrimmerActivity;
import com.yc.av_trimmer.video.VideoTrimmerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen class that gets its presenter from createPresenter and receives server results through
 * the ProductPublishContract.View methods publishResult, productInfo and updateResult.
 */
public class ProductPublishActivity extends MvpActivity<ProductPublishPresenter> implements ProductPublishContract.View {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_layout)
    ConstraintLayout mTitleLayout;
    @BindView(R.id.title_et)
    EditText mTitleEt;
    @BindView(R.id.category_choose_layout)
    LinearLayout mCategoryChooseLayout;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;
    @BindView(R.id.area_tv)
    TextView mAreaTv;
    @BindView(R.id.price_et)
    EditText mPriceEt;
    @BindView(R.id.cover_iv)
    ImageView mCoverIv;
    @BindView(R.id.cover_layout)
    ConstraintLayout mCoverLayout;
    @BindView(R.id.cover_choose_layout)
    LinearLayout mCoverChooseLayout;
    @BindView(R.id.product_intro_tv)
    TextView mProductIntroTv;
    @BindView(R.id.photo_layout)
    SortableNinePhotoLayout mPhotoLayout;
    @BindView(R.id.resource_cancel_iv)
    ImageView mResourceCancelIv;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.type_tv)
    TextView mTypeTv;
    @BindView(R.id.upload_type_tag_iv)
    ImageView mUploadTypeTagIv;
    @BindView(R.id.sample_resource_cancel_iv)
    ImageView mSampleResourceCancelIv;
    @BindView(R.id.upload_layout)
    ConstraintLayout mUploadLayout;
    @BindView(R.id.type_choose_layout)
    LinearLayout mTypeChooseLayout;
    @BindView(R.id.product_info_tag)
    TextView mProductInfoTag;
    @BindView(R.id.product_info_layout)
    LinearLayout mProductInfoLayout;
    @BindView(R.id.product_data_tag)
    LinearLayout mProductDataTag;
    @BindView(R.id.product_date_layout)
    LinearLayout mProductDateLayout;
    @BindView(R.id.area_choose_layout)
    LinearLayout mAreaChooseLayout;
    @BindView(R.id.product_intro_layout)
    LinearLayout mProductIntroLayout;
    @BindView(R.id.ok_btn)
    Button mOkBtn;
    @BindView(R.id.bottom_divider)
    View mBottomDivider;
    @BindView(R.id.upload_type_tag_tv)
    TextView mUploadTypeTagTv;
    @BindView(R.id.sample_upload_layout)
    ConstraintLayout mSampleUploadLayout;
    @BindView(R.id.sample_upload_type_tag_iv)
    ImageView mSampleUploadTypeTagIv;
    @BindView(R.id.sample_upload_name_tv)
    MarqueeTextView mSampleUploadNameTv;
    @BindView(R.id.upload_name_tv)
    MarqueeTextView mUploadNameTv;
    @BindView(R.id.subtitle_et)
    EditText mSubtitleEt;
    @BindView(R.id.agreement_tv)
    MultiActionTextView mAgreementTv;
    @BindView(R.id.article_sample_content_layout)
    LinearLayout mArticleSampleContentLayout;
    @BindView(R.id.article_length_et)
    EditText mArticleLengthEt;
    @BindView(R.id.article_length_layout)
    LinearLayout mArticleLengthLayout;

    /**
     * 封面文件路径
     */
    private String mCoverPath;

    /**
     * 内容文件路径
     */
    private String mResourcePath;

    /**
     * 试读文件路径
     */
    private String mResourceSamplePath;

    /**
     * 已选分类标签
     */
    private ArrayList<TagSelected> mTagSelected;

    /**
     * Single progress dialog shared by every upload step; each step rewrites its message with a
     * label and a percentage, and any failure dismisses it, which ends the chain.
     */
    LoadingDialogWithMsg mDialogWithMsg;
    /**
     * Request body filled in bit by bit by pickers, productInfo and the upload callbacks, then
     * sent by publishProduct; its file type code also serves as the screen's current type, which
     * updateProductTypeUi compares against.
     */
    private ProductBody mBody;
    /**
     * Uploaded intro image URLs, in the same order as the photo layout's data; its size is the
     * index of the next photo to handle, so it must be cleared before each submit.
     */
    private List<ProductBody.IntroImage> mIntroImages;
    /**
     * -1 means a new product, so publishProduct calls publish; any other value means edit mode,
     * which calls update and loads the existing data first.
     */
    private int mProductId;// 产品id

    /**
     * Picked audio, kept from the 292 result until the trimmer returns as 4676, where its title
     * fills the upload label.
     */
    private Document mAudio;
    /**
     * Picked video, kept from the 293 result until the trimmer returns as 4693, where its title
     * fills the upload label.
     */
    private Document mVideo;

    /**
     * Opens the screen in publish mode by passing -1.
     */
    public static void toActivity(Context context) {
        toActivity(context, -1);
    }

    /**
     * The int is stored under the "product_id" extra, which initView reads into mProductId; any
     * value other than -1 opens the screen in edit mode for that id.
     */
    public static void toActivity(Context context, int productType) {
        Intent intent = new Intent(context, ProductPublishActivity.class);
        intent.putExtra("product_id", productType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_publish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The agreement text gets one clickable span, from offset 9 to the end of the string,
        // drawn in colorPrimary; tapping it opens AgreementActivity with the argument 1.
        String agreementContent = getResources().getString(R.string.knowledge_release_agreement_str);
        MultiActionClickableSpan span = new MultiActionClickableSpan(9, agreementContent.length()
                , getResources().getColor(R.color.colorPrimary), false, false
                , (view, data) -> AgreementActivity.toActivity(this, 1));
        mAgreementTv.setText(agreementContent, new MultiActionClickableSpan[]{span});

        mDialogWithMsg = new LoadingDialogWithMsg(mActivity);
        // Not cancelable, so the user can't dismiss the dialog while the upload chain is still
        // running callbacks.
        mDialogWithMsg.setCancelable(false);
        mBody = new ProductBody();
        mIntroImages = new ArrayList<>();
        // Missing extra defaults to -1, i.e. publish mode.
        mProductId = getIntent().getIntExtra("product_id", -1);
        // In edit mode the type UI is set later, by productInfo, once the server data arrives; a
        // new product starts as type 4 (article), which shows the sample file and word count
        // areas.
        if (mProductId != -1) {
            mTitleTv.setText("编辑知识产品");
        } else {
            mTitleTv.setText("发布知识产品");
            updateProductTypeUi(4);
        }
    }

    @Override
    protected void setListener() {
        // Retry reloads the product being edited; requestData only makes this request when
        // mProductId is not -1.
        mStatusView.setOnRetryClickListener(v -> mPresenter.getProductInfo(Constants.AUTHOR_ID, mProductId));

        // 价格输入过滤
        mPriceEt.setFilters(new InputFilter[]{new MoneyValueFilter(), new InputFilter.LengthFilter(10)});

        mBackIv.setOnClickListener(v -> onBackPressed());
        // Each navigation handler clears focus from the inputs first, so no edit field keeps the
        // cursor while another screen or dialog is shown.
        mCategoryChooseLayout.setOnClickListener(v -> {
            clearEtFocus();
            // Passes the current selection (null until a tag is picked or loaded) so the tag
            // screen can start from it; its result comes back as request code 2002.
            TagsSelectActivity.toActivity(this, mTagSelected, false);
        });
        mAreaChooseLayout.setOnClickListener(v -> {
            clearEtFocus();
            RegionSelectActivity.toActivity(this);
        });
        mCoverLayout.setOnClickListener(v -> {
            clearEtFocus();
            ImagePick.imageSinglePick(this);
        });
        mProductIntroLayout.setOnClickListener(v -> {
            clearEtFocus();
            // Request code 290 routes the result to the matching case in onActivityResult; the
            // current intro text is passed in so the user edits rather than retypes it, with a
            // 500-character limit.
            ContentInputActivity.toActivity(mActivity, "产品简介"
                    , "请输入您的产品简介（500字内）", 500, mProductIntroTv.getText().toString(), 290);
        });
        mPhotoLayout.setNinePhotoLayoutListener(new SortableNinePhotoLayout.NinePhotoLayoutListener() {
            @Override
            public void onClickAddNinePhotoItem(int position, ArrayList<String> models) {
                // Asks only for the free slots, e.g. a maximum of 9 with 3 photos already added
                // allows picking 6; results return under request code 9567.
                ImagePick.imageMultiPick(mActivity, mPhotoLayout.getMaxItemCount() - mPhotoLayout.getData().size(), 9567);
            }

            @Override
            public void onClickNinePhotoItem(int position, ArrayList<String> models) {

            }

            @Override
            public void onDeletePhotoItem(int position, String model) {

            }

            @Override
            public void onMoveStartItem(int position, ArrayList<String> models) {

            }
        });
        mTypeTv.setOnClickListener(v -> {
            clearEtFocus();
            showTypeDialog();
        });
        mUploadLayout.setOnClickListener(v -> {
            clearEtFocus();
            // The request code depends on the current type: 291 document, 292 audio, 293 video;
            // any other code leaves the tap with no effect.
            switch (mBody.getFile_type_code()) {
                case 4:
                    DocumentSelectActivity.toActivity(this, 291);
                    break;
                case 5:
                    AudioSelectActivity.toActivity(this, 292);
                    break;
                case 6:
                    VideoSelectActivity.toActivity(this, 293);
                    break;
                default:
                    break;
            }
        });
        // Re-enables the upload area that a successful pick made unclickable, and restores the
        // placeholder label.
        mResourceCancelIv.setOnClickListener(v -> {
            mUploadLayout.setClickable(true);
            mResourcePath = null;
            // For audio and video the sample path is the trimmer output of the same file, so it is
            // cleared along with the content; an article's sample is a separate document and is
            // kept.
            if (mBody.getFile_type_code() != 4) mResourceSamplePath = null;
            mResourceCancelIv.setVisibility(View.GONE);
            mUploadNameTv.setText("选择文件");
        });
        mSampleUploadLayout.setOnClickListener(v -> {
            mSampleUploadLayout.setClickable(true);
            // The sample document picker returns under request code 4659.
            DocumentSelectActivity.toActivity(this, 4659);
        });
        // Clears only the sample; the content file selection is untouched.
        mSampleResourceCancelIv.setOnClickListener(v -> {
            mResourceSamplePath = null;
            mSampleUploadLayout.setClickable(true);
            mSampleResourceCancelIv.setVisibility(View.GONE);
            mSampleUploadNameTv.setText("选择文件");
        });
        // Checks run in a fixed order and the first failure shows a toast and returns, so nothing
        // is compressed or uploaded until every field passes.
        mOkBtn.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mTitleEt.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入产品标题");
                return;
            }
            if (TextUtils.isEmpty(mSubtitleEt.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入产品副标题");
                return;
            }
            if (TextUtils.isEmpty(mCategoryTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请选择产品分类");
                return;
            }
            if (TextUtils.isEmpty(mAreaTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请选择所在地区");
                return;
            }
            String priceStr = mPriceEt.getText().toString();
            if (TextUtils.isEmpty(priceStr)) {
                ToastUtil.showToast(mActivity, "请输入产品金额");
                return;
            }
            // Rejects a trailing dot such as "12." and any zero amount such as "0" or "0.00",
            // since Double.valueOf of those equals 0.
            if (priceStr.endsWith(".") || Double.valueOf(priceStr) == 0) {
                ToastUtil.showToast(mActivity, "请输入正确的产品金额");
                return;
            }
            if (TextUtils.isEmpty(mCoverPath)) {
                ToastUtil.showToast(mActivity, "请选择产品图片");
                return;
            }
            if (TextUtils.isEmpty(mProductIntroTv.getText().toString())) {
                ToastUtil.showToast(mActivity, "请输入产品简介");
                return;
            }
            // This check also makes the later getData().get(0) calls in the upload chain safe,
            // because at least one intro photo exists.
            if (mPhotoLayout.getData().isEmpty()) {
                ToastUtil.showToast(mActivity, "请上传介绍图片");
                return;
            }
            if (TextUtils.isEmpty(mResourcePath)) {
                ToastUtil.showToast(mActivity, "请上传产品文件");
                return;
            }

            // Only the article type needs a separately picked sample file and an entered word
            // count; audio and video skip both checks.
            if (mBody.getFile_type_code() == 4) {
                if (TextUtils.isEmpty(mResourceSamplePath)) {
                    ToastUtil.showToast(mActivity, "请上传试读文件");
                    return;
                }

                if (TextUtils.isEmpty(mArticleLengthEt.getText().toString())) {
                    ToastUtil.showToast(mActivity, "请输入文章字数");
                    return;
                }
            }

            clearEtFocus();
            KeyboardUtils.hideSoftInput(this);
            // Emptying the list makes every submit, including a retry after a failed upload, start
            // again at the first photo.
            mIntroImages.clear();

            // A new product always has a local cover, so it is compressed and uploaded before
            // anything else; the dialog is shown in onStart.
            if (mProductId == -1) {
                // 先压缩封面图片
                ImageZip.getInstance().imageZip(mActivity, mCoverPath, new ImageZipListener() {
                    @Override
                    public void onStart() {
                        mDialogWithMsg.setMsgText("上传封面图片...\n0%");
                        mDialogWithMsg.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadCoverImage(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialogWithMsg.dismiss();
                    }
                });
            } else {
                // In edit mode a cover that still matches Patterns.WEB_URL came from productInfo,
                // whose ImageFile is already in mBody, so the chain starts straight at the intro
                // images; a newly picked local cover is compressed and uploaded first.
                mDialogWithMsg.show();
                if (!Patterns.WEB_URL.matcher(mCoverPath).matches()) {
                    if (!TextUtils.isEmpty(mCoverPath)) {
                        // 先压缩封面图片
                        ImageZip.getInstance().imageZip(mActivity, mCoverPath, new ImageZipListener() {
                            @Override
                            public void onStart() {
                                mDialogWithMsg.setMsgText("上传封面图片...\n0%");
                            }

                            @Override
                            public void onSuccess(File file) {
                                uploadCoverImage(file.getPath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                mDialogWithMsg.dismiss();
                            }
                        });
                    } else {
                        uploadIntroImage(mPhotoLayout.getData().get(0));
                    }
                } else {
                    uploadIntroImage(mPhotoLayout.getData().get(0));
                }
            }
        });
    }

    /**
     * Uploads the compressed cover; on success all four size URLs in ImageFile get the same
     * uploaded URL and the chain moves to the first intro image, while on failure it toasts,
     * dismisses the dialog and stops.
     */
    final void uploadCoverImage(String path) {
        OssManager.getInstance().sampleUpload(path, new UploadListener() {
            @Override
            public void progress(long currentSize, long totalSize, int progress) {
                mDialogWithMsg.setMsgText("上传封面图片...\n" + progress + "%");
            }

            @Override
            public void success(String url) {
                ProductBody.ImageFile imageFile = new ProductBody.ImageFile();
                imageFile.setOriginal_file_url(url);
                imageFile.setSmall_file_url(url);
                imageFile.setMedium_file_url(url);
                imageFile.setBig_file_url(url);
                // The file name is the part after the last slash, e.g. ".../abc.png" gives
                // "abc.png"; the format is always set to "png".
                imageFile.setImage_file_name(url.substring(url.lastIndexOf("/") + 1));
                imageFile.setImage_file_format("png");
                mBody.setImages(imageFile);

                mDialogWithMsg.setMsgText("上传封面图片...\n100%");
                uploadIntroImage(mPhotoLayout.getData().get(0));
            }

            @Override
            public void fail(String code, String msg) {
                ToastUtil.showToast(mActivity, "上传失败");
                mDialogWithMsg.dismiss();
            }
        });
    }

    /**
     * Handles one photo per call and then calls itself for the next, using mIntroImages.size() as
     * the index, until the list holds as many URLs as the layout has photos; then it stores the
     * list in mBody and moves on to uploadResource. Example with three photos, where the first is
     * a server URL: it is added at once (size 1), then photos 1 and 2 are compressed and uploaded
     * in turn (sizes 2 and 3), and 3 equals 3 ends the loop.
     */
    private void uploadIntroImage(String path) {
        if (!Patterns.WEB_URL.matcher(path).matches()) {
            ImageZip.getInstance().imageZip(mActivity, path, new ImageZipListener() {
                @Override
                public void onStart() {
                    // size() + 1 is the 1-based number of the photo being uploaded, shown in the
                    // progress label.
                    mDialogWithMsg.setMsgText("上传介绍图片" + (mIntroImages.size() + 1) + "...\n0%");
                }

                @Override
                public void onSuccess(File file) {
                    OssManager.getInstance().sampleUpload(file.getPath(), new UploadListener() {
                        @Override
                        public void progress(long currentSize, long totalSize, int progress) {
                            mDialogWithMsg.setMsgText("上传介绍图片" + (mIntroImages.size() + 1) + "...\n" + progress + "%");
                        }

                        @Override
                        public void success(String url) {
                            mDialogWithMsg.setMsgText("上传介绍图片" + (mIntroImages.size() + 1) + "...\n100%");

                            ProductBody.IntroImage introImage = new ProductBody.IntroImage(url);
                            mIntroImages.add(introImage);
                            // Still fewer URLs than photos, so the next photo is the one at index
                            // size().
                            if (mIntroImages.size() < mPhotoLayout.getData().size()) {
                                uploadIntroImage(mPhotoLayout.getData().get(mIntroImages.size()));
                            } else {
                                mBody.setProduct_intro_images(mIntroImages);
                                uploadResource();
                            }
                        }

                        @Override
                        public void fail(String code, String msg) {
                            ToastUtil.showToast(mActivity, "上传失败");
                            mDialogWithMsg.dismiss();
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    mDialogWithMsg.dismiss();
                }
            });
        } else {
            // A web URL here came from productInfo and is reused as is, with the same
            // next-or-finish step as after an upload.
            ProductBody.IntroImage introImage = new ProductBody.IntroImage(path);
            mIntroImages.add(introImage);
            if (mIntroImages.size() < mPhotoLayout.getData().size()) {
                uploadIntroImage(mPhotoLayout.getData().get(mIntroImages.size()));
            } else {
                mBody.setProduct_intro_images(mIntroImages);
                uploadResource();
            }
        }
    }

    /**
     * Uploads the sample only when its path is set and local; with no sample, or with a sample URL
     * loaded in edit mode (whose SampleResource productInfo already put in mBody), it goes
     * straight to publishProduct.
     */
    private void uploadSampleResource() {
        if (!TextUtils.isEmpty(mResourceSamplePath) && !Patterns.WEB_URL.matcher(mResourceSamplePath).matches()) {
            mDialogWithMsg.setMsgText("上传样例文件...\n0%");
            OssManager.getInstance().sampleUpload(mResourceSamplePath, new UploadListener() {
                @Override
                public void progress(long currentSize, long totalSize, int progress) {
                    mDialogWithMsg.setMsgText("上传样例文件...\n" + progress + "%");
                }

                @Override
                public void success(String url) {
                    ProductBody.SampleResource sampleResource = new ProductBody.SampleResource();
                    // The stored name is a fixed prefix followed by the text of the sample name
                    // view.
                    sampleResource.setSample_file_name("样例文件_" + mSampleUploadNameTv.getText().toString());
                    sampleResource.setSample_file_url(url);
                    mBody.setSample_resource(sampleResource);

                    mDialogWithMsg.setMsgText("上传样例文件...\n100%");
                    publishProduct();
                }

                @Override
                public void fail(String code, String msg) {
                    ToastUtil.showToast(mActivity, "上传失败");
                    mDialogWithMsg.dismiss();
                }
            });
        } else {
            publishProduct();
        }
    }

    /**
     * Uploads the content file only when its path is local, naming it after the upload label; a
     * server URL from edit mode keeps the ResourceFile that productInfo set. Either way the next
     * step is uploadSampleResource.
     */
    private void uploadResource() {
        if (!TextUtils.isEmpty(mResourcePath) && !Patterns.WEB_URL.matcher(mResourcePath).matches()) {
            mDialogWithMsg.setMsgText("上传内容文件...\n0%");
            OssManager.getInstance().sampleUpload(mResourcePath, new UploadListener() {
                @Override
                public void progress(long currentSize, long totalSize, int progress) {
                    mDialogWithMsg.setMsgText("上传内容文件...\n" + progress + "%");
                }

                @Override
                public void success(String url) {
                    ProductBody.ResourceFile resourceFile = new ProductBody.ResourceFile();
                    resourceFile.setFile_name(mUploadNameTv.getText().toString());
                    resourceFile.setFile_url(url);
                    mBody.setResource_file(resourceFile);

                    mDialogWithMsg.setMsgText("上传内容文件...\n100%");
                    uploadSampleResource();
                }

                @Override
                public void fail(String code, String msg) {
                    ToastUtil.showToast(mActivity, "上传失败");
                    mDialogWithMsg.dismiss();
                }
            });
        } else {
            uploadSampleResource();
        }
    }

    /**
     * Final step of the chain: copies author constants and the current form text into mBody, then
     * sends it with publish for a new product or update for an edited one.
     */
    private void publishProduct() {
        mBody.setAuthor_id(Constants.AUTHOR_ID);
        mBody.setAuthor_name(Constants.SHOP_NAME);

        // For articles the length is the entered word count. For audio and video it was already
        // set to the media length when the file was picked, or to the loaded length when editing.
        if (mBody.getFile_type_code() == 4) {
            // Safe to parse here only because the submit check refused an empty word count for
            // articles.
            mBody.setFile_length(Integer.valueOf(mArticleLengthEt.getText().toString()));
        }
        // The price is sent as the typed string, not a parsed number.
        mBody.setPrice(mPriceEt.getText().toString());
        mBody.setTitle(mTitleEt.getText().toString());
        mBody.setSubtitle(mSubtitleEt.getText().toString());
        mBody.setSummary(mProductIntroTv.getText().toString());

        LogUtil.i(JSON.toJSONString(mBody));

        if (mProductId == -1) {
            mPresenter.publish(mBody);
        } else {
            mPresenter.update(mProductId, mBody);
        }
    }

    @Override
    protected ProductPublishPresenter createPresenter() {
        return new ProductPublishPresenter();
    }

    @Override
    protected void requestData() {
        // Attaches the view before any request, and hands the status view to the base class field
        // so loading and retry states show on it; data is fetched only in edit mode.
        mPresenter.attachView(this);
        mMultipleStatusView = mStatusView;
        if (mProductId != -1) {
            mPresenter.getProductInfo(Constants.AUTHOR_ID, mProductId);
        }
    }

    /**
     * Dismisses the progress dialog whatever the outcome; only code 201 counts as a successful
     * publish.
     */
    @Override
    public void publishResult(Response response) {
        mDialogWithMsg.dismiss();
        if (response.getCode() == 201) {
            // The dialog has only a confirm button, which opens the author's product list with
            // argument 0 and closes this screen.
            new TipDialog(mActivity)
                    .setTitle("发布成功")
                    .setMsg("知识产品发布成功，请耐心等待管理员审核。")
                    .setCancelButtonVisible(false)
                    .setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            AuthorProductActivity.toActivity(mActivity, 0);
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        } else {
            // Other codes toast a failure and log the response; the form keeps its content for
            // another try.
            ToastUtil.showToast(mActivity, "发布失败");
            LogUtil.i(response.toString());
        }
    }

    /**
     * Fills the form from the loaded product and does nothing if data or product is null. The
     * category uses only the first tag and its first child tag, and mTagSelected is rebuilt with
     * that one entry so the tag picker opens with it.
     */
    @Override
    public void productInfo(ProductEditInfo productEditInfo) {
        ProductEditInfo.DataBean data = productEditInfo.getData();
        if (data != null) {
            ProductEditInfo.DataBean.ProductBean product = data.getProduct();
            if (product != null) {
                mTitleEt.setText(product.getTitle());
                mSubtitleEt.setText(product.getSubtitle());
                mCategoryTv.setText(getResources()
                        .getString(R.string.tag_format_display
                                , product.getTags().get(0).getTag_type_name()
                                , product.getTags().get(0).getChild_tags().get(0).getTag_name()));
                mTagSelected = new ArrayList<>();
                TagSelected tagSelected = new TagSelected();
                tagSelected.setTag_type_code(product.getTags().get(0).getTag_type_code());
                tagSelected.setTag_type_name(product.getTags().get(0).getTag_type_name());
                tagSelected.setTag_code(product.getTags().get(0).getChild_tags().get(0).getTag_code());
                tagSelected.setTag_name(product.getTags().get(0).getChild_tags().get(0).getTag_name());
                mTagSelected.add(tagSelected);
                mBody.setTag(TagsUtil.tagFormat(mActivity, tagSelected));
                mAreaTv.setText(CommonUtil.subStringMergerName(product.getMerger_name()));
                mPriceEt.setText(String.valueOf(product.getPrice()));
                mProductIntroTv.setText(product.getSummary());
                // The small image URL doubles as the cover path, and because it matches
                // Patterns.WEB_URL the submit flow skips the cover upload unless a new image is
                // picked; a product with no images gives an empty path.
                mCoverPath = product.getImages() == null ? "" : product.getImages().getSmall_file_url();
                if (!TextUtils.isEmpty(mCoverPath)) {
                    ProductBody.ImageFile imageFile = new ProductBody.ImageFile();
                    imageFile.setOriginal_file_url(product.getImages().getBig_file_url());
                    imageFile.setSmall_file_url(mCoverPath);
                    imageFile.setMedium_file_url(product.getImages().getMedium_file_url());
                    imageFile.setBig_file_url(product.getImages().getBig_file_url());
                    imageFile.setImage_file_name(mCoverPath.substring(mCoverPath.lastIndexOf("/") + 1));
                    imageFile.setImage_file_format("png");
                    mBody.setImages(imageFile);
                }
                CommonUtil.glideImage(mCoverIv, mCoverPath);
                // Must run before the resource, sample and word count lines below, because when
                // the type changes it clears those paths and labels; moving it later would wipe
                // the loaded values.
                updateProductTypeUi(product.getFile_type_code());
                mBody.setRegion_code(product.getRegion_code());
                // The stored length stays as the value sent for audio and video unless a new file
                // is picked; for articles publishProduct replaces it with the entered word count.
                mBody.setFile_length(product.getFile_length());
                if (product.getResource_file() != null) {
                    mResourcePath = product.getResource_file().getFile_url();
                    mUploadNameTv.setText(product.getResource_file().getFile_name());
                    ProductBody.ResourceFile resourceFile = new ProductBody.ResourceFile();
                    resourceFile.setFile_url(product.getResource_file().getFile_url());
                    resourceFile.setFile_name(product.getResource_file().getFile_name());
                    resourceFile.setFile_length(product.getResource_file().getFile_length());
                    resourceFile.setFile_size(product.getResource_file().getFile_size());
                    mBody.setResource_file(resourceFile);
                    mResourceCancelIv.setVisibility(View.VISIBLE);
                    // The loaded content file locks the upload area until the cancel icon clears
                    // it.
                    mUploadLayout.setClickable(false);
                }
                if (product.getProduct_intro_images() != null && !product.getProduct_intro_images().isEmpty()) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    for (ProductEditInfo.DataBean.ProductBean.ProductIntroImagesBean image : product.getProduct_intro_images()) {
                        arrayList.add(image.getIntro_image_url());
                    }
                    // These server URLs go into the photo layout, and uploadIntroImage later
                    // reuses them because they match Patterns.WEB_URL.
                    mPhotoLayout.addData(arrayList);
                }

                // For articles the loaded file length fills the word count field, and any existing
                // sample is restored both on screen and in mBody.
                if (product.getFile_type_code() == 4) {
                    mArticleLengthEt.setText(String.valueOf(product.getFile_length()));
                    if (product.getSample_resource() != null) {
                        mResourceSamplePath = product.getSample_resource().getSample_file_url();
                        ProductBody.SampleResource sampleResource = new ProductBody.SampleResource();
                        sampleResource.setSample_file_name(product.getSample_resource().getSample_file_name());
                        sampleResource.setSample_file_url(mResourceSamplePath);
                        sampleResource.setSample_file_size(product.getSample_resource().getSample_file_size());
                        sampleResource.setSample_file_length(product.getSample_resource().getSample_file_length());
                        mBody.setSample_resource(sampleResource);
                        mSampleUploadNameTv.setText(product.getSample_resource().getSample_file_name());
                        mSampleResourceCancelIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Same flow as publishResult, but success is code 202 and a failure is only toasted, not
     * logged.
     */
    @Override
    public void updateResult(Response response) {
        mDialogWithMsg.dismiss();
        if (response.getCode() == 202) {
            new TipDialog(mActivity)
                    .setTitle("编辑成功")
                    .setMsg("知识产品编辑成功，请耐心等待管理员审核。")
                    .setCancelButtonVisible(false)
                    .setDialogListener(new TipDialog.DialogListener() {
                        @Override
                        public void onSure() {
                            AuthorProductActivity.toActivity(mActivity, 0);
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
        } else {
            ToastUtil.showToast(mActivity, "编辑失败");
        }
    }

    @Override
    public void onBackPressed() {
        // The confirmation text depends on whether the screen is publishing or editing.
        String title = mProductId == -1 ? "确定要取消知识产品发布吗？" : "确定要取消知识产品编辑吗？";
        new TipDialog(this)
                .setMsg(title)
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        // Only confirming really leaves the screen; the qualified super call is
                        // needed because this code runs inside the anonymous listener.
                        ProductPublishActivity.super.onBackPressed();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled picker changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 290:
                        String content = ContentInputActivity.getContent(data);
                        mProductIntroTv.setText(content);
                        mBody.setSummary(content);
                        break;
                    // Only the first returned path is used as the cover.
                    case ImagePick.REQUEST_CODE:
                        List<String> imagePath = ImagePick.getImagePath(data);
                        if (imagePath != null && !imagePath.isEmpty()) {
                            mCoverPath = imagePath.get(0);
                            CommonUtil.glideImage(mCoverIv, mCoverPath);
                        }
                        break;
                    case 9567:
                        List<String> multiPaths = ImagePick.getImagePath(data);
                        if (multiPaths != null && !multiPaths.isEmpty()) {
                            // Picked photos are appended to those already in the layout.
                            mPhotoLayout.addData((ArrayList<String>) multiPaths);
                        }
                        break;
                    // An article file locks the upload area and sets the content path directly; no
                    // trimming step follows.
                    case 291:
                        Document article = DocumentSelectActivity.getDocument(data);
                        mUploadNameTv.setText(article.getTitle());
                        mResourceCancelIv.setVisibility(View.VISIBLE);
                        mUploadLayout.setClickable(false);
                        mResourcePath = article.getPath();
                        break;
                    // The length is compared with 10 * 1000, i.e. milliseconds: 8500 is refused
                    // with a toast and no path is set, while 12000 is stored as the file length
                    // and sent on to the trimmer under request code 4676.
                    case 292:
                        mAudio = AudioSelectActivity.getDocument(data);
                        long length = CommonUtil.getMediaFileLength(mAudio.getPath());
                        mAudio.setDuration(length);
                        if (length < 10 * 1000) {
                            ToastUtil.showToast(mActivity, "暂不支持10s以下音频");
                        } else {
                            mResourcePath = mAudio.getPath();
                            mBody.setFile_length(length);
                            AudioTrimmerActivity.trimmer(mActivity, mAudio.getPath(), 4676);
                        }
                        break;
                    // Same 10-second rule as audio, with the trimmer returning under request code
                    // 4693.
                    case 293:
                        mVideo = VideoSelectActivity.getDocument(data);
                        long videoLength = CommonUtil.getMediaFileLength(mVideo.getPath());
                        mVideo.setDuration(videoLength);
                        if (videoLength < 10 * 1000) {
                            ToastUtil.showToast(mActivity, "暂不支持10s以下视频");
                        } else {
                            mResourcePath = mVideo.getPath();
                            mBody.setFile_length(videoLength);
                            VideoTrimmerActivity.trimmer(mActivity, mVideo.getPath(), 4693);
                        }
                        break;
                    case 4659:
                        Document document = DocumentSelectActivity.getDocument(data);
                        mSampleUploadNameTv.setText(document.getTitle());
                        mSampleResourceCancelIv.setVisibility(View.VISIBLE);
                        mSampleUploadLayout.setClickable(false);
                        mResourceSamplePath = document.getPath();
                        break;
                    // The trimmer's "path" extra becomes the sample path; the label, cancel icon
                    // and lock are set only here, after trimming, using the audio kept in mAudio.
                    case 4676:
                        mResourceSamplePath = data.getStringExtra("path");
                        mUploadNameTv.setText(mAudio.getTitle());
                        mResourceCancelIv.setVisibility(View.VISIBLE);
                        mUploadLayout.setClickable(false);
                        break;
                    // Video counterpart of 4676, reading the title from mVideo.
                    case 4693:
                        mResourceSamplePath = data.getStringExtra("path");
                        mUploadNameTv.setText(mVideo.getTitle());
                        mResourceCancelIv.setVisibility(View.VISIBLE);
                        mUploadLayout.setClickable(false);
                        break;
                    // Only the first tag of the returned list is shown and formatted into mBody;
                    // an empty or missing list leaves the previous text and tag.
                    case 2002:
                        mTagSelected = data.getParcelableArrayListExtra("tags_list_key");
                        if (mTagSelected != null && !mTagSelected.isEmpty()) {
                            TagSelected tagSelected = mTagSelected.get(0);
                            mCategoryTv.setText(getResources()
                                    .getString(R.string.tag_format_display
                                            , tagSelected.getTag_type_name()
                                            , tagSelected.getTag_name()));
                            String tagStr = TagsUtil.tagFormat(mActivity, tagSelected);
                            mBody.setTag(tagStr);
                        }
                        break;
                    // Both the region name and the code go into mBody, while the screen shows only
                    // the name.
                    case RegionSelectActivity.REQUEST_CODE:
                        Region.DataBean dataBean = RegionSelectActivity.getDataBean(data);
                        if (dataBean != null) {
                            mAreaTv.setText(dataBean.getRegion_name());
                            mBody.setRegion_name(dataBean.getRegion_name());
                            mBody.setRegion_code(dataBean.getRegion_code());
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 清除输入控件光标
     */
    private void clearEtFocus() {
        // Drops focus from all four edit fields; called before every navigation and before submit.
        mTitleEt.clearFocus();
        mSubtitleEt.clearFocus();
        mPriceEt.clearFocus();
        mArticleLengthEt.clearFocus();
    }

    // 显示产品类型选择弹窗
    private void showTypeDialog() {
        // Bottom sheet with article, audio and video rows; child index 1 of the row for the
        // current type is made visible to mark the current choice.
        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View rootView = getLayoutInflater().inflate(R.layout.layout_dialog_product_type_choose, null);
        LinearLayout articleLayout = rootView.findViewById(R.id.article_layout);
        LinearLayout audioLayout = rootView.findViewById(R.id.audio_layout);
        LinearLayout videoLayout = rootView.findViewById(R.id.video_layout);

        switch (mBody.getFile_type_code()) {
            case 4:
                articleLayout.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 5:
                audioLayout.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            case 6:
                videoLayout.getChildAt(1).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Each row calls updateProductTypeUi, which returns at once when the chosen type equals
        // the current one, so re-picking the same type keeps the files already chosen.
        articleLayout.setOnClickListener(v -> {
            updateProductTypeUi(4);
            dialog.dismiss();
        });
        audioLayout.setOnClickListener(v -> {
            updateProductTypeUi(5);
            dialog.dismiss();
        });
        videoLayout.setOnClickListener(v -> {
            updateProductTypeUi(6);
            dialog.dismiss();
        });
        TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(rootView);
        dialog.show();
    }

    /**
     * 刷新产品类型相关UI
     * 文章，音频，视频
     *
     * @param fileTypeCode 产品类型：4 文章，5 音频，6 视频
     */
    private void updateProductTypeUi(int fileTypeCode) {
        // A changed type clears both file paths, both labels, the cancel icon and the word count,
        // so nothing picked under the old type is submitted under the new one.
        if (mBody.getFile_type_code() == fileTypeCode) return;

        mBody.setFile_type_code(fileTypeCode);
        mResourceCancelIv.setVisibility(View.GONE);
        mUploadLayout.setClickable(true);
        mSampleUploadLayout.setClickable(true);
        mArticleLengthEt.setText(null);
        mUploadNameTv.setText("选择文件");
        mSampleUploadNameTv.setText("选择文件");
        mResourcePath = null;
        mResourceSamplePath = null;

        // Only articles show the sample picker and the word count field; audio and video hide
        // both, since their sample comes from the trimmer.
        switch (mBody.getFile_type_code()) {
            case 4:
                mTypeTv.setText("文章");
                mUploadTypeTagTv.setText("文章内容");
                mUploadTypeTagIv.setImageResource(R.drawable.ic_article);

                mArticleSampleContentLayout.setVisibility(View.VISIBLE);
                mSampleResourceCancelIv.setVisibility(View.GONE);
                mArticleLengthLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
                mTypeTv.setText("音频");
                mUploadTypeTagTv.setText("音频内容");
                mUploadTypeTagIv.setImageResource(R.drawable.ic_audio);

                mArticleSampleContentLayout.setVisibility(View.GONE);
                mSampleResourceCancelIv.setVisibility(View.GONE);
                mArticleLengthLayout.setVisibility(View.GONE);
                break;
            case 6:
                mTypeTv.setText("视频");
                mUploadTypeTagTv.setText("视频内容");
                mUploadTypeTagIv.setImageResource(R.drawable.ic_video);

                mArticleSampleContentLayout.setVisibility(View.GONE);
                mSampleResourceCancelIv.setVisibility(View.GONE);
                mArticleLengthLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
