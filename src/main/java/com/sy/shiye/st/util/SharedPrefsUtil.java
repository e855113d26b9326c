/*
 * Reads single values from private preference files. A missing int reads as -1, and a missing
 * string or a null context reads as an empty string.
 */
package com.sy.shiye.st.util;

import android.content.Context;

public final class SharedPrefsUtil {
    public static final int getInt2(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, -1);
    }

    public static final String getString2(Context context, String file, String key) {
        if (context != null) {
            return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
        }
        return "";
    }
}
