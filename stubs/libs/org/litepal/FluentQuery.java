/* Replacement (stubs/) for LitePal's FluentQuery: written from this app's calls. */
package org.litepal;

import org.litepal.crud.DataHandler;

import java.util.List;

/**
 * A query being built: LitePal.where(..) / order(..) then limit(..), then find / findFirst.
 */
public class FluentQuery {

    private String[] mConditions;
    private String mOrder;
    private String mLimit;

    FluentQuery() {
    }

    public FluentQuery where(String... conditions) {
        mConditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        mOrder = column;
        return this;
    }

    public FluentQuery limit(int value) {
        mLimit = String.valueOf(value);
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataHandler.find(LitePal.getDatabase(), modelClass, mConditions, mOrder, mLimit);
    }

    /**
     * The first matching row, or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataHandler.find(LitePal.getDatabase(), modelClass, mConditions, mOrder != null ? mOrder : "id", "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
