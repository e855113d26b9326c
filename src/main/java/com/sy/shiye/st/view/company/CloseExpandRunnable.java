/*
 * Collapses the right menu's expanded groups, but only when RightMenuView has an expand adapter
 * holding at least one group.
 */
package com.sy.shiye.st.view.company;

final class CloseExpandRunnable implements Runnable {

	CloseExpandRunnable(SlidingOpenedListener slidingOpenedListener) {
		owner = slidingOpenedListener;
	}

	@Override
	public final void run() {
		if (owner.rightMenuView.expandAdapter != null && owner.rightMenuView.expandAdapter.getGroupCount() > 0)
			owner.rightMenuView.closeExpand();
	}

	final SlidingOpenedListener owner;
}
