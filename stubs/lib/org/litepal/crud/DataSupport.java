/*
 * Small stand-in for LitePal's DataSupport (org.litepal.crud.DataSupport), written for this app from
 * its calls (save, where, order, findLast, deleteAll). Each subclass is stored in its own SQLite
 * table named after the class: an autoincrement "id" column plus one column per declared non-static
 * field (String -> TEXT, int -> INTEGER, the only types the app's entities have). The table is
 * created on first use with all its columns; a field added later gets no column. Values are always
 * bound.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataSupport {

    private static final String ID = "id";

    /**
     * Inserts the object as a new row (the app saves each object once, so there is no update).
     * Returns false when the row could not be written.
     */
    public boolean save() {
        SQLiteDatabase db = prepare(getClass());
        ContentValues values = new ContentValues();
        for (Field field : columnFields(getClass())) {
            putValue(values, field, this);
        }
        return db.insert(getClass().getSimpleName(), null, values) != -1;
    }

    public static ClusterQuery where(String... conditions) {
        ClusterQuery query = new ClusterQuery();
        query.mConditions = conditions;
        return query;
    }

    public static ClusterQuery order(String column) {
        ClusterQuery query = new ClusterQuery();
        query.mOrderBy = column;
        return query;
    }

    /** 最后保存的一条, or null when the table is empty */
    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = query(modelClass, null, ID + " desc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /** Deletes the rows matching conditions (all rows without conditions); returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = prepare(modelClass);
        return db.delete(modelClass.getSimpleName(), whereClause(conditions), whereArgs(conditions));
    }

    static <T> List<T> query(Class<T> modelClass, String[] conditions, String orderBy, String limit) {
        SQLiteDatabase db = prepare(modelClass);
        List<Field> fields = columnFields(modelClass);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(modelClass.getSimpleName(), null, whereClause(conditions),
                whereArgs(conditions), null, null, orderBy, limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (!cursor.isNull(index)) {
                        readValue(cursor, index, field, model);
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName() + " from its row", e);
        }
        return result;
    }

    private static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** Creates the class's table, with a column for each field, if it is not there yet. */
    private static SQLiteDatabase prepare(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columnFields(modelClass)) {
            sql.append(", ").append(field.getName()).append(' ').append(columnType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    /** The class's declared non-static fields (the entities extend DataSupport directly). */
    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class) {
            return "INTEGER";
        }
        throw new IllegalArgumentException("no column type for " + type.getName());
    }

    private static void putValue(ContentValues values, Field field, Object model) {
        String column = field.getName();
        Object value;
        try {
            value = field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else {
            values.put(column, (Integer) value);
        }
    }

    private static void readValue(Cursor cursor, int index, Field field, Object model) throws IllegalAccessException {
        if (field.getType() == String.class) {
            field.set(model, cursor.getString(index));
        } else {
            field.set(model, cursor.getInt(index));
        }
    }
}
