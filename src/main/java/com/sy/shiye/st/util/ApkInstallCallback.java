/*
 * Completion callback that hands a finished APK in AppConfig.apkDir to the system package
 * installer, using a VIEW intent with the package-archive MIME type.
 */
package com.sy.shiye.st.util;

import android.content.Intent;
import android.net.Uri;

import com.sy.shiye.st.activity.BaseActivity;

import java.io.File;

final class ApkInstallCallback implements ApkDownloadCompleteListener {
	final PageWebViewClient webClient;

	private final String fileName;

	private final BaseActivity activity;

	ApkInstallCallback(PageWebViewClient webClient, String fileName,
			BaseActivity activity) {
		this.webClient = webClient;
		// Must match the name ApkDownloader saved under, because the install path is rebuilt from
		// apkDir plus this name.
		this.fileName = fileName;
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
		// APK文件的全文件名：存放路径+文件名
		Intent installIntent = new Intent(Intent.ACTION_VIEW);
		// 下面其实是一个安装文件的Intent
		installIntent.setDataAndType(
				Uri.fromFile(new File(AppConfig.apkDir + fileName)),
				"application/vnd.android.package-archive");
		// Started from the activity given here, which need not be the activity ApkDownloader
		// showed its dialog on.
		activity.startActivity(installIntent);
	}

}
