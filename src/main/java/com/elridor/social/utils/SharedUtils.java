/*
 * Wraps one private SharedPreferences file with put and get helpers for int, String and boolean
 * values and a clear-all. Every call looks the preferences up by the same name, so all helpers and
 * callers such as PrefersUtil share one store.
 */
package com.elridor.social.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharedUtils {

    /**
     * All keys live in this single file; data saved under another file name would not be seen.
     */
    private static final String PREFS_NAME = "elridor_data";// 存放SharedPreferences的文件名称

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 写入int类型的字段
     */
    public static void putInt(Context context, String key, int value) {
        SharedPreferences mSp = getDefaultSharedPreferences(context);
        Editor editor = mSp.edit();
        editor.putInt(key, value);
        // commit writes to disk synchronously on the calling thread, so the value can be read
        // right after; its success flag is ignored.
        editor.commit();
    }


    /**
     * 获取int类型的字段
     */
    public static int getInt(Context context, String key) {
        SharedPreferences mSp = getDefaultSharedPreferences(context);
        // A missing key reads as 0, so a stored 0 cannot be told apart from an absent key.
        return mSp.getInt(key, 0);
    }

    /**
     * 写入String类型的字段
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences mSp = getDefaultSharedPreferences(context);
        Editor editor = mSp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取String类型的字段
     */
    public static String getString(Context context, String key) {
        SharedPreferences mSp = getDefaultSharedPreferences(context);
        // A missing key reads as null, not "".
        return mSp.getString(key, null);
    }

    /**
     * 写入Boolean类型的字段
     */
    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences mSp = getDefaultSharedPreferences(context);
        Editor editor = mSp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 获取Boolean类型的字段
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences mSp = getDefaultSharedPreferences(context);
        return mSp.getBoolean(key, defValue);
    }

    /**
     * 清空sharedPreferences存储的数据
     */
    public static void sharedClear(Context context) {
        SharedPreferences mSp = getDefaultSharedPreferences(context);
        if (mSp != null){
            // Unlike the puts, apply writes the cleared state to disk in the background, though
            // reads in this process see it at once.
            mSp.edit().clear().apply();
        }
    }

}
