/*
 * Stores and reads typed values in one private preferences file named PREF_NAME. put picks the
 * editor method from the value's runtime type and writes synchronously with commit. get picks the
 * reader from the default's type, so the default must match the stored type. remove, clear,
 * contains2 and getAll2 act on the same file. EditorApplier calls Editor.apply by reflection when
 * it exists and otherwise falls back to commit.
 */
package com.android.wanlink.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.wanlink.app.MyApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * description : SharedPreferences联系 工具类<br>
 * note:sp存储工具类，封装获取、存储等方法<br>
 */
public class SpHelper {

    /**
     * 保存在手机里面的文件名
     */
    public static final String PREF_NAME = "wanlink";
    public static final String KEY_USER = "key_user";

    /**
     * 保存数据的方法，拿到数据保存数据的基本类型，然后根据类型调用不同的保存方法，当然不一定使用这么多类型，
     * 也可以直接使用Object类型，然后get的时候再强转成自己想要的。
     *
     * @param context 上下文
     * @param key     键
     * @param object  值
     */
    public static void put(Context context, String key, Object object) {
        // A null context falls back to the application context, and the write is dropped if that
        // is null too.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        if (context == null) return;
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object == null) {
            editor.putString(key, "");
        } else {
            editor.putString(key, object.toString());
        }
        // commit writes to disk on the calling thread and returns only when the write is done.
        editor.commit();
    }

    /**
     * 获取保存的数据的方法，我们根据默认值的类型判断接下来的读取方法，大多时候我们都需要在获取的时候预定默认值
     *
     * @param context    上下文
     * @param key        键
     * @param defaultObj 类型
     * @return Object
     */
    public static Object get(Context context, String key, Object defaultObj) {
        // There is no second null check here; if the application context is also null, the
        // getSharedPreferences call throws.
        if (context == null) {
            context = MyApplication.getAppContext();
        }
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // The default's type picks the reader. Reading a key saved with another type, such as an
        // Integer default on a key stored as a String, throws ClassCastException. Any other
        // default type, including null, returns null without reading.
        if (defaultObj instanceof String) {
            return sp.getString(key, (String) defaultObj);
        } else if (defaultObj instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObj);
        } else if (defaultObj instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObj);
        } else if (defaultObj instanceof Float) {
            return sp.getFloat(key, (Float) defaultObj);
        } else if (defaultObj instanceof Long) {
            return sp.getLong(key, (Long) defaultObj);
        } else {
            return null;
        }
    }


    /**
     * 移除某个key值已经对应的值
     *
     * @param context 上下文
     * @param key     键
     */
    public static void remove(Context context, String key) {
        // remove, clear, contains2 and getAll2 have no fallback context, so context must be
        // non-null.
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 清除所有的数据
     *
     * @param context 上下文
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every key in this file, KEY_USER included.
        editor.clear();
        editor.commit();
    }

    /**
     * 查询某个key是否存在
     *
     * @param context 上下文
     * @param key     键
     * @return boolean
     */
    public static boolean contains2(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     *
     * @param context 上下文
     * @return Map
     */
    public static Map<String, ?> getAll2(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class EditorApplier {

        /**
         * Looked up once when the class loads; it is null when Editor has no apply method.
         */
        private static final Method APPLY_METHOD = lookupApplyMethod();

        private static Method lookupApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        /**
         * When apply is missing or the reflective call throws any of the listed exceptions, the
         * failure is swallowed and commit runs instead.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }
}
