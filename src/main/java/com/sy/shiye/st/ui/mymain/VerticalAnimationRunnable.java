/*
 * Runs one MyViewVertical animation off the UI thread: it raises the shared progress, posts a
 * redraw and sleeps each frame, then starts the children.
 */
package com.sy.shiye.st.ui.mymain;

import android.os.Message;

final class VerticalAnimationRunnable implements Runnable {
	final MyViewVertical view;

	VerticalAnimationRunnable(MyViewVertical view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Posts frames 1..frameLimit; with 40 frames progress ends at 41.
		while (++view.progress <= view.frameLimit) {
			Message message = new Message();
			message.what = 1;
			view.handler.sendMessage(message);
			try {
				Thread.sleep((long) view.frameDelay);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (view.children != null
				&& !view.finished) {
			// The flags are set inside the loop, so an empty children array leaves running and
			// finished unchanged.
			for (BaseView v : view.children) {
				v.start3(v.getEffect());
				view.running = false;
				view.finished = true;
			}
		}
	}
}
