/*
 * Binds each authorization type row: a name label, an owner name that is written back into the
 * matching list item as the user types, and begin and end dates. Taps on the date layouts are only
 * registered here as child clicks, so the hosting screen picks the date, stores it on the item and
 * refreshes the row.
 */
package com.yc.apebusiness.ui.hierarchy.copy_right.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.apebusiness.R;
import com.yc.apebusiness.ui.hierarchy.copy_right.bean.AuthType;
import com.yc.apebusiness.utils.TimeUtil;

/**
 * 版权授权类型适配器
 *
 */
public class AuthTypeAdapter extends BaseQuickAdapter<AuthType, BaseViewHolder> {
    public AuthTypeAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final AuthType item) {
        holder.setText(R.id.auth_name_tv, item.getAuthName());
        EditText editText = holder.getView(R.id.owner_et);
        // The previous binding's watcher is kept in the EditText's tag. Removing it stops watchers
        // piling up on a recycled row.
        Object oldWatcher = editText.getTag(R.id.owner_et);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The text is filled before the new watcher is attached, so this fill is not written back
        // as an edit.
        editText.setText(item.getOwnerName());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The item is looked up by the holder's position at edit time, not captured at
                // binding, so edits reach whichever item the row now shows.
                getData().get(holder.getAdapterPosition()).setOwnerName(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.owner_et, watcher);
        // A time of 0 means unset. Clearing the text keeps a recycled row from showing another
        // item's date.
        if (item.getBeginTime()!=0) {
            holder.setText(R.id.begin_time_tv, TimeUtil.getDate_y_M_d(item.getBeginTime()));
        } else {
            holder.setText(R.id.begin_time_tv, null);
        }
        if (item.getEndTime()!=0) {
            holder.setText(R.id.end_time_tv, TimeUtil.getDate_y_M_d(item.getEndTime()));
        } else {
            holder.setText(R.id.end_time_tv, null);
        }
        holder.addOnClickListener(R.id.begin_time_layout);
        holder.addOnClickListener(R.id.end_time_layout);
    }
}
