/*
 * Asks ActivityManager whether this app is in the foreground and whether its tasks still hold
 * activities. Both checks match on the context's package name.
 */
package com.sy.shiye.st.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class AppUtils {
	/**
	 * 程序是否在前台运行
	 */
	public static boolean isAppOnForeground(Context context) {
		if (context == null) {
			return false;
		}
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		if (appProcesses == null) {
			return false;
		}
		String packageName = context.getPackageName();
		for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// A process counts only if its name equals the package name exactly, so other
			// processes of the app are ignored.
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 程序的任务栈中是否还有界面
	 */
	public static boolean hasActivities(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// At most 100 running tasks are examined.
		List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
		String packageName = context.getPackageName();
		for (ActivityManager.RunningTaskInfo task : tasks) {
			if (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName())
					&& task.numActivities > 0) {
				return true;
			}
		}
		return false;
	}
}
