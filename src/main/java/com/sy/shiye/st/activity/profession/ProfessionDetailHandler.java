/*
 * Handler created with the detail activity, running on the looper of the thread that builds it,
 * that turns message codes into actions. The actions are: reload the list, add or remove an item
 * id in the activity's dataList, hide the dialog layout, or keep the first MarketTimer it is
 * handed.
 */
package com.sy.shiye.st.activity.profession;

import android.view.View;
import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MarketTimer;

final class ProfessionDetailHandler extends Handler {
	final ProfessionDataDetailActivity activity;

	ProfessionDetailHandler(ProfessionDataDetailActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		switch (message.what) {
		case 12: // '\f'
			activity.loadData(false, true);
			break;
		case 0: // '\0'
			String selectedId = message.getData().getString("id");
			// Empty ids are ignored and an id is added only if it is not already present, so this
			// path never puts duplicates into dataList.
			if (!CommonUtils.isEmpty(selectedId) && !activity.dataList.contains(selectedId))
				activity.dataList.add(selectedId);
			break;
		case 1: // '\001'
			String deselectedId = message.getData().getString("id");
			if (!CommonUtils.isEmpty(deselectedId) && activity.dataList.contains(deselectedId))
				activity.dataList.remove(deselectedId);
			// Every deselect message clears the select-all box, even when the id was empty or not
			// in the list.
			activity.selectAllCheckBox.setChecked(false);
			break;
		case 10: // '\n'
			activity.dialogLayout.setVisibility(View.GONE);
			break;
		case 11: // '\013'
			activity.loadData(false, true);
			activity.dialogLayout.setVisibility(View.GONE);
			break;
		case 251: // '\373'
			// Only the first timer is kept; later ones are ignored while dataMonitor is set.
			if (activity.dataMonitor == null)
				activity.dataMonitor = (MarketTimer) message.obj;
			break;
		}
	}
}
