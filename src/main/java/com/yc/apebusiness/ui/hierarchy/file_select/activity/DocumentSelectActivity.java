/*
 * Shows the documents found by the shared DocumentScanTask in four tabs, DOC, XLS, PDF and TXT,
 * and returns the one the user picks. initData copies and sorts the scan task's four maps into
 * lists and then builds the pager and tab indicator. doBusiness calls it at once if the scan is
 * complete, and otherwise the complete listener calls it. The change listener adds or removes
 * single entries and posts a NotifyEvent with the tab index. select returns the pick under
 * "document", and onDestroy clears both listeners.
 */
package com.yc.apebusiness.ui.hierarchy.file_select.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.yc.apebusiness.R;
import com.yc.apebusiness.base.BaseActivity;
import com.yc.apebusiness.ui.adapter.NavigatorAdapter;
import com.yc.apebusiness.ui.adapter.ViewPagerAdapter;
import com.yc.apebusiness.ui.customview.MultipleStatusView;
import com.yc.apebusiness.ui.hierarchy.file_select.fragment.DocumentSelectFragment;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.DocumentScanTask;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.FileType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * 文档文件选择
 */
public class DocumentSelectActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.status_view)
    MultipleStatusView mStatusView;

    /**
     * The four lists follow the order of tabs: DOC is index 0, XLS 1, PDF 2 and TXT 3. That same
     * index is used to create each fragment and is carried by NotifyEvent.
     */
    private ArrayList<Document> mDocList;
    private ArrayList<Document> mXLSList;
    private ArrayList<Document> mPDFList;
    private ArrayList<Document> mTXTList;

    /**
     * The order of these titles must match the list indices, the fragment indices 0 to 3 and the
     * indices used in the change listener's switch.
     */
    private String[] tabs = {"DOC", "XLS", "PDF", "TXT"};

    public static void toActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DocumentSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void toActivity(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), DocumentSelectActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads the Document that select put under "document". getParcelableExtra gives null if that
     * extra is missing.
     */
    public static Document getDocument(Intent data) {
        return data.getParcelableExtra("document");
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_document_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //状态栏字体颜色高亮
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Loading stays on screen until initData ends with showContent, which may be only after
        // the scan finishes.
        mStatusView.showLoading();

        // The lists are created here, before initData or the change listener add to them.
        mDocList = new ArrayList<>();
        mXLSList = new ArrayList<>();
        mPDFList = new ArrayList<>();
        mTXTList = new ArrayList<>();
    }

    @Override
    protected void setListener() {
        //返回
        mBackIv.setOnClickListener(v -> finish());

        // The scan task is a singleton, so this listener stays registered on it until onDestroy
        // removes it.
        DocumentScanTask.getInstance().setDocumentChangeListener(new DocumentScanTask.DocumentChangeListener() {
            @Override
            public void documentAdd(String path, FileType fileType) {
                // For a file type outside the four cases, index stays 0, so the event targets the
                // DOC tab even though no list changed.
                int index = 0;
                switch (fileType) {
                    case DOCUMENT_DOC:
                        index = 0;
                        // A new document goes to the head of its list, not into sorted position.
                        // The Document is looked up in the scan task's map by path.
                        mDocList.add(0, DocumentScanTask.getInstance().getDocMap().get(path));
                        break;
                    case DOCUMENT_XLS:
                        index = 1;
                        mXLSList.add(0, DocumentScanTask.getInstance().getXLSMap().get(path));
                        break;
                    case DOCUMENT_PDF:
                        index = 2;
                        mPDFList.add(0, DocumentScanTask.getInstance().getPDFMap().get(path));
                        break;
                    case DOCUMENT_TXT:
                        index = 3;
                        mTXTList.add(0, DocumentScanTask.getInstance().getTXTMap().get(path));
                        break;
                }

                // The event carries the tab index, so the page for that file type knows it should
                // refresh.
                EventBus.getDefault().post(new DocumentSelectFragment.NotifyEvent(index));
            }

            @Override
            public void documentDelete(String path, FileType fileType) {
                int index = 0;
                switch (fileType) {
                    case DOCUMENT_DOC:
                        index = 0;
                        // List.remove drops the first element equal to the Document mapped to
                        // path. If no element is equal, the list is unchanged.
                        mDocList.remove(DocumentScanTask.getInstance().getDocMap().get(path));
                        break;
                    case DOCUMENT_XLS:
                        index = 1;
                        mXLSList.remove(DocumentScanTask.getInstance().getXLSMap().get(path));
                        break;
                    case DOCUMENT_PDF:
                        index = 2;
                        mPDFList.remove(DocumentScanTask.getInstance().getPDFMap().get(path));
                        break;
                    case DOCUMENT_TXT:
                        index = 3;
                        mTXTList.remove(DocumentScanTask.getInstance().getTXTMap().get(path));
                        break;
                }

                EventBus.getDefault().post(new DocumentSelectFragment.NotifyEvent(index));
            }
        });
    }

    @Override
    protected void doBusiness() {
        // If the scan has already finished, the data is built at once. Otherwise initData runs
        // when the scan task calls its complete listener.
        if (DocumentScanTask.getInstance().isComplete()) { //如果已经扫描完成
            initData();
        } else {
            DocumentScanTask.getInstance().setCompleteListener(() -> initData());
        }
    }

    @Override
    protected void onDestroy() {
        // Both listeners are cleared before super.onDestroy, so the singleton no longer holds or
        // calls into this activity after it is destroyed.
        DocumentScanTask.getInstance().setDocumentChangeListener(null);
        DocumentScanTask.getInstance().setCompleteListener(null);
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Copies the map values. The order they come out in does not matter, because the list is
        // sorted next using Document's own ordering.
        for (Map.Entry<String, Document> entry : DocumentScanTask.getInstance().getDocMap().entrySet()) {
            mDocList.add(entry.getValue());
        }
        Collections.sort(mDocList);

        for (Map.Entry<String, Document> entry : DocumentScanTask.getInstance().getXLSMap().entrySet()) {
            mXLSList.add(entry.getValue());
        }
        Collections.sort(mXLSList);

        for (Map.Entry<String, Document> entry : DocumentScanTask.getInstance().getPDFMap().entrySet()) {
            mPDFList.add(entry.getValue());
        }

        Collections.sort(mPDFList);

        for (Map.Entry<String, Document> entry : DocumentScanTask.getInstance().getTXTMap().entrySet()) {
            mTXTList.add(entry.getValue());
        }

        Collections.sort(mTXTList);

        List<Fragment> fragments = new ArrayList<>();
        // Creates one page per tab, and newInstance receives the tab index 0 to 3.
        for (int i = 0; i < 4; i++) {
            DocumentSelectFragment fragment = DocumentSelectFragment.newInstance(i);
            fragments.add(fragment);
        }

        mViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        // With four pages, a limit of 3 keeps every other page alive, so all fragments stay
        // created and can react to NotifyEvent.
        mViewpager.setOffscreenPageLimit(3);

        //magic_indicator
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode makes the four titles share the indicator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        NavigatorAdapter navigatorAdapter = new NavigatorAdapter(mViewpager, Arrays.asList(tabs));
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        // Forwards ViewPager scroll and selection to the indicator, so the highlighted tab follows
        // the current page.
        ViewPagerHelper.bind(mIndicator, mViewpager);

        // Called only at the end of initData, so the content view appears only once the lists,
        // pages and tabs all exist.
        mStatusView.showContent();
    }


    /*############### 回调 ###############*/

    /**
     * 回传选择的文档
     *
     * @param document /
     */
    public void select(Document document) {
        // Finishes with RESULT_OK and the document under the key that getDocument reads.
        Intent intent = new Intent();
        intent.putExtra("document", document);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * These getters return the live lists, not copies, so adds and removes made later by the
     * change listener show through them.
     */
    public ArrayList<Document> getDocList() {
        return mDocList;
    }

    public ArrayList<Document> getXLSList() {
        return mXLSList;
    }

    public ArrayList<Document> getPDFList() {
        return mPDFList;
    }

    public ArrayList<Document> getTXTList() {
        return mTXTList;
    }
}
