/*
 * Carries a downloaded APK file, which may be null, together with the result code that
 * ApkDownloadTask reads in onPostExecute to choose the outcome.
 */
package com.sy.shiye.st.service;

import java.io.File;

final class DownloadResult2 {
	private int resultCode;
	private File apkFile;
	final UpdateService service;

	public DownloadResult2(UpdateService service, File apkFile, int resultCode) {
		this.service=service;		
		this.resultCode = resultCode;
		this.apkFile = apkFile;
	}

	public int getResultCode() {
		return resultCode;
	}

	public File getApkFile() {
		return apkFile;
	}

}
