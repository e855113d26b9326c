/*
 * Starts another activity from a BaseActivity, optionally adding string extras first, and
 * optionally finishes the caller right after the start call.
 */
package com.sy.shiye.st.util;

import android.content.Intent;

import com.sy.shiye.st.activity.BaseActivity;

public final class ActivityNav {
    public static void startActivity(BaseActivity activity, Intent intent, boolean finishOld) {
        activity.startActivity(intent);
        if (finishOld) {
            activity.finish();
        }
    }

    public static void startActivityWithExtras(BaseActivity activity, Intent intent, String[] keys, String[] values, boolean finishOld) {
        // When the key and value arrays differ in length, nothing happens at all: no extras are
        // added, nothing is started and nothing is finished.
        if (keys.length == values.length) {
            for (int i = 0; i < keys.length; i++) {
                // Pairs are matched by index, and a key that repeats keeps the value from the
                // later index.
                intent.putExtra(keys[i], values[i]);
            }
            activity.startActivity(intent);
            if (finishOld) {
                activity.finish();
            }
        }
    }

    public static void startActivityForResultWithExtras(BaseActivity activity, Intent intent, String[] keys, String[] values, boolean finishOld, int code) {
        if (keys.length == values.length) {
            for (int i = 0; i < keys.length; i++) {
                intent.putExtra(keys[i], values[i]);
            }
            activity.startActivityForResult(intent, code);
            if (finishOld) {
                activity.finish();
            }
        }
    }
}
