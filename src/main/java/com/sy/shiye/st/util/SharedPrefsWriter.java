/*
 * Writes single values to private preference files, one edit per call, and commits each write
 * synchronously before returning.
 */
package com.sy.shiye.st.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsWriter {
    public static final void putInt(Context context, String file, String key, int value) {
        // Each call opens its own editor, so several puts mean several separate commits to disk.
        SharedPreferences.Editor edit = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static final void putString(Context context, String file, String key, String value) {
        SharedPreferences.Editor edit = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        edit.commit();
    }

    /**
     * The Long is unboxed for putLong, so a null value throws NullPointerException.
     */
    public static final void putLong(Context context, String file, String key, Long value) {
        SharedPreferences.Editor edit = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public static void clear(Context context, String file) {
        if (context != null) {
            // Does nothing when context is null; otherwise it removes every key in the file.
            SharedPreferences.Editor editor = context.getSharedPreferences(file, 32768).edit();
            editor.clear();
            editor.commit();
        }
    }
}
