/*
 * On a click, starts ProfessionStockActivity for a result with request code 113, sets the screen
 * transition, then sends message 3 to the menu view's handler after 1000 ms.
 */
package com.sy.shiye.st.view.industry;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.activity.profession.ProfessionStockActivity;
import com.sy.shiye.st.util.AppConfig;

/**
 * Opens the stock picker, then closes the menu a second later.
 */
final class SearchClickListener implements View.OnClickListener {
	final IndustryRightMenuView menuView;

	SearchClickListener(IndustryRightMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void onClick(View view) {
		// The result is delivered to AppConfig.getCurrentActivity(), while the Intent and the
		// transition use menuView.activity.
		AppConfig.getCurrentActivity().startActivityForResult(new Intent(menuView.activity,
				ProfessionStockActivity.class), 113);
		menuView.activity.overridePendingTransition(0x7f040009, 0x7f040005);
		Message message = Message.obtain();
		message.what = 3;
		menuView.handler.sendMessageDelayed(message, 1000L);
	}
}
