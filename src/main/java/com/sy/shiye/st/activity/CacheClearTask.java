/*
 * Clears the directory at AppConfig.mgkfDir through CommonUtils.deleteFile on whatever thread runs
 * this task.
 */
package com.sy.shiye.st.activity;

import java.io.File;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.CommonUtils;

final class CacheClearTask implements Runnable {
	final LauncherApplication application;
	
	CacheClearTask(LauncherApplication application) {
		this.application = application;
	}

	@Override
	public final void run() {
		CommonUtils.deleteFile(new File(AppConfig.mgkfDir));
	}
}
