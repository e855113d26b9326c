/*
 * Opens a policy attachment when its link is tapped. The URL's last path segment names a file in
 * AppConfig.pdfDir; if that file exists it is opened through a PDF viewer intent, and otherwise it
 * is downloaded. For a download, ApkDownloader fetches the file and a DownloadCallback built with
 * the same segments rebuilds the path and opens the file when done. parentHandler is
 * package-visible because that callback reaches the activity through it.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import java.io.File;
import java.util.HashMap;

import com.sy.shiye.st.util.ApkDownloader;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.IntentUtil;

final class AttachmentClickListener implements OnClickListener {
	final PolicyDetailResponseHandler parentHandler;
	private final HashMap<String, String> attachment;
	private final TextView view;

	AttachmentClickListener(PolicyDetailResponseHandler parentHandler,
			HashMap<String, String> attachment,TextView view) {
		this.parentHandler = parentHandler;
		this.attachment = attachment;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		String attachmentUrl = attachment.get("attachment_url");// 附件链接
		// Only http and https links are handled; any other link does nothing. The file name is the
		// text after the last slash, so a link ending in /docs/report.pdf looks for report.pdf.
		if (attachmentUrl.startsWith("http://")
				|| attachmentUrl.startsWith("https://")) {
			// 取出文件名
			String[] pathSegments = attachmentUrl.split("/");
			// 判断文件是否存在
			File file = new File(AppConfig.pdfDir
					+ pathSegments[pathSegments.length - 1]);
			if (file.exists()) {// 存在
				// 打开本地文件
				Intent mIntent = IntentUtil.getPdfFileIntent(AppConfig.pdfDir+
								pathSegments[pathSegments.length - 1]);
				// A null intent means no app can open the file, so a message is shown. Failures to
				// start the activity show the same message.
				if (mIntent != null) {
					try {
						parentHandler.activity.startActivity(mIntent);
					} catch (Exception e) {
						try {
							parentHandler.activity.showShortMsg("手机没有发现可打开pdf的软件");
						} catch (Exception e2) {
						}
					}
				} else {
					try {
						parentHandler.activity.showShortMsg("手机没有发现可打开pdf的软件");
					} catch (Exception e) {
					}
				}
			} else {// 不存在，需要下载
				// 执行下载
				new ApkDownloader(parentHandler.activity,
						pathSegments[pathSegments.length - 1],
						attachment.get("attachment_url"),
						new DownloadCallback(this,view,pathSegments));
			}
		}
	}
}
