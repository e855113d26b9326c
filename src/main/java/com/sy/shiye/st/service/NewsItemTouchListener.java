/*
 * Opens a news detail screen when a touched item is released, choosing the screen from the type
 * string. Type "0" opens NewViewDetailActivity and type "2" opens MyNewsDetailActivity; each
 * receives the contentId and position "0", and other types open nothing.
 */
package com.sy.shiye.st.service;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.leftmenufunction.MyNewsDetailActivity;
import com.sy.shiye.st.activity.leftmenufunction.NewViewDetailActivity;
import com.sy.shiye.st.util.CommonUtils;

final class NewsItemTouchListener implements View.OnTouchListener {
	private final String contentId;
	private final String type;
	private final Context context;
	final MsgReciver reciver;

	NewsItemTouchListener(MsgReciver reciver, String type, Context context,
			String contentId) {
		this.reciver=reciver;
		this.type = type;
		this.context=context;
		this.contentId = contentId;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Consuming ACTION_DOWN makes the view keep receiving the rest of the gesture, including
		// ACTION_UP.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			return true;
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			// A release that CommonUtils reports as a fast click is ignored without opening
			// anything.
			if (CommonUtils.isFastClick()) {
				return false;
			}
			if ("0".equals(type)) {
				Intent it1 = new Intent(context, NewViewDetailActivity.class);
				// NEW_TASK lets the screen start from a context that may not be an Activity.
				it1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				it1.putExtra("contentId", contentId);
				it1.putExtra("position", "0");
				context.startActivity(it1);
			} else if ("2".equals(type)) {
				Intent it2 = new Intent(context, MyNewsDetailActivity.class);
				it2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				it2.putExtra("contentId", contentId);
				it2.putExtra("position", "0");
				context.startActivity(it2);
			}
		}

		return false;
	}

}
