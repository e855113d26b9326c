/*
 * Relays the file writer's finish callback to the capture task's stop listener, and does nothing
 * when no listener is set.
 */
package com.sy.shiye.st;

import com.galranex.ogg.OnFinishListener;

final class EncodeForwarder implements OnFinishListener {
	final AudioCaptureTask task;
	
	EncodeForwarder(AudioCaptureTask task) {
		this.task = task;
	}
	
	@Override
	public void onFinished() {
		if(task.listener != null)
			task.listener.onStop();
	}
}
