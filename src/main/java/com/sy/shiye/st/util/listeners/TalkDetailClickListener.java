/*
 * Keeps a talk id and its list position from construction and, on each click, opens the talk
 * detail screen through ActivityNav with both as extras.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.StairsDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

/**
 * Opens the talk's detail with talkId and position; the list reads result code 214 on return.
 */
final class TalkDetailClickListener implements View.OnClickListener {
	private final BaseActivity activity;
	private final String talkId;
	private final int position;

	TalkDetailClickListener(final BaseActivity activity, final String talkId, final int position) {
		this.activity = activity;
		this.talkId = talkId;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The keys and values pair by index, and the position is sent as a string, so 3 travels as
		// "3"; 214 is the request code passed along with them.
		ActivityNav.startActivityForResultWithExtras(activity, new Intent(activity, StairsDetailActivity.class),
				new String[] { "talkId", "position" }, new String[] { talkId, "" + position }, false, 214);
	}
}
