/*
 * Subclasses VoteItemView without adding behaviour; its one constructor forwards its five
 * arguments unchanged.
 */
package com.sy.shiye.st.view.stairs;

import android.os.Handler;

import com.sy.shiye.st.activity.BaseActivity;

/**
 * A vote of 2 options.
 */
public class VoteTwoItemView extends VoteItemView {

	public VoteTwoItemView(BaseActivity activity, String voteOptions, String voteInfo, String position,
			Handler handler) {
		// The fixed 2 is the only difference from VoteThreeItemView.
		super(activity, voteOptions, voteInfo, position, handler, 2);
	}
}
