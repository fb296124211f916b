/* Replacement (stubs/) for LitePal's LitePalSupport: written from this app's calls; a model saved as one row of its table. */
package org.litepal.crud;

import org.litepal.LitePal;

/**
 * Base of the models. A model's table is its class's simple name, lower-cased; its columns are its
 * fields of simple types (numbers, boolean, char, String, Date). A field named "id" holds the row id.
 */
public class LitePalSupport {

    /**
     * Row id; 0 while the model is not saved.
     */
    transient long baseObjId;

    /**
     * Inserts the model, or updates its row when it was saved or read before.
     */
    public boolean save() {
        return DataHandler.save(LitePal.getDatabase(), this);
    }

    /**
     * Deletes the model's row.
     *
     * @return the number of rows deleted (0 when the model was never saved)
     */
    public int delete() {
        return DataHandler.delete(LitePal.getDatabase(), this);
    }
}
