/*
 * Handles messages for BigdataTypeDetailActivity. What 100 sets addFlag to "1" on the row at arg1,
 * and 111 sets it to "0"; both then redraw the list and mark the result changed. What 112 only
 * sets the channel name, and other codes are ignored.
 */
package com.sy.shiye.st.activity;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.AppConfig;

import java.util.HashMap;

final class TypeDetailHandler extends Handler {

	TypeDetailHandler(BigdataTypeDetailActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch(msg.what)
		{
		case 100:
			// The size check skips the row update when arg1 is out of range, but the list is still
			// redrawn and the result is still marked changed.
			if(activity.dataList != null && activity.dataList.size() > msg.arg1)
				((HashMap)activity.dataList.get(msg.arg1)).put("addFlag", "1");
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
			BigdataTypeDetailActivity.markResultChanged(activity);
			break;
		case 111:
			if(activity.dataList != null && activity.dataList.size() > msg.arg1)
				((HashMap)activity.dataList.get(msg.arg1)).put("addFlag", "0");
			activity.adapter.notifyDataSetChangedAndClearCachedViews();
			BigdataTypeDetailActivity.markResultChanged(activity);
			break;
		case 112:
			AppConfig.setChannelName("BIGDATA_ADDORCANLCE");
			break;
		default:
			break;
		}
	}

	private final BigdataTypeDetailActivity activity;
}
