package com.sy.shiye.st.activity.leftmenufunction;

import android.content.Intent;
import android.widget.TextView;

import com.sy.shiye.st.util.ApkDownloadCompleteListener;
import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.IntentUtil;

/**
 * Runs after an attachment download finishes: clears progress UI, then opens the file.
 */
final class DownloadCallback implements ApkDownloadCompleteListener {
	private final AttachmentClickListener parentClick;
	private final TextView view;
	private final String[] pathSegments;

	DownloadCallback(AttachmentClickListener parentClick,TextView view,String[] pathSegments) {
		this.parentClick = parentClick;
		this.view = view;
		this.pathSegments = pathSegments;
	}
	
	@Override
	public final void onComplete() {
		try {
			// The progress dialog is dismissed and the link re-enabled before opening. An
			// exception anywhere in the try skips the remaining steps and an error is shown.
			parentClick.parentHandler.activity.dismissProgressDialog();
			view.setEnabled(true);
			// 打开下载好的文件
			Intent mIntent = IntentUtil.getPdfFileIntent(AppConfig.pdfDir + pathSegments[pathSegments.length - 1]);
			if (mIntent != null) {
				parentClick.parentHandler.activity.startActivity(mIntent);
			} else {
				parentClick.parentHandler.activity.showShortMsg("手机没有发现可打开pdf的软件");
			}
		} catch (Exception e) {
			e.printStackTrace();
			parentClick.parentHandler.activity.showShortMsg("文件打开失败");
		}
	}
	
}
