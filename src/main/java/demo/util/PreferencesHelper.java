package demo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

/**
 * Keeps one helper per preference file name, so repeated lookups share the same SharedPreferences.
 */
public class PreferencesHelper {

    private static SimpleArrayMap<String, PreferencesHelper> spArray = new SimpleArrayMap<>();
    private SharedPreferences sp;

    public static PreferencesHelper getInstance(Context context) {
        return getInstance(context, "");
    }

    public static PreferencesHelper getInstance(Context context, String spName) {
        // A null or empty name falls back to default_spUtil, so getInstance(context) shares that
        // file.
        if (TextUtils.isEmpty(spName)) {
            spName = "default_spUtil";
        }
        PreferencesHelper spUtil = spArray.get(spName);
        // The context is used only when a name is first seen; later calls reuse the existing
        // helper whatever context they pass.
        if (spUtil == null) {
            spUtil = new PreferencesHelper(context, spName);
            spArray.put(spName, spUtil);
        }
        return spUtil;
    }

    private PreferencesHelper(Context context, String spName) {
        // MODE_PRIVATE keeps the file readable only by this app.
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * 保存字符串类型的键值对，使用apply异步执行
     * @param key
     * @param str
     */
    public void putString(String key, Object str) {
        // The declared type is not enforced: saveData picks the stored type from the value itself,
        // so putString(key, 5) stores an int.
        applyValue(key, str);
    }

    /**
     * 保存bool类型的键值对，使用apply异步执行
     * @param key
     * @param bool
     */
    public void putBoolean(String key, Object bool) {
        applyValue(key, bool);
    }

    /**
     * 保存int类型的键值对，使用apply异步执行
     * @param key
     * @param value
     */
    public void putInt(String key, Object value) {
        applyValue(key, value);
    }


    /**
     * 保存对象类型的键值对，使用apply异步执行
     * @param key
     * @param obj
     */
    public void putObject(String key, Object obj) {
        applyValue(key, obj);
    }

    /**
     * 保存字符串类型的键值对，使用commit同步执行
     * @param key
     * @param obj
     * @return
     */
    public boolean syncPutString(String key, Object obj) {
        // commit writes on the calling thread and returns whether the write succeeded; the put
        // methods use apply and return at once.
        return commitValue(key, obj);
    }

    /**
     * 保存bool类型的键值对，使用commit同步执行
     * @param key
     * @param obj
     * @return
     */
    public boolean syncPutBoolean(String key, Object obj) {
        return commitValue(key, obj);
    }

    /**
     * 保存int类型的键值对，使用commit同步执行
     * @param key
     * @param obj
     * @return
     */
    public boolean syncPutInt(String key, Object obj) {
        return commitValue(key, obj);
    }


    /**
     * 保存对象类型的键值对，使用commit同步执行
     * @param key
     * @param obj
     * @return
     */
    public boolean syncPutObject(String key, Object obj) {
        return commitValue(key, obj);
    }

    /**
     * getString.
     *
     * @param key a {@link String} object.
     * @return a {@link String} object.
     */
    public String getString(String key) {
        // A missing key reads as an empty string, not null.
        return getString(key, "");
    }

    /**
     * getString.
     *
     * @param key   a {@link String} object.
     * @param value a {@link String} object.
     * @return a {@link String} object.
     */
    public String getString(String key, String value) {
        return sp.getString(key, value);
    }

    /**
     * getInteger.
     *
     * @param key   a {@link String} object.
     * @param value an int default value.
     * @return an int value.
     */
    public int getInteger(String key, int value) {
        // Throws ClassCastException if the key holds a non-int; a Long saved through saveData is
        // stored as a string, so reading it here fails.
        return sp.getInt(key, value);
    }

    /**
     * getBoolean.
     *
     * @param key a {@link String} object.
     * @return a {@link Boolean} object.
     */
    public Boolean getBoolean(String key) {
        // A missing key reads as false; a non-boolean value stored under the key throws
        // ClassCastException.
        return sp.getBoolean(key, false);
    }

    private boolean commitValue(String key, Object object) {
        return saveData(key, object).commit();
    }

    private void applyValue(String key, Object object) {
        saveData(key, object).apply();
    }

    /**
     * 判断SharedPerferences是否有包含的key.
     *
     * @param key a {@link String} object.
     * @return a boolean.
     */
    public boolean containKey(String key) {
        return sp.contains(key);
    }

    /**
     * 清空当前的SharePerferences文件的所有数据.
     */
    public void clearAll() {
        sp.edit().clear().apply();
    }

    /**
     * 清空指定的key.
     *
     * @param key a {@link String} object.
     */
    public void removeForKey(String key) {
        sp.edit().remove(key).apply();
    }

    /**
     * A null value removes the key rather than storing anything. Types other than String, Boolean
     * and Integer are saved as text, e.g. 5L as "5" and 1.5f as "1.5".
     */
    private SharedPreferences.Editor saveData(String key, Object value) {
        if (value != null) {
            final SharedPreferences.Editor editor = sp.edit();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else {
                editor.putString(key, String.valueOf(value));
            }
            return editor;
        }
        return sp.edit().remove(key);
    }
}
