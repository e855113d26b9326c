/*
 * Subclasses VoteItemView without adding behaviour; its one constructor forwards its five
 * arguments unchanged.
 */
package com.sy.shiye.st.view.stairs;

import android.os.Handler;

import com.sy.shiye.st.activity.BaseActivity;

/**
 * A vote of 3 options.
 */
public class VoteThreeItemView extends VoteItemView {

	public VoteThreeItemView(BaseActivity activity, String voteOptions, String voteInfo, String position,
			Handler handler) {
		// The fixed 3 is the only difference from VoteTwoItemView.
		super(activity, voteOptions, voteInfo, position, handler, 3);
	}
}
