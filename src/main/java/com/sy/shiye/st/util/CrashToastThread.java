/*
 * Background thread that prepares a Looper, shows the crash toast with the CrashHandler's context,
 * and then loops so the toast can be displayed away from the crashing thread.
 */
package com.sy.shiye.st.util;

import android.os.Looper;
import android.widget.Toast;

final class CrashToastThread extends Thread {
	final CrashHandler crashHandler;

	CrashToastThread(CrashHandler crashHandler) {
		this.crashHandler = crashHandler;
	}

	@Override
	public final void run() {
		Looper.prepare();
		// 使用Toast来显示异常信息       
		Toast.makeText(this.crashHandler.context, "很抱歉,程序出现异常", Toast.LENGTH_SHORT).show();
		Looper.loop();
	}
}
