package com.sy.shiye.st.view.myattentionview;

/** closeExpand — posted with a delay by MenuSecondaryListener */
final class CloseExpandTask implements Runnable {

	final MenuSecondaryListener listener;

	CloseExpandTask(MenuSecondaryListener listener) {
		this.listener = listener;
	}

	/**
	 * Reaches the menu view through the listener that posted this task.
	 */
	@Override
	public final void run() {
		listener.menuView.closeExpand();
	}
}
