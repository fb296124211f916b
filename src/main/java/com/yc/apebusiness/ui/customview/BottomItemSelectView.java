/*
 * A bottom sheet dialog that lists string choices and marks the one equal to the default item. It
 * is configured through chained setters and built once in onCreate. Tapping a row passes its
 * position and string to the listener and then dismisses the dialog. Cancel dismisses without a
 * callback. Both the title and the cancel row can be hidden.
 */
package com.yc.apebusiness.ui.customview;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BottomItemSelectView extends BottomSheetDialog {

    private String mTitle;
    private boolean mShowTitle = true;
    private boolean mShowCancel = true;
    /**
     * Must be set through setItems before the dialog is shown, because onCreate iterates it.
     */
    private List<String> mItems;
    private String mDefaultItem;
    private ItemClickListener mItemClickListener;


    public BottomItemSelectView(@NonNull Context context) {
        super(context);
    }

    public BottomItemSelectView(@NonNull Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every setter's value is read here once, so calls made after the dialog is created have
        // no effect on it.
        View view = getLayoutInflater().inflate(R.layout.layout_bottom_item_select_view,null);
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        LinearLayout cancelLayout = view.findViewById(R.id.cancel_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);

        titleTv.setVisibility(mShowTitle?View.VISIBLE:View.GONE);
        // With no title set, the layout's own title text is kept.
        if(!TextUtils.isEmpty(mTitle)){
            titleTv.setText(mTitle);
        }

        cancelLayout.setVisibility(mShowCancel?View.VISIBLE:View.GONE);
        cancelTv.setOnClickListener(v -> dismiss());

        List<Item> itemList = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            // Every entry equal to the default is marked. A null default marks none.
            itemList.add(new Item(mItems.get(i),mItems.get(i).equals(mDefaultItem)));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setFocusable(false);
        ItemAdapter adapter = new ItemAdapter(R.layout.adapter_bottom_item_select_view,itemList);
        recyclerView.setAdapter(adapter);
        // The item list is built one-to-one from mItems, so the adapter position indexes mItems
        // directly.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            if(mItemClickListener != null){
                mItemClickListener.onItemClick(position,mItems.get(position));
            }
            dismiss();
        });

        setContentView(view);
        super.onCreate(savedInstanceState);
    }

    public BottomItemSelectView setTitle(String title) {
        mTitle = title;
        return this;
    }

    public BottomItemSelectView setItems(List<String> items) {
        mItems = items;
        return this;
    }
    public BottomItemSelectView setItems(String... items) {
        // The list returned by Arrays.asList has a fixed size and is backed by the varargs array.
        mItems = Arrays.asList(items);
        return this;
    }

    public BottomItemSelectView setDefaultItem(String defaultItem) {
        mDefaultItem = defaultItem;
        return this;
    }

    public BottomItemSelectView setShowTitle(boolean showTitle) {
        mShowTitle = showTitle;
        return this;
    }

    public BottomItemSelectView setShowCancel(boolean showCancel) {
        mShowCancel = showCancel;
        return this;
    }

    public BottomItemSelectView setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
        return this;
    }

    public interface ItemClickListener{
        void onItemClick(int pos, String item);
    }

    /**
     * Binds each row's title and shows the check mark only for selected items.
     */
    class ItemAdapter extends BaseQuickAdapter<Item,BaseViewHolder>{

        ItemAdapter(int layoutResId, @Nullable List<Item> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Item item) {
            helper.setText(R.id.title_tv,item.getTitle());
            helper.setVisible(R.id.selected_iv,item.isSelected());
        }
    }

    /**
     * Pairs an item title with whether it matched the default item.
     */
    class Item{
        private String title;
        private boolean selected;

        public Item(String title, boolean selected) {
            this.title = title;
            this.selected = selected;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }


}
