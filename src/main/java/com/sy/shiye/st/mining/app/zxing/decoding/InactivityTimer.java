/*
 * Closes the activity after a quiet period. The constructor and each onActivity call cancel the
 * pending FinishTask and schedule a new one on a single-thread executor. shutdown cancels the task
 * and stops the executor, and it must be called to end that thread.
 */
package com.sy.shiye.st.mining.app.zxing.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 扫码界面五分钟没有操作时关闭界面
 */
public final class InactivityTimer {
	private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

	private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	private final Activity activity;
	private ScheduledFuture<?> future;

	public InactivityTimer(Activity activity) {
		this.activity = activity;
		onActivity();
	}

	public void onActivity() {
		cancel();
		future = executor.schedule(new FinishTask(activity), INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
	}

	public void shutdown() {
		cancel();
		executor.shutdown();
	}

	private void cancel() {
		if (future != null) {
			// Passing true also interrupts the task if it is already running.
			future.cancel(true);
			future = null;
		}
	}
}
