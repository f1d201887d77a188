// Stand-in for xUtils 2's bean database (com.lidroid.xutils.DbUtils).
// Not the library: a small working replacement on Android's SQLite with the members this app calls.
// One table per bean class (named after its simple name), created on first use, with one TEXT column
// per non-static, non-transient declared String field. The field marked @Id is the row key.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class DbUtils {

    private static final String DB_NAME = "dbutils.db";

    private final SQLiteOpenHelper helper;

    private DbUtils(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are created per bean class on first use
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Opens the app's bean database (the same file for every instance on this Context). */
    public static DbUtils create(Context context) {
        return new DbUtils(context);
    }

    /** The first stored row of the bean's table, or null if there is none. */
    public <T> T findFirst(Class<T> type) throws DbException {
        List<Field> fields = columns(type);
        Cursor cursor = null;
        try {
            SQLiteDatabase db = open(type, fields);
            cursor = db.query(quote(type.getSimpleName()), null, null, null, null, null, "rowid", "1");
            if (!cursor.moveToFirst()) {
                return null;
            }
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Field field : fields) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                field.set(bean, cursor.getString(index));
            }
            return bean;
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
    }

    /** Removes every stored row of the bean's table. */
    public void deleteAll(Class<?> type) throws DbException {
        try {
            open(type, columns(type)).delete(quote(type.getSimpleName()), null, null);
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            helper.close();
        }
    }

    /** Replaces the row with the same @Id value, or inserts a new one (always, when there is no id). */
    public void saveOrUpdate(Object bean) throws DbException {
        Class<?> type = bean.getClass();
        List<Field> fields = columns(type);
        String table = quote(type.getSimpleName());
        try {
            SQLiteDatabase db = open(type, fields);
            Field idField = null;
            ContentValues values = new ContentValues();
            for (Field field : fields) {
                if (field.isAnnotationPresent(Id.class)) {
                    idField = field;
                }
                values.put(field.getName(), (String) field.get(bean));
            }
            // Without an @Id field every call inserts a new row; xUtils instead takes a field
            // named id or _id as the key.
            Object id = idField == null ? null : idField.get(bean);
            if (id == null || db.update(table, values, quote(idField.getName()) + " = ?",
                    new String[]{String.valueOf(id)}) == 0) {
                db.insertOrThrow(table, null, values);
            }
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            helper.close();
        }
    }

    private SQLiteDatabase open(Class<?> type, List<Field> fields) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(quote(type.getSimpleName())).append(" (");
        for (int i = 0; i < fields.size(); i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(quote(fields.get(i).getName())).append(" TEXT");
        }
        sql.append(")");
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(sql.toString());
        return db;
    }

    /**
     * Only String fields become columns, so fields of other types are neither saved nor read back;
     * xUtils also maps numbers, booleans and dates.
     */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                continue;
            }
            if (field.getType() == String.class) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}
