/* Replacement (stubs/) for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity: written from this app's calls. */
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter; the type picks the layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
