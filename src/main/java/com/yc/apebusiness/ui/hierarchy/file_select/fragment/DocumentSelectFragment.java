/*
 * Shows one tab of documents (doc, xls, pdf or txt) that it takes from the host
 * DocumentSelectActivity. The tab index comes from the fragment arguments, and it chooses which
 * activity getter fills the adapter. EventBus NotifyEvents whose position matches that index
 * reload the list from the activity. A tap hands the item to the activity's select method. A long
 * press opens a dialog that asks the user to confirm, then deletes the file from storage.
 */
package com.yc.apebusiness.ui.hierarchy.file_select.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.customview.dialog.TipDialog;
import com.yc.apebusiness.ui.decoration.BottomItemDecoration;
import com.yc.apebusiness.ui.hierarchy.base.fragment.BaseFragment;
import com.yc.apebusiness.ui.hierarchy.file_select.activity.DocumentSelectActivity;
import com.yc.apebusiness.ui.hierarchy.file_select.adapter.DocumentSelectAdapter;
import com.yc.apebusiness.ui.hierarchy.file_select.widget.Document;
import com.yc.apebusiness.utils.ToastUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocumentSelectFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    /**
     * This is read from the arguments in initView. It chooses the list to load and is the key that
     * notifyData checks incoming events against.
     */
    private int mTabIndex;
    private DocumentSelectAdapter mAdapter;
    /**
     * This is set in onAttach, so every later use of the activity's list getters and select
     * assumes the fragment is attached.
     */
    private DocumentSelectActivity mSelectActivity;

    /**
     * tabIndex should be 0 to 3; any other value leaves the list empty and ignores every
     * NotifyEvent.
     */
    public static DocumentSelectFragment newInstance(int tabIndex) {
        DocumentSelectFragment fragment = new DocumentSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("i", tabIndex);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        mSelectActivity = (DocumentSelectActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments mTabIndex stays 0 and the tab shows the doc list.
        if (getArguments() != null) {
            mTabIndex = getArguments().getInt("i");
        }

        // Pull-to-refresh is turned off because requestData does nothing; the list only changes
        // through NotifyEvent.
        mRefreshLayout.setEnabled(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerview.addItemDecoration(new BottomItemDecoration(mContext));

        mAdapter = new DocumentSelectAdapter(R.layout.adapter_file_select_document);
        // The adapter shows this inflated layout in place of rows whenever its data is empty.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_status_empty_view, null));

        // addData copies the activity's current list into the adapter once. Later changes arrive
        // only through notifyData.
        switch (mTabIndex) {
            case 0:
                mAdapter.addData(mSelectActivity.getDocList());
                break;
            case 1:
                mAdapter.addData(mSelectActivity.getXLSList());
                break;
            case 2:
                mAdapter.addData(mSelectActivity.getPDFList());
                break;
            case 3:
                mAdapter.addData(mSelectActivity.getTXTList());
                break;
        }
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        // Registering here pairs with the unregister call in onDestroyView, so events are received
        // only while the view exists.
        EventBus.getDefault().register(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSelectActivity.select(mAdapter.getItem(position));
        });

        // Returning true consumes the long press, so the item click listener does not also fire
        // and call select.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            deleteDocument(mAdapter.getItem(position));
            return true;
        });
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so replaceData can change the adapter
     * even when the post came from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(NotifyEvent event) {
        // The guard drops events that arrive before initView has created the adapter.
        if (mAdapter == null) {
            return;
        }

        // Each event is broadcast to every tab. For example, NotifyEvent(2) reloads only the PDF
        // tab, whose mTabIndex is 2.
        if (event.getPosition() == mTabIndex) {
            switch (mTabIndex) {
                case 0:
                    // replaceData swaps in the whole current list from the activity instead of
                    // applying a single change.
                    mAdapter.replaceData(mSelectActivity.getDocList());
                    break;
                case 1:
                    mAdapter.replaceData(mSelectActivity.getXLSList());
                    break;
                case 2:
                    mAdapter.replaceData(mSelectActivity.getPDFList());
                    break;
                case 3:
                    mAdapter.replaceData(mSelectActivity.getTXTList());
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void requestData() {

    }

    /**
     * Shows a confirmation dialog. Only onSure acts; onCancel leaves the file alone.
     */
    private void deleteDocument(Document item) {
        new TipDialog(mContext).setMsg("确认要删除该文件吗？")
                .setDialogListener(new TipDialog.DialogListener() {
                    @Override
                    public void onSure() {
                        // The file is deleted only if it exists, and the toast appears only when
                        // File.delete reports success. A failed delete stays silent.
                        File file = new File(item.getPath());
                        if (file.exists()) {
                            if (file.delete()) {
                                ToastUtil.showToast(mContext, "删除成功");
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    /**
     * Carries the tab index, 0 to 3, whose list changed; notifyData compares it with mTabIndex.
     */
    public static class NotifyEvent {
        /**
         * This is matched against mTabIndex in notifyData.
         */
        private int position;

        public NotifyEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
