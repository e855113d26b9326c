/*
 * Animator listener that removes a view from the WindowManager when the animation ends. Any
 * exception, such as the view no longer being attached, is ignored.
 */
package com.sy.shiye.st.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.WindowManager;

final class ToastRemover extends AnimatorListenerAdapter {
    private final View view;
    private final WindowManager windowManager;

    ToastRemover(WindowManager windowManager, View view) {
        this.windowManager = windowManager;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        try {
            windowManager.removeView(view);
        } catch (Exception e) {
        }
    }
}
