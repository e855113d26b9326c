/*
 * Handles the server's answer to one vote: code "1" counts the vote for the stored option index,
 * and any other answer shows its msgtxt.
 */
package com.sy.shiye.st.view.stairs;

import com.sy.shiye.st.util.MapConsumer;

import java.util.HashMap;

final class VoteCallback implements MapConsumer {
	final VoteItemView view;
	private final int index;

	VoteCallback(VoteItemView view, int index) {
		this.view = view;
		this.index = index;
	}

	@Override
	public final void accept(HashMap result) {
		if ("1".equals(result.get("code"))) {
			view.voteCounted(index);
		} else {
			view.activity.showShortMsg((String) result.get("msgtxt"));
		}
	}
}
