/*
 * Wraps one named SharedPreferences file, opened in private mode, behind typed get and put
 * overloads. Each call looks up the preferences by name from the stored context. Each write uses a
 * fresh editor and ends with apply, which updates the in-memory values at once and writes them to
 * disk in the background. The overload used is the one that matches the static type of the default
 * or value argument.
 */
package tai.mobile.butlergadget.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class SpUtils {

    private final String mName;
    private final Context mContext;

    /**
     * The context is held for the object's whole lifetime and used on every call.
     */
    public SpUtils(Context context, String name) {
        mContext = context;
        mName = name;
    }

    private SharedPreferences.Editor getEditor() {
        return getSharedPreferences().edit();
    }

    private SharedPreferences getSharedPreferences() {
        return mContext.getSharedPreferences(mName, Context.MODE_PRIVATE);
    }

    public void clear() {
        getEditor().clear().apply();
    }

    public boolean contains(String key) {
        return getSharedPreferences().contains(key);
    }

    public Map<String, ?> getAll() {
        return getSharedPreferences().getAll();
    }

    /**
     * Reading a key stored under another type throws ClassCastException rather than returning the
     * default.
     */
    public float getValue(String key, float defaultValue) {
        return getSharedPreferences().getFloat(key, defaultValue);
    }

    public int getValue(String key, int defaultValue) {
        return getSharedPreferences().getInt(key, defaultValue);
    }

    /**
     * Overloads are chosen at compile time, so getValue(key, 0) reads an int and getValue(key, 0L)
     * reads a long.
     */
    public long getValue(String key, long defaultValue) {
        return getSharedPreferences().getLong(key, defaultValue);
    }

    public String getValue(String key, String defaultValue) {
        return getSharedPreferences().getString(key, defaultValue);
    }

    /**
     * Returns the default when the key is missing; otherwise the set comes straight from
     * SharedPreferences and should not be modified.
     */
    public Set<String> getValue(String key, Set<String> defaultValue) {
        return getSharedPreferences().getStringSet(key, defaultValue);
    }

    public boolean getValue(String key, boolean defaultValue) {
        return getSharedPreferences().getBoolean(key, defaultValue);
    }

    public void putValue(String key, float value) {
        getEditor().putFloat(key, value).apply();
    }

    public void putValue(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    public void putValue(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    public void putValue(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    /**
     * Each put commits on its own, so writing several keys triggers several apply calls.
     */
    public void putValue(String key, Set<String> value) {
        getEditor().putStringSet(key, value).apply();
    }

    public void putValue(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    /**
     * Removing a missing key has no effect.
     */
    public void remove(String key) {
        getEditor().remove(key).apply();
    }
}
