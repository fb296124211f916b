/*
 * Callback that reports a click on a nested list item by its parent position and its own position.
 */
package com.yc.apebusiness.data.listener;

public interface OnChildRecyclerViewItemClickListener {
    void ChildRecyclerViewItemClick(int parentPosition, int position);
}
