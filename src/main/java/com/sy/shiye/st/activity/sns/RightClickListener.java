/*
 * Opens SNSGroupInfoActivity for the current room when the right title button is tapped.
 */
package com.sy.shiye.st.activity.sns;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class RightClickListener implements View.OnClickListener {

	final SNSGroupChatingActivity activity;

	RightClickListener(SNSGroupChatingActivity activity) {
		this.activity = activity;
	}

	// Opens the room's info and members
	@Override
	public void onClick(View v) {
		// Keys and values are paired by position, so roomName goes with activity.roomName; keep
		// both arrays in the same order.
		ActivityNav.startActivityWithExtras(activity, new Intent(activity, SNSGroupInfoActivity.class),
				new String[] { "roomName", "roomId", "roomJID", "roomMan" },
				new String[] { activity.roomName, activity.roomId, activity.roomId, activity.roomMan }, false);
	}
}
