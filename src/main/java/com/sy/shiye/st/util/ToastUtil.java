/*
 * Shows a text banner as a window overlay at the top of the screen and removes it after three
 * seconds. A 0-to-1 ValueAnimator that drives no property serves only as a timer, and its end
 * triggers ToastRemover.
 */
package com.sy.shiye.st.util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import com.sy.shiye.st.R;

public final class ToastUtil {
    @SuppressLint("NewApi")
    @TargetApi(11)
    public static void showToast(Context context, CharSequence text, View.OnTouchListener touchListener, int i) {
        final WindowManager windowManager = (WindowManager) context.getSystemService("window");
        final View view = LayoutInflater.from(context).inflate(R.layout.notification_alert_layout, null);
        ValueAnimator animator = ValueAnimator.ofInt(0, 1);
        animator.setDuration(3000);
        animator.addListener(new ToastRemover(windowManager, view));
        animator.start();
        TextView textView = (TextView) view.findViewById(2131166655);
        textView.setText(text);
        // The listener is wrapped so that a null touchListener leaves touches unconsumed instead
        // of throwing.
        textView.setOnTouchListener(new DelegatingTouchListener(touchListener));
        // The overlay is full width, only as tall as its content, and not focusable, so key input
        // keeps going to the app below.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_FULLSCREEN, PixelFormat.TRANSPARENT);
        Bitmap bitmap = BitmapUtil2.readBitmap(context, R.drawable.notification_alertbg);
        layoutParams.x = 0;
        // i / 11 uses integer division. For example, i = 1105, a bitmap height of 40 and a
        // getThirdScreenWidth of 1.5 give 100 - 60 = 40.
        layoutParams.y = (int) (i / 11 - bitmap.getHeight() * AppConfig.getThirdScreenWidth());
        layoutParams.gravity = Gravity.TOP;
        windowManager.addView(view, layoutParams);
    }
}
