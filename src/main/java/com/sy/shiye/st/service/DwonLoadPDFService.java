/*
 * Each start with an intent runs a new DownloadTask, given this service and the fileName extra,
 * and passes the url extra to execute; binding returns null.
 */
package com.sy.shiye.st.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 下载文件到pdf目录，地址和文件名由intent的url、fileName传入
 */
public class DwonLoadPDFService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			new DownloadTask(this, intent.getStringExtra("fileName")).execute(intent.getStringExtra("url"));
		}
		return super.onStartCommand(intent, flags, startId);
	}
}
