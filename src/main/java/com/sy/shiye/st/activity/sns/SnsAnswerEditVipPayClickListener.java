/*
 * Dialog button handler: it opens VipPayActivity for a result under request code 224 with extra
 * requetType "3", then dismisses the dialog.
 */
package com.sy.shiye.st.activity.sns;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.util.ActivityNav;

final class SnsAnswerEditVipPayClickListener implements View.OnClickListener {
	final SnsAnswerEditActivity	activity;
	private final Dialog						dialog;

	SnsAnswerEditVipPayClickListener(
			SnsAnswerEditActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// The key and value arrays pair up by position, so each key needs a value at the same
		// index.
		ActivityNav.startActivityForResultWithExtras(this.activity,
				new Intent(this.activity,
						com.sy.shiye.st.activity.vip.VipPayActivity.class),
				new String[] { "requetType" }, new String[] { "3" }, false, 224);
		this.dialog.dismiss();
	}
}
