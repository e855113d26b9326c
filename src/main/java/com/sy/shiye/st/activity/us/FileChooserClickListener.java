/*
 * Starts an activity for the option picked in the chooser dialog: item 0 opens an image picker and
 * any other item starts a camera capture, with the intent kept on the activity as pendingIntent.
 */
package com.sy.shiye.st.activity.us;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.sy.shiye.st.util.CameraUtil;

final class FileChooserClickListener implements DialogInterface.OnClickListener {
	final USStockWebActivity activity;

	FileChooserClickListener(USStockWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent pickIntent = new Intent();
			pickIntent.setType("image/*");
			// Below KitKat the picker uses GET_CONTENT with request code 2, and from KitKat on it
			// uses OPEN_DOCUMENT with code 3, so the result handler can tell which kind came back.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				pickIntent.setAction(Intent.ACTION_GET_CONTENT);
				activity.startActivityForResult(pickIntent, 2);
			} else {
				pickIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
				activity.startActivityForResult(pickIntent, 3);
			}
			activity.pendingIntent = pickIntent;
		} else {
			Intent intent = CameraUtil.createCaptureIntent();
			activity.pendingIntent = intent;
			activity.startActivityForResult(intent, 1);
		}
	}
}
