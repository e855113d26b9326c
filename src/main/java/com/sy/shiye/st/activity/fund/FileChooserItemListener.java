/*
 * Handles a choice in the file chooser dialog. Item 0 starts an image picker, and any other item
 * starts the camera capture intent. Either intent is then kept in the activity's cameraIntent
 * field.
 */
package com.sy.shiye.st.activity.fund;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;

import com.sy.shiye.st.util.CameraUtil;

final class FileChooserItemListener implements DialogInterface.OnClickListener {
	final FundWebActivity activity;

	FileChooserItemListener(FundWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The tapped item's index; any index other than 0, not only 1, opens the camera.
		if (which == 0) {
			Intent pickIntent = new Intent();
			pickIntent.setType("image/*");
			// Request code 2 below KitKat, 3 from KitKat on, 1 for the camera, as onActivityResult
			// reads them.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				pickIntent.setAction(Intent.ACTION_GET_CONTENT);
				activity.startActivityForResult(pickIntent, 2);
			} else {
				pickIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
				activity.startActivityForResult(pickIntent, 3);
			}
			// Both branches set cameraIntent, so it holds the intent this listener last started.
			activity.cameraIntent = pickIntent;
		} else {
			Intent intent = CameraUtil.createCaptureIntent();
			activity.cameraIntent = intent;
			activity.startActivityForResult(intent, 1);
		}
	}
}
