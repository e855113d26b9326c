/*
 * Process-wide handler for uncaught exceptions. It logs the throwable and its cause chain, shows a
 * toast, finishes every activity in AppConfig's stack and kills the process. init must be called
 * with a Context, which it keeps for the toast. It chains to the previous default handler only
 * when the throwable is null.
 */
package com.sy.shiye.st.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误日志.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultHandler; // 系统默认的UncaughtException处理类
	/**
	 * Eagerly created singleton; getInstance always returns this one object.
	 */
	private static CrashHandler instance = new CrashHandler();//CrashHandler实例

	Context context;//程序的Context对象

	/** 保证只有一个CrashHandler实例 */
	private CrashHandler() {

	}

	/** 获取CrashHandler实例 ,单例模式 */
	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public void init(Context context) {
		this.context = context;
		// Saves the handler installed before this one so that a null throwable can still be passed
		// on to it.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录错误日志
	 * 
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {//实现了UncaughtExceptionHandler接口的方法   
		boolean handler_flag = false;
		if (ex == null) {
			handler_flag = false;
		} else {
			// The toast runs on a fresh Looper thread, because this method runs on whichever
			// thread crashed.
			new CrashToastThread(this).start();
			handler_flag = true;
		}
		if (!handler_flag && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				StringWriter strs = new StringWriter();
				PrintWriter writer = new PrintWriter(strs);
				// 循环打印异常及其cause
				Throwable next = ex;
				// Prints each throwable in the getCause chain, in turn, into one string, which is
				// logged under the tag shiyeCrash.
				do {
					next.printStackTrace(writer);
					next = next.getCause();
				} while (next != null);
				String bf = strs.toString();
				// After logging, the 500 ms sleep gives the toast thread time to show its message
				// before the process ends.
				Log.e("shiyeCrash", bf);
				// 缓冲并休眠
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
			// 关闭后台的所有Activity
			if (AppConfig.getActivityStack().size() != 0) {
				// Each activity on the shared stack is asked to finish before the process is
				// killed.
				Iterator it = AppConfig.getActivityStack().iterator();
				// 依次finish每个Activity
				while (it.hasNext()) {
					Activity tempActivity = (Activity) it.next();
					tempActivity.finish();
				}
			}
			// killProcess ends the process; System.exit runs only if that call returns.
			android.os.Process.killProcess(android.os.Process.myPid());  //结束进程
			System.exit(0); //结束Java虚拟机        
		}
	}

}
