/*
 * Callback that ApkDownloadHandler invokes once an APK download's progress reaches exactly 100
 * percent.
 */
package com.sy.shiye.st.util;

public interface ApkDownloadCompleteListener
{
	void onComplete();
}
