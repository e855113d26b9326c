/*
 * Runnable that shows a short toast centred on screen using the toast_bg layout, with the message
 * written into its toast_content text view. ToastHelper creates it and posts it to a handler. It
 * runs on that handler's thread, which needs a Looper for the Toast to be created.
 */
package com.sy.shiye.st.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sy.shiye.st.R;

final class ToastRunnable implements Runnable {
	private final Context context;
	private final String message;
	private final int duration;

	ToastRunnable(Context context, String message) {
		this.context = context;
		this.message = message;
		this.duration = Toast.LENGTH_SHORT;
	}

	public final void run() {
		Toast toast = new Toast(this.context);
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.toast_bg, null);
		((TextView) view.findViewById(R.id.toast_content))
				.setText(this.message);
		toast.setView(view);
		toast.setDuration(this.duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
