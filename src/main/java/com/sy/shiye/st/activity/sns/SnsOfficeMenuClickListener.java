/*
 * Menu handler whose target depends on currentTab. Tab 0 opens SNSGroupInfoActivity with the room
 * details, and tab 1 opens WpReplayActivity for a result under request code 215. Any other tab
 * value does nothing.
 */
package com.sy.shiye.st.activity.sns;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class SnsOfficeMenuClickListener implements View.OnClickListener {
	final SNSOfficeActivity	activity;

	SnsOfficeMenuClickListener(SNSOfficeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (this.activity.currentTab) {
		case 0:
			Intent intent = new Intent(this.activity,
					com.sy.shiye.st.activity.sns.SNSGroupInfoActivity.class);
			intent.putExtra("roomMan", this.activity.roomMan);
			intent.putExtra("roomName", this.activity.roomName);
			intent.putExtra("roomId", this.activity.roomId);
			intent.putExtra("roomJID", this.activity.roomJID);
			// The activity's userName travels under the key roomManId, the same key that tab 1
			// uses.
			intent.putExtra("roomManId", this.activity.userName);
			intent.putExtra("uname", this.activity.uname);
			intent.putExtra("briefIntroText", this.activity.briefIntroText);
			// This start asks for no result, unlike the start for tab 1.
			ActivityNav.startActivity(this.activity, intent, false);
			break;

		case 1:
			ActivityNav
					.startActivityForResultWithExtras(
							this.activity,
							new Intent(this.activity,
									com.sy.shiye.st.activity.WpReplayActivity.class),
							new String[] { "roomManId" },
							new String[] { this.activity.userName }, false,
							215);
			break;
		}
	}
}
