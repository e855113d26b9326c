/*
 * Handles the messages DownloadThread posts for a FileDownloader. Code 0 computes the percentage
 * and calls the listener when it reaches exactly 100. Code 3 shows a network-error toast if the
 * downloader has an activity.
 */
package com.sy.shiye.st.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class DownloadHandler extends Handler {
	final FileDownloader downloader;

	DownloadHandler(FileDownloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Uses the same truncating arithmetic as the APK handler, so 3000 of 4000 bytes gives
			// 75.
			int progress = Double.valueOf((downloader.downloaded * 1.0 / downloader.totalSize) * 100).intValue();

			if (progress == 100) {
				if (downloader.listener != null)
					downloader.listener.onComplete();
			}

			break;
		case 3:
			if (downloader.activity != null)
				Toast.makeText(downloader.activity, "下载出错，请检查网络是否连接", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
