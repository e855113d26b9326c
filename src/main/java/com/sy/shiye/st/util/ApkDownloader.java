/*
 * Starts a file download into one of two local folders and shows a progress dialog for it. The
 * constructor inflates and shows the dialog, picks the folder by the .apk suffix and creates it if
 * needed. It then removes any earlier file of the same name and starts FileDownloadThread with
 * this object, the URL and the full path. Its package-private fields are shared:
 * ApkDownloadHandler reads the byte counters and dialog views, and ApkRangeDownloadThread closes
 * the dialog after a read error.
 */
package com.sy.shiye.st.util;

import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;

import java.io.File;

public final class ApkDownloader {
	/**
	 * Byte counters that ApkDownloadHandler divides to get the percentage; both start at 0.
	 */
	int downloaded = 0;
	int total = 0;
	BaseActivity activity;
	Dialog dialog;
	TextView progressText;
	ProgressBar progressBar;
	ApkDownloadCompleteListener listener;
	/**
	 * Created during field initialisation with Handler's no-argument constructor, so it binds to
	 * the constructing thread's Looper. An ApkDownloader must therefore be built on a thread that
	 * has a Looper, such as the main thread.
	 */
	Handler progressHandler = new ApkDownloadHandler(this);

	public ApkDownloader(BaseActivity activity, String fileName,
			String downUrl, ApkDownloadCompleteListener listener) {
		this.activity = activity;
		this.listener = listener;
		// 进度条
		dialog = new Dialog(activity, R.style.security_dialog);
		View dialogview = LayoutInflater.from(activity).inflate(
				R.layout.stock_delete_progressdialog, null);
		progressText = (TextView) dialogview.findViewById(R.id.dialog_msg);
		progressBar = (ProgressBar) dialogview.findViewById(R.id.progress_bar);
		dialog.setContentView(dialogview);
		dialog.show();
		// setCancelable(true) lets the user close the dialog with Back. The handler and the range
		// thread check isShowing before touching it, so a closed dialog is tolerated.
		dialog.setCancelable(true);

		// An update package goes to apkDir, where ApkInstallCallback installs it from; any other
		// file (the PDFs) to pdfDir, where its opener looks.
		String dir = fileName.endsWith(".apk") ? AppConfig.apkDir : AppConfig.pdfDir;
		File downloadDir = new File(dir);
		if (!downloadDir.exists()) {
			downloadDir.mkdirs();
		}

		try {
			// The path is built by plain concatenation, so the configured folder string has to end
			// with a separator.
			File rawDownFile = new File(dir + fileName);

			// 删除旧文件
			if (rawDownFile.exists()) {
				// Removes a leftover file from an earlier download so the new one does not build
				// on stale content; the result of delete is not checked.
				rawDownFile.delete();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The download runs on its own thread, so the constructor returns as soon as the thread is
		// started.
		new FileDownloadThread(this, downUrl, dir + fileName)
				.start();
		String m = "downUrl----" + downUrl + "------fileName-------" + fileName;
	}
}
