/*
 * Runs after the download finishes: dismisses the progress dialog, then opens the PDF for the
 * stored url through the click listener's activity. A null intent or a failure to start it shows a
 * short message.
 */
package com.sy.shiye.st.activity.myview;

import android.content.Intent;

import com.sy.shiye.st.util.ApkDownloadCompleteListener;
import com.sy.shiye.st.util.IntentUtil;

/** 下载完成之后，打开PDF文件 */
final class OpenFileCallback implements ApkDownloadCompleteListener {
	final NoticeItemClickListener parent;

	OpenFileCallback(NoticeItemClickListener listener, String url) {
		parent = listener;

		this.url = url;
	}

	private final String url;

	@Override
	public final void onComplete() {
		try {
			// 取消进度条
			parent.activity.dismissProgressDialog();

			// 打开文件
			Intent openIntent = IntentUtil.getPdfFileIntent(url);

			if (openIntent != null) {
				parent.activity.startActivity(openIntent);
			} else {
				parent.activity
						.showShortMsg("手机没有发现可打开pdf的软件");
			}
		} catch (Exception e) {
			parent.activity.showShortMsg("手机没有发现可打开pdf的软件");
		}
	}
}
