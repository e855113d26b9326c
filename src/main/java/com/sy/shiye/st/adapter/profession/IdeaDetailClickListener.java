/*
 * Opens the idea detail screen for a tapped row. It saves the row's logoId, logoName and logoFlag
 * to the STOCK_INFO preferences, queues message 3 on the adapter's handler one second later, then
 * starts IdeaDetailActivity with a right-in, left-out slide.
 */
package com.sy.shiye.st.adapter.profession;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.IdeaDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class IdeaDetailClickListener implements View.OnClickListener {
	final IdeaRightMenuListviewAdapter2 adapter;

	private final HashMap map;

	IdeaDetailClickListener(IdeaRightMenuListviewAdapter2 adt, HashMap mp) {
		adapter = adt;
		map = mp;
	}

	@Override
	public void onClick(View v) {
		String logText = "map = " + (String) map.get("logoId");
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA_CODE", (String) map.get("logoId"));
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA", (String) map.get("logoName"));
		SharedPrefsWriter.putString(adapter.context.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA_LOGO", (String) map.get("logoFlag"));
		Message msg = Message.obtain();
		msg.what = 3;
		adapter.handler.sendMessageDelayed(msg, 1000);
		ActivityNav.startActivity(adapter.context, new Intent(adapter.context, IdeaDetailActivity.class), false);
		
		// overridePendingTransition has to come after the next activity is started to change that
		// activity's animation.
		adapter.context.overridePendingTransition(R.anim.right_in, R.anim.left_out);
	}

}
