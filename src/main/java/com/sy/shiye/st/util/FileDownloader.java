/*
 * Holds the state for one download into AppConfig.caDir. The constructor deletes any old file of
 * that name and starts a DownloadThread. That thread fills downloaded and totalSize, while
 * DownloadHandler reads them and calls listener.
 */
package com.sy.shiye.st.util;

import android.os.Handler;

import com.sy.shiye.st.activity.BaseActivity;

import java.io.File;

public final class FileDownloader 
{
	BaseActivity activity;
	int downloaded = 0;
	int totalSize = 0; // 总大小
	DownloadCompleteListener listener;
	/**
	 * Bound to the constructing thread's Looper, so a FileDownloader must be built on a thread
	 * that has a Looper.
	 */
	Handler progressHandler = new DownloadHandler(this);

	public FileDownloader(String fileName, String downUrl, DownloadCompleteListener listener)
	{
		this.listener = listener;
		File downloadDir = new File(AppConfig.caDir);
		if (!downloadDir.exists())
		{
			downloadDir.mkdirs();
		}

		try
		{
			File rawDownFile = new File(AppConfig.caDir + fileName);

			// 删除旧文件
			if (rawDownFile.exists())
			{
				// RangeDownloadThread2 opens the file in rw mode without truncating it, so a
				// longer leftover file would keep its old tail; deleting the file first avoids
				// that.
				rawDownFile.delete();
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		new DownloadThread(this, downUrl, AppConfig.caDir + fileName).start();
	}

}
