/*
 * Handles a tap on a content row. A row whose contentFlag is "1" only shows the no_view_tips
 * toast. Otherwise, unless isFastClick reports a repeat, type picks the path: "0" opens
 * NewViewDetailActivity for a result with contentId, "2" opens MyNewsDetailActivity for a result
 * with messageId, and any other type sends message 16 to the handler.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.MyNewsDetailActivity;
import com.sy.shiye.st.activity.leftmenufunction.NewViewDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.CommonUtils;

import java.util.HashMap;

final class ContentClickListener implements View.OnClickListener {
	private final HashMap data;
	
	private final BaseActivity activity;
	
	private final String type;
	
	/**
	 * Row index; it is passed on as the "position" extra in text form, or as arg1 of the handler
	 * message.
	 */
	private final int position;
	
	/** The handler. */
	private final Handler handler;
	
	ContentClickListener(HashMap data, BaseActivity activity, String type, int position, Handler handler) {
		this.data = data;
		this.activity = activity;
		this.type = type;
		this.position = position;
		this.handler = handler;
	}
	
	@Override
	public final void onClick(View view) {
		// A null or empty contentFlag counts as not locked and goes on to the open path.
		if (!CommonUtils.isEmpty((String) data.get("contentFlag")) && "1".equals(data.get("contentFlag"))) {
			activity.showShortMsg(activity.getResources().getString(R.string.no_view_tips));
		} else {
			if (!CommonUtils.isFastClick()) {
				if ("0".equals(type)) {
					// Both detail screens use request code 214 and receive the row id under the
					// same extra key, contentId.
					ActivityNav.startActivityForResultWithExtras(activity, new Intent(activity, NewViewDetailActivity.class),
							new String[] { "contentId", "position" },
							new String[] { (String) data.get("contentId"), position + "" }, false, 214);
				} else {
					if ("2".equals(type)) {
						ActivityNav.startActivityForResultWithExtras(activity, new Intent(activity, MyNewsDetailActivity.class),
								new String[] { "contentId", "position" },
								new String[] { (String) data.get("messageId"), position + "" }, false, 214);
					} else {
						Message msg = new Message();
						msg.what = 16;
						msg.arg1 = position;
						msg.obj = data.get("messageId");
						handler.sendMessage(msg);
					}
				}
			}
		}
	}
}
