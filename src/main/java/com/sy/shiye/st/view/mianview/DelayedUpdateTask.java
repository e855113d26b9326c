/*
 * Runnable posted one second after the fourth pager tab is selected; it makes the idea view reload
 * its ideas.
 */
package com.sy.shiye.st.view.mianview;

final class DelayedUpdateTask implements Runnable {
	final OptionalPageChangeListener outerListener;
	
	DelayedUpdateTask(OptionalPageChangeListener listener) {
		outerListener = listener;
	}
	
	@Override
	public final void run() {
		outerListener.outerView.ideaView.reloadIdeas();
	}
}
