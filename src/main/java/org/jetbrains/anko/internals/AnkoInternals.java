/*
 * Builds explicit intents whose extras come from an array of key/value pairs, and starts
 * activities with them. a() creates the intent and, for a non-empty array, hands it to
 * fillIntentArguments. That method walks the pairs in order and calls the putExtra overload that
 * matches each value's runtime type. internalStartActivity wraps a() and startActivity. A value of
 * an unsupported type stops the build with an AnkoException, and no state is kept between calls.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.Pair;

import java.io.Serializable;

public final class AnkoInternals {
    /**
     * Builds an explicit intent for clazz. An empty params array adds no extras at all.
     */
    public static final <T> Intent a(Context ctx, Class<? extends T> clazz, Pair<String, ? extends Object>[] params) {
        // The component is set from clazz, so only that class can receive the intent. params must
        // be non-null, because its length is read next.
        Intent intent = new Intent(ctx, clazz);
        if (!(params.length == 0)) {
            fillIntentArguments(intent, params);
        }
        return intent;
    }

    // Puts every key/value pair into the intent as an extra of the matching type
    private static final void fillIntentArguments(Intent intent, Pair<String, ? extends Object>[] params) {
        // Pairs are applied in array order. A later pair with the same key replaces the earlier
        // extra, because putExtra overwrites by key.
        for (Pair<String, ? extends Object> pair : params) {
            Object value = pair.getSecond();
            // A null value is stored as a null Serializable extra; the cast picks that putExtra
            // overload.
            if (value == null) {
                intent.putExtra(pair.getFirst(), (Serializable) null);
            } else if (value instanceof Integer) {
                intent.putExtra(pair.getFirst(), ((Number) value).intValue());
            } else if (value instanceof Long) {
                intent.putExtra(pair.getFirst(), ((Number) value).longValue());
            } else if (value instanceof CharSequence) {
                intent.putExtra(pair.getFirst(), (CharSequence) value);
            } else if (value instanceof String) {
                intent.putExtra(pair.getFirst(), (String) value);
            } else if (value instanceof Float) {
                intent.putExtra(pair.getFirst(), ((Number) value).floatValue());
            } else if (value instanceof Double) {
                intent.putExtra(pair.getFirst(), ((Number) value).doubleValue());
            } else if (value instanceof Character) {
                intent.putExtra(pair.getFirst(), ((Character) value).charValue());
            } else if (value instanceof Short) {
                intent.putExtra(pair.getFirst(), ((Number) value).shortValue());
            } else if (value instanceof Boolean) {
                intent.putExtra(pair.getFirst(), ((Boolean) value).booleanValue());
            } else if (value instanceof Serializable) {
                intent.putExtra(pair.getFirst(), (Serializable) value);
            } else if (value instanceof Bundle) {
                intent.putExtra(pair.getFirst(), (Bundle) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(pair.getFirst(), (Parcelable) value);
            } else if (!(value instanceof Object[])) {
                if (value instanceof int[]) {
                    intent.putExtra(pair.getFirst(), (int[]) value);
                } else if (value instanceof long[]) {
                    intent.putExtra(pair.getFirst(), (long[]) value);
                } else if (value instanceof float[]) {
                    intent.putExtra(pair.getFirst(), (float[]) value);
                } else if (value instanceof double[]) {
                    intent.putExtra(pair.getFirst(), (double[]) value);
                } else if (value instanceof char[]) {
                    intent.putExtra(pair.getFirst(), (char[]) value);
                } else if (value instanceof short[]) {
                    intent.putExtra(pair.getFirst(), (short[]) value);
                } else if (value instanceof boolean[]) {
                    intent.putExtra(pair.getFirst(), (boolean[]) value);
                } else {
                    // Reached only for a value that is none of the types above. The exception ends
                    // the whole call, so no intent is returned.
                    Class<?> cls = value.getClass();
                    throw new org.jetbrains.anko.AnkoException("Intent extra " + pair.getFirst() + " has wrong type " + cls.getName());
                }
            } else {
                Object array = value;
                if (array instanceof CharSequence[] || array instanceof String[] || array instanceof Parcelable[]) {
                    intent.putExtra(pair.getFirst(), (Serializable) value);
                } else {
                    Class<?> cls2 = value.getClass();
                    throw new org.jetbrains.anko.AnkoException("Intent extra " + pair.getFirst() + " has wrong type " + cls2.getName());
                }
            }
        }
    }

    /**
     * Builds the intent with a() and starts the activity from ctx immediately.
     */
    public static final void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair<String, ? extends Object>[] params) {
        // Any AnkoException from building the intent is thrown before startActivity runs, so
        // nothing is started when an extra has a bad type.
        ctx.startActivity(a(ctx, activity, params));
    }
}
