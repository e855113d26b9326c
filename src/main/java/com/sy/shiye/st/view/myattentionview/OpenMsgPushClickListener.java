/*
 * Opens MsgPushActivity with the shared slide animation, and ignores the click when
 * CommonUtils.isFastClick returns true.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.push.MsgPushActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

final class OpenMsgPushClickListener implements View.OnClickListener {
	final MyViewMenuView menuView;

	OpenMsgPushClickListener(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(final View v) {
		if (CommonUtils.isFastClick()) {
			return;
		} else {
			ActivityNav.startActivity(menuView.activity, new Intent(menuView.activity, MsgPushActivity.class), false);
			// Must run right after the start call so that the slide animation applies to this
			// transition.
			menuView.activity.overridePendingTransition(R.anim.center_2_left_in, R.anim.center_2_left_out);
			return;
		}
	}
}
