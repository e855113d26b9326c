/*
 * Saves the share view as a JPEG in a "gpsy" folder on external storage when its button is
 * clicked, then registers the file with the gallery and closes the share dialog. The bitmap comes
 * from CommonUtils.getViewBitmap, with a full scroll-view capture as the fallback, and is also
 * cached in AppConfig. ShareDialog3 creates this listener with the chart title as the file-name
 * suffix.
 */
package com.sy.shiye.st.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

final class SaveScreenshotClickListener implements View.OnClickListener {
	SaveScreenshotClickListener(ShareDialog3 shareDialog, View screenshotView, BaseActivity activity,
			String fileNameSuffix, Dialog copyDialog) {
		owner = shareDialog;
		view = screenshotView;
		this.activity = activity;
		this.fileNameSuffix = fileNameSuffix;
		dialog = copyDialog;
	}

	public final void onClick(View v) {
		Bitmap screenshot = CommonUtils.getViewBitmap(view);
		if (screenshot == null) {
			screenshot = CommonUtils.captureScrollView(this.activity, this.view);
		}
		AppConfig.setCachedBitmap(screenshot);
		Context context = this.activity;
		// mkdir creates only this last folder level, so the external storage root must already
		// exist for the save to work.
		File dir = new File(Environment.getExternalStorageDirectory(), "gpsy");
		if (!dir.exists()) {
			dir.mkdir();
		}
		// The name is the current time in milliseconds plus the suffix, so a time of 12345 and a
		// suffix of "PE" give "12345PE.jpg", and repeated saves of one chart differ by time.
		String fileName = System.currentTimeMillis() + this.fileNameSuffix + ".jpg";
		File file = new File(dir, fileName);
		FileOutputStream stream = null;
		// saved becomes true only if compress, flush and close all finish without an IOException;
		// otherwise the gallery steps below are skipped.
		boolean saved = false;
		try {
			stream = new FileOutputStream(file);
			screenshot.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			Toast.makeText(context, "截屏文件已保存至" + dir.getAbsolutePath() + "目录下",
					Toast.LENGTH_LONG).show();
			stream.flush();
			stream.close();
			saved = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The finally block closes the stream again on every path, which covers the case where
			// compress or flush threw before the first close.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// register the saved image with the system gallery
		if (saved) {
			try {
				// insertImage copies the file into MediaStore with fileName as its title; a
				// FileNotFoundException is only logged, so the scan broadcast below still runs.
				MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
					Uri.parse("file://" + file.getAbsolutePath())));
		}
		// The dialog closes whether or not the save succeeded.
		dialog.dismiss();
	}

	final ShareDialog3 owner;
	private final View view;
	private final BaseActivity activity;
	private final String fileNameSuffix;
	private final Dialog dialog;
}
