/*
 * Handles selection messages for BigDataCreateOwnPolicyActivity, moving condition maps between
 * pageList and gridList, updating both grid adapters and restarting the load task. For cases 2 and
 * 3, msg.arg1 must be a valid index into pageList.
 */
package com.sy.shiye.st.activity.homepage.bigdata;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

final class OwnPolicyHandler extends Handler {
	
	final BigDataCreateOwnPolicyActivity activity;

	OwnPolicyHandler(BigDataCreateOwnPolicyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Case 2 adds the pageList map at arg1 to gridList if it is not already there. The same
		// map object is then marked isAdd "1", so the entry in gridList carries the flag as well.
		case 2:
			if ((activity.pageList != null) && (activity.pageList.size() != 0) &&
					(!activity.gridList.contains(activity.pageList.get(msg.arg1)))) {
				activity.gridList.add((HashMap<String, String>) activity.pageList.get(msg.arg1));
				((HashMap<String, String>) activity.pageList.get(msg.arg1)).put("isAdd", "1");
				activity.gridAdapter1.notifyDataSetChanged();
				activity.gridAdapter2.notifyDataSetChanged();
				activity.startLoadTask();
			}
			break;
		// Case 3 reverses case 2, removing the map from gridList and setting isAdd back to "0".
		case 3:
			if ((activity.pageList != null) && (activity.pageList.size() != 0) &&
					(activity.gridList.contains(activity.pageList.get(msg.arg1)))) {
				activity.gridList.remove(activity.pageList.get(msg.arg1));
				((HashMap<String, String>) activity.pageList.get(msg.arg1)).put("isAdd", "0");
				activity.gridAdapter1.notifyDataSetChanged();
				activity.gridAdapter2.notifyDataSetChanged();
				activity.startLoadTask();
			}
			break;
		// Case 5 performs its removal on a new RemoveConditionTask thread, and only when arg1 is
		// inside gridList's bounds.
		case 5:
			if ((activity.gridList.size() != 0) &&
					(msg.arg1 < activity.gridList.size())) {
				final int tempIndex = msg.arg1;
				Thread thread = new Thread(new RemoveConditionTask(this , tempIndex));
				thread.start();
			}
			break;
		// Case 6 redraws the list adapter and drops its cached views, if an adapter exists.
		case 6:
			if (activity.listAdapter != null) {
				activity.listAdapter.notifyDataSetChangedAndClearCachedViews();
			}
			break;
		// Case 7 refreshes whichever grid adapters exist and always restarts the load task.
		case 7:
			if (activity.gridAdapter1 != null) {
				activity.gridAdapter1.notifyDataSetChanged();
			}

			if (activity.gridAdapter2 !=null) {
				activity.gridAdapter2.notifyDataSetChanged();
			}
			
			activity.startLoadTask();
			break;
		}
	}
}
