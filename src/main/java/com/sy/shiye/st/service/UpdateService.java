/*
 * Each start with an intent runs a new ApkDownloadTask with the url extra; a null intent starts
 * nothing, and binding returns null.
 */
package com.sy.shiye.st.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 下载新版本安装包，地址由intent的url传入
 */
public class UpdateService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			new ApkDownloadTask(this).execute(new String[] { intent.getStringExtra("url") });
		}
		return super.onStartCommand(intent, flags, startId);
	}
}
