// Stand-in for LitePal's FluentQuery (library not served): a where clause read into a plain object.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Locale;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /** First row of the table named after the class (lower-cased), or null. */
    public <T> T findFirst(Class<T> type) {
        String sql = "select * from " + type.getSimpleName().toLowerCase(Locale.ROOT);
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            sql += " where " + conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        try (Cursor c = LitePal.database().rawQuery(sql + " limit 1", args)) {
            if (!c.moveToFirst()) return null;
            T obj = type.getDeclaredConstructor().newInstance();
            for (Class<?> k = type; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        if (f.getName().equalsIgnoreCase(c.getColumnName(i))) set(obj, f, c, i);
                    }
                }
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot fill " + type.getName(), e);
        }
    }

    /**
     * Fields of any other type, such as short or Date, are left unset in this stub, unlike
     * LitePal, which maps those types too.
     */
    private static void set(Object obj, Field f, Cursor c, int i) throws IllegalAccessException {
        Class<?> t = f.getType();
        f.setAccessible(true);
        if (c.isNull(i)) {
            if (!t.isPrimitive()) f.set(obj, null);
        } else if (t == String.class) f.set(obj, c.getString(i));
        else if (t == int.class || t == Integer.class) f.set(obj, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(obj, c.getLong(i));
        else if (t == double.class || t == Double.class) f.set(obj, c.getDouble(i));
        else if (t == float.class || t == Float.class) f.set(obj, c.getFloat(i));
        else if (t == boolean.class || t == Boolean.class) f.set(obj, c.getInt(i) != 0);
    }
}
