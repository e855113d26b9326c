/*
 * Builds a view intent for a local path with the PDF MIME type, flagged for a new task so it can
 * be started from a context that is not an activity.
 */
package com.sy.shiye.st.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class IntentUtil {
	/**
	 * 用于打开PDF文件的Intent
	 */
	public static Intent getPdfFileIntent(String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/pdf");
		return intent;
	}
}
