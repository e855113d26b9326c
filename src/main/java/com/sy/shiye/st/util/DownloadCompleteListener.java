/*
 * Callback that DownloadHandler invokes once a FileDownloader's progress reaches exactly 100
 * percent.
 */
package com.sy.shiye.st.util;

public interface DownloadCompleteListener
{
	void onComplete();
}
