/*
 * Shows a toast by posting a ToastRunnable to the given handler, so the toast is built on that
 * handler's thread.
 */
package com.sy.shiye.st.util;

import android.content.Context;
import android.os.Handler;

public final class ToastHelper {
    public static void showToast(Context ctx, Handler handler, String msg) {
    	handler.post(new ToastRunnable(ctx, msg));
    }
}
