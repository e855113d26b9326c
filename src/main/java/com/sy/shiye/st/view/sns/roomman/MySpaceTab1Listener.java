/*
 * Opens SNSRoomMySpaceActivity for the owning MySpaceView's user when the second tab is clicked.
 * It passes the extras index "1" and userId; only the index value distinguishes it from the other
 * tab listeners.
 */
package com.sy.shiye.st.view.sns.roomman;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.sns.roomman.SNSRoomMySpaceActivity;
import com.sy.shiye.st.util.ActivityNav;

final class MySpaceTab1Listener implements View.OnClickListener {
	MySpaceTab1Listener(MySpaceView mySpaceView) {
		this.owner = mySpaceView;
	}

	final MySpaceView owner;

	@Override
	public final void onClick(View v) {
		ActivityNav.startActivityWithExtras(this.owner.mContext, new Intent(
				this.owner.mContext, SNSRoomMySpaceActivity.class), new String[]{
				"index", "userId"}, new String[]{"1", this.owner.userId}, false);
	}
}
