/*
 * Every 400 ms while running, alternates the indicator frame through the handler, starting with 1.
 * Once 59000 ms have passed since the press, it calls finishRecord, which also stops this loop.
 */
package com.sy.shiye.st.xmpp.ui;

final class VolumeTicker extends Thread {
	
	final RecordButton button;
	
	VolumeTicker(RecordButton button) {
		this.button = button;
	}

	private volatile boolean running = true;

	public final void stopTicking() {
		running = false;
	}

	@Override
	public final void run() {

		long time;
		while (running) {
			try {
				Thread.sleep(400);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
			// Rechecked after sleeping, so a stop during the wait posts no extra frame.
			if (!running) break;
			
			button.iconFlag++;
			if (button.iconFlag%2==0) {
				button.volumeHandler.sendEmptyMessage(0);
			}else {
				button.volumeHandler.sendEmptyMessage(1);
			}
			
			// 最大录音长度 59000 毫秒
			time = System.currentTimeMillis() - button.startTime;
			if (time >= 59000L) {
				button.finishRecord();
			}

		}
	}
}
