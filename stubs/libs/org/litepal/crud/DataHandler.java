/* Replacement (stubs/) for LitePal's crud handlers: written from this app's calls; maps models to SQLite rows by reflection. */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Table making, saving, deleting and reading of models; values always go as SQL parameters.
 */
public final class DataHandler {

    private DataHandler() {
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.US);
    }

    /**
     * The mapped fields, the "id" field excluded.
     */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Only fields whose type gets a column type from type() are mapped; fields holding
                // another model or a list are skipped, whereas LitePal maps those as associations.
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || type(field.getType()) == null || "id".equalsIgnoreCase(field.getName())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Class<?> t = field.getType();
                if ("id".equalsIgnoreCase(field.getName()) && !Modifier.isStatic(field.getModifiers())
                        && (t == int.class || t == long.class || t == Integer.class || t == Long.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    private static String type(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "REAL";
        if (t.isPrimitive() || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                || t == Boolean.class || t == Date.class) return "INTEGER";
        return null;
    }

    /**
     * Makes the model's table if it is missing and adds the columns it lacks.
     */
    public static void createTable(SQLiteDatabase db, Class<?> modelClass) {
        // Columns are only ever added: a field dropped from the model or given another type keeps
        // its old column, whereas LitePal removes or retypes such columns when the version rises.
        String table = table(modelClass);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> columns = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase(Locale.US));
            }
        }
        for (Field field : fields(modelClass)) {
            if (!columns.contains(field.getName().toLowerCase(Locale.US))) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + " " + type(field.getType()));
            }
        }
    }

    static boolean save(SQLiteDatabase db, LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        createTable(db, modelClass);
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(modelClass)) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Date) {
                    values.put(field.getName(), ((Date) value).getTime());
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
            String[] idArg = {String.valueOf(model.baseObjId)};
            // A saved model whose row is gone (the update touches no row) is inserted again with a
            // new id; LitePal, treating the model as saved, only updates.
            if (model.baseObjId > 0 && db.update(table(modelClass), values, "id = ?", idArg) > 0) {
                return true;
            }
            long id = db.insert(table(modelClass), null, values);
            if (id < 0) return false;
            model.baseObjId = id;
            setId(model, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static int delete(SQLiteDatabase db, LitePalSupport model) {
        if (model.baseObjId <= 0) return 0;
        createTable(db, model.getClass());
        // Only this table's row is deleted; LitePal's delete also removes the rows of associated
        // models linked to it.
        int count = db.delete(table(model.getClass()), "id = ?", new String[]{String.valueOf(model.baseObjId)});
        model.baseObjId = 0;
        return count;
    }

    public static int deleteAll(SQLiteDatabase db, Class<?> modelClass, String... conditions) {
        createTable(db, modelClass);
        boolean all = conditions == null || conditions.length == 0 || conditions[0] == null || conditions[0].trim().isEmpty();
        return db.delete(table(modelClass), all ? null : conditions[0], all ? null : args(conditions));
    }

    /**
     * @param conditions the where clause, then its arguments; null for all rows
     * @param order      e.g. "timestamp desc", or null
     * @param limit      e.g. "10", or null
     */
    public static <T> List<T> find(SQLiteDatabase db, Class<T> modelClass, String[] conditions, String order, String limit) {
        createTable(db, modelClass);
        boolean all = conditions == null || conditions.length == 0 || conditions[0] == null || conditions[0].trim().isEmpty();
        List<T> list = new ArrayList<>();
        List<Field> fields = fields(modelClass);
        try (Cursor cursor = db.query(table(modelClass), null, all ? null : conditions[0], all ? null : args(conditions),
                null, null, order, limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            int idIndex = cursor.getColumnIndexOrThrow("id");
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0) read(cursor, index, model, field);
                }
                long id = cursor.getLong(idIndex);
                if (model instanceof LitePalSupport) ((LitePalSupport) model).baseObjId = id;
                setId(model, id);
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a no-argument constructor", e);
        }
        return list;
    }

    private static String[] args(String[] conditions) {
        return Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static void read(Cursor cursor, int index, Object model, Field field) throws IllegalAccessException {
        Class<?> t = field.getType();
        if (cursor.isNull(index)) {
            if (!t.isPrimitive()) field.set(model, null);
        } else if (t == String.class) {
            field.set(model, cursor.getString(index));
        } else if (t == char.class || t == Character.class) {
            String s = cursor.getString(index);
            if (!s.isEmpty()) field.set(model, s.charAt(0));
        } else if (t == int.class || t == Integer.class) {
            field.set(model, cursor.getInt(index));
        } else if (t == long.class || t == Long.class) {
            field.set(model, cursor.getLong(index));
        } else if (t == short.class || t == Short.class) {
            field.set(model, cursor.getShort(index));
        } else if (t == byte.class || t == Byte.class) {
            field.set(model, (byte) cursor.getInt(index));
        } else if (t == boolean.class || t == Boolean.class) {
            field.set(model, cursor.getInt(index) != 0);
        } else if (t == float.class || t == Float.class) {
            field.set(model, cursor.getFloat(index));
        } else if (t == double.class || t == Double.class) {
            field.set(model, cursor.getDouble(index));
        } else if (t == Date.class) {
            field.set(model, new Date(cursor.getLong(index)));
        }
    }

    private static void setId(Object model, long id) {
        Field field = idField(model.getClass());
        if (field == null) return;
        try {
            Class<?> t = field.getType();
            field.set(model, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
