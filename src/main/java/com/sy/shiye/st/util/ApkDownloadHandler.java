/*
 * Runs on the thread whose Looper it was created on and turns the two message codes posted during
 * an APK download into UI updates. Code 0 refreshes the shared ApkDownloader's dialog text and
 * bar, and fires its listener at 100 percent. Code 3 shows a network-error toast.
 */
package com.sy.shiye.st.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ApkDownloadHandler extends Handler {
	final ApkDownloader downloader;

	ApkDownloadHandler(ApkDownloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The percentage comes from the downloader's shared counters and is truncated, so 512
			// of 2048 bytes gives 25. While both counters are still 0, 0/0 is NaN and intValue
			// turns it into 0.
			int progress = Double.valueOf(
					(downloader.downloaded * 1.0 / downloader.total) * 100)
					.intValue();
			if (downloader.dialog != null && downloader.dialog.isShowing()) {
				downloader.progressText.setText("下载中,请稍后 " + progress + "%");
				downloader.progressBar.setProgress(progress);
				String n = "downloaded progress====" + progress;
			}

			// Completion needs an exact match, so the listener fires only when downloaded equals
			// total. It runs before the dialog is dismissed, and it runs even if the user already
			// closed the dialog.
			if (progress == 100) {
				if (downloader.listener != null) {
					downloader.listener.onComplete();
				}
				if (downloader.dialog != null && downloader.dialog.isShowing())
					downloader.dialog.dismiss();
			}

			break;
		case 3:
			if (downloader.activity != null)
				Toast.makeText(downloader.activity, "下载出错，请检查网络是否连接",
						Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
