/*
 * Deletes the image caches and several local data folders off the UI thread, then, back on the UI
 * thread, closes the progress dialog opened by the click listener and shows a done message.
 */
package com.sy.shiye.st.view.myattentionview;

import android.os.AsyncTask;
import android.os.Environment;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;

import java.io.File;

final class ClearCacheTask extends AsyncTask<Void, Void, Void> {
	final ClearCacheClickListener owner;

	ClearCacheTask(final ClearCacheClickListener owner) {
		this.owner = owner;
	}

	@Override
	protected final Void doInBackground(final Void... params) {
		return clearCacheFiles();
	}

	@Override
	protected final void onPostExecute(final Void result) {
		super.onPostExecute(result);
		owner.menuView.activity.dismissProgressDialog();
		owner.menuView.activity.showShortMsg("清除完毕");
	}

	private Void clearCacheFiles() {
		// One try covers every deletion, so the first exception silently skips all folders after
		// it; onPostExecute still runs and reports completion either way.
		try {
			ImageLoaderHelper.clearCaches();
			CommonUtils.deleteFile(owner.menuView.activity.getCacheDir());
			CommonUtils.deleteFile(owner.menuView.activity.getFilesDir());
			CommonUtils.deleteFile(new File(AppConfig.pdfDir));
			CommonUtils.deleteFile(new File(AppConfig.recordDir));
			CommonUtils.deleteFile(new File(AppConfig.recordDir));
			CommonUtils.deleteFile(new File(Environment.getExternalStorageDirectory()
					+ "/gpsy"));
		} catch (Exception ex) {
		}
		// Null is the only result, since nothing needs to be passed back to onPostExecute.
		return null;
	}
}
