/*
 * Holds the outcome that DownloadTask returns from its background work. Only the code is read
 * back, and it is one of the three constants.
 */
package com.sy.shiye.st.service;

import java.io.File;

final class DownloadResult {
	public final static int CODE_SUCCESSFUL = 2;
	public final static int CODE_FAILED = 0;
	public final static int CODE_FILE_EXCEPTION = 1;
	private int resultCode;
	private File file;
	final DwonLoadPDFService service;

	public DownloadResult(DwonLoadPDFService service, File file, int code) {
		this.service = service;
		this.resultCode = code;
		this.file = file;
	}

	public int getResultCode() {
		return this.resultCode;
	}
}
