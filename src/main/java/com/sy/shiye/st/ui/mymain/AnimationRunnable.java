/*
 * Runs one MyView animation on a background thread: once per frame it raises the shared progress,
 * posts a redraw message and sleeps frameDelay ms, then starts the children's effects.
 */
package com.sy.shiye.st.ui.mymain;

import android.os.Message;

final class AnimationRunnable implements Runnable {
	final MyView view;

	AnimationRunnable(MyView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Pre-increment posts frames 1..frameLimit: with frameLimit 40 there are 40 messages and
		// progress ends at 41.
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
		// running and finished change only when children is set; finished keeps the children from
		// being started twice.
		if (view.children != null
				&& !view.finished) {
			for (BaseView v : view.children) {
				v.start3(v.getEffect());
			}
			view.running = false;
			view.finished = true;
		}
	}
}
