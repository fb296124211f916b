/* Stand-in (stubs/) for FBReader's FBReader activity: the e-book reader is a host program not rebuilt here; opening a book only logs. */
package org.geometerplus.android.fbreader;

import android.content.Context;
import android.util.Log;

/**
 * The e-book reader. Opening a book logs its path and shows nothing.
 */
public final class FBReader {
    private FBReader() {
    }

    public static void openBookActivity(Context context, String bookPath) {
        Log.i("FBReader", "open book (no reader here): " + bookPath);
    }
}
