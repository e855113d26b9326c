package com.sy.shiye.st.util;

import android.content.Context;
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
		this.duration = 0;
	}

	public final void run() {
		Toast localToast = new Toast(this.context);
		View localView = LayoutInflater.from(this.context).inflate(
				R.layout.toast_bg, null);
		((TextView) localView.findViewById(R.id.toast_content))
				.setText(this.message);
		localToast.setView(localView);
		localToast.setDuration(this.duration);
		localToast.setGravity(17, 0, 0);
		localToast.show();
	}
}
