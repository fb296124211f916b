package com.yc.apebusiness.data.body;

/**
 * 合辑排序
 * <p>
 * idx is the product's new position in the collection.
 */
public class CollectionSortBody {

    private int idx;

    public CollectionSortBody(int idx) {
        this.idx = idx;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }
}
