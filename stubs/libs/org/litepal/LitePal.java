/* Replacement (stubs/) for LitePal's LitePal: written from this app's calls; an SQLite database over android.database.sqlite, configured by assets/litepal.xml. */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.DataHandler;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point. assets/litepal.xml names the database, its version and the model classes (each a
 * LitePalSupport subclass) whose tables are made when the database is opened:
 * &lt;litepal&gt;&lt;dbname value="..."/&gt;&lt;version value="1"/&gt;&lt;list&gt;&lt;mapping class="..."/&gt;&lt;/list&gt;&lt;/litepal&gt;
 */
public class LitePal {

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;

    private LitePal() {
    }

    /**
     * Called once at start (Application.onCreate). Calling it again with another context opens the
     * database anew.
     */
    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sHelper != null) {
            sHelper.close();
            sHelper = null;
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            if (sContext == null) throw new IllegalStateException("LitePal.initialize(Context) was not called");
            String name = "litepal";
            int version = 1;
            List<Class<?>> models = new ArrayList<>();
            try (InputStream in = sContext.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) continue;
                    if ("dbname".equals(parser.getName())) {
                        name = parser.getAttributeValue(null, "value");
                    } else if ("version".equals(parser.getName())) {
                        version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                    } else if ("mapping".equals(parser.getName())) {
                        models.add(Class.forName(parser.getAttributeValue(null, "class")));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read assets/litepal.xml", e);
            }
            sHelper = new SQLiteOpenHelper(sContext, name.endsWith(".db") ? name : name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    // New tables and new columns are added; existing rows stay.
                    for (Class<?> model : models) {
                        DataHandler.createTable(db, model);
                    }
                }
            };
        }
        return sHelper.getWritableDatabase();
    }

    /**
     * @param conditions the where clause with "?" placeholders, then its arguments
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    /**
     * @param column e.g. "timestamp desc"
     */
    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery().findFirst(modelClass);
    }

    /**
     * Deletes the rows matching the conditions (the where clause, then its arguments); none or an
     * empty clause deletes all rows.
     *
     * @return the number of rows deleted
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return DataHandler.deleteAll(getDatabase(), modelClass, conditions);
    }
}
