package org.jetbrains.anko.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import i.j_2;

import java.io.Serializable;

public final class a {
    /**
     * Builds an explicit intent for clazz. An empty params array adds no extras at all.
     */
    public static final <T> Intent a(Context ctx, Class<? extends T> clazz, j_2<String, ? extends Object>[] params) {
        Intent intent = new Intent(ctx, clazz);
        if (!(params.length == 0)) {
            b(intent, params);
        }
        return intent;
    }

    // Puts every key/value pair into the intent as an extra of the matching type
    private static final void b(Intent intent, j_2<String, ? extends Object>[] params) {
        for (j_2<String, ? extends Object> pair : params) {
            Object value = pair.d();
            // A null value is stored as a null Serializable extra; the cast picks that putExtra
            // overload.
            if (value == null) {
                intent.putExtra(pair.c(), (Serializable) null);
            } else if (value instanceof Integer) {
                intent.putExtra(pair.c(), ((Number) value).intValue());
            } else if (value instanceof Long) {
                intent.putExtra(pair.c(), ((Number) value).longValue());
            } else if (value instanceof CharSequence) {
                intent.putExtra(pair.c(), (CharSequence) value);
            } else if (value instanceof String) {
                intent.putExtra(pair.c(), (String) value);
            } else if (value instanceof Float) {
                intent.putExtra(pair.c(), ((Number) value).floatValue());
            } else if (value instanceof Double) {
                intent.putExtra(pair.c(), ((Number) value).doubleValue());
            } else if (value instanceof Character) {
                intent.putExtra(pair.c(), ((Character) value).charValue());
            } else if (value instanceof Short) {
                intent.putExtra(pair.c(), ((Number) value).shortValue());
            } else if (value instanceof Boolean) {
                intent.putExtra(pair.c(), ((Boolean) value).booleanValue());
            } else if (value instanceof Serializable) {
                intent.putExtra(pair.c(), (Serializable) value);
            } else if (value instanceof Bundle) {
                intent.putExtra(pair.c(), (Bundle) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(pair.c(), (Parcelable) value);
            } else if (!(value instanceof Object[])) {
                if (value instanceof int[]) {
                    intent.putExtra(pair.c(), (int[]) value);
                } else if (value instanceof long[]) {
                    intent.putExtra(pair.c(), (long[]) value);
                } else if (value instanceof float[]) {
                    intent.putExtra(pair.c(), (float[]) value);
                } else if (value instanceof double[]) {
                    intent.putExtra(pair.c(), (double[]) value);
                } else if (value instanceof char[]) {
                    intent.putExtra(pair.c(), (char[]) value);
                } else if (value instanceof short[]) {
                    intent.putExtra(pair.c(), (short[]) value);
                } else if (value instanceof boolean[]) {
                    intent.putExtra(pair.c(), (boolean[]) value);
                } else {
                    // Reached only for a value that is none of the types above. The exception ends
                    // the whole call, so no intent is returned.
                    Class<?> cls = value.getClass();
                    throw new org.jetbrains.anko.a("Intent extra " + pair.c() + " has wrong type " + cls.getName());
                }
            } else {
                Object array = value;
                if (array instanceof CharSequence[] || array instanceof String[] || array instanceof Parcelable[]) {
                    intent.putExtra(pair.c(), (Serializable) value);
                } else {
                    Class<?> cls2 = value.getClass();
                    throw new org.jetbrains.anko.a("Intent extra " + pair.c() + " has wrong type " + cls2.getName());
                }
            }
        }
    }

    /**
     * Builds the intent with a() and starts the activity from ctx immediately.
     */
    public static final void c(Context ctx, Class<? extends Activity> activity, j_2<String, ? extends Object>[] params) {
        ctx.startActivity(a(ctx, activity, params));
    }
}
