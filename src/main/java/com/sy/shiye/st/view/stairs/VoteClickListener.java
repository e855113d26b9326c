/*
 * Sends a tap on an option row to VoteItemView.vote, with the row index fixed when the row was
 * built.
 */
package com.sy.shiye.st.view.stairs;

import android.view.View;

final class VoteClickListener implements View.OnClickListener {
	final VoteItemView view;
	private final int index;

	VoteClickListener(VoteItemView view, int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		view.vote(index);
	}
}
