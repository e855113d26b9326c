package com.sy.shiye.st.activity.profession;

import android.os.Handler;
import android.os.Message;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.MarketTimer;

/**
 * Dispatches detail-screen messages by what: 12 reloads, 0 and 1 maintain the id list, 10 and 11
 * close the dialog layout, and 251 stores the timer.
 */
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
			String s = message.getData().getString("id");
			// Each non-empty id is added only once, so dataList holds no duplicates.
			if (!CommonUtils.isEmpty(s) && !activity.dataList.contains(s))
				activity.dataList.add(s);
			break;
		case 1: // '\001'
			String s1 = message.getData().getString("id");
			if (!CommonUtils.isEmpty(s1) && activity.dataList.contains(s1))
				activity.dataList.remove(s1);
			// Any deselect message clears select-all, even when the id was not in the list.
			activity.selectAllCheckBox.setChecked(false);
			break;
		case 10: // '\n'
			// 8 is View.GONE.
			activity.dialogLayout.setVisibility(8);
			break;
		case 11: // '\013'
			activity.loadData(false, true);
			activity.dialogLayout.setVisibility(8);
			break;
		case 251: // '\373'
			// Only the first timer delivered is kept. Later ones are ignored.
			if (activity.dataMonitor == null)
				activity.dataMonitor = (MarketTimer) message.obj;
			break;
		}
	}
}
