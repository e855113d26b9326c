/*
 * On click, starts ProfessionStockActivity for a result and overrides the transition animations.
 * One second later it sends message 3 to RightMenuView's handler.
 */
package com.sy.shiye.st.view.company;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.activity.profession.ProfessionStockActivity;
import com.sy.shiye.st.util.AppConfig;

final class ProfessionStockClickListener implements android.view.View.OnClickListener {

	ProfessionStockClickListener(RightMenuView rightMenuView) {
		this.rightMenuView = rightMenuView;
	}

	@Override
	public final void onClick(View view) {
		// The intent uses rightMenuView.activity as its context, but the result with request code
		// 113 returns to the activity that AppConfig.getCurrentActivity() returned.
		AppConfig.getCurrentActivity().startActivityForResult(new Intent(
				rightMenuView.activity, ProfessionStockActivity.class), 113);
		rightMenuView.activity.overridePendingTransition(0x7f040009,
				0x7f040005);
		// Sent unconditionally, so the handler gets what == 3 after 1000 ms whether or not the
		// started activity has returned.
		Message message = Message.obtain();
		message.what = 3;
		rightMenuView.handler.sendMessageDelayed(message, 1000L);
	}

	final RightMenuView rightMenuView;
}
