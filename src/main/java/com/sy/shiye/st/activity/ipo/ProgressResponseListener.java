package com.sy.shiye.st.activity.ipo;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Puts each step's date ("time1" to "time6" in "data") under its entry; a step without a date keeps
 * its time row hidden.
 */
final class ProgressResponseListener implements MapHandler {

	final IPOPregressActivity activity;

	ProgressResponseListener(IPOPregressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(HashMap map) {
		JSONObject data = (JSONObject) map.get("data");
		if (data == null) {
			return;
		}
		for (int i = 0; i < activity.stepTimes.length; i++) {
			String time = JsonHelper.getStringOrEmpty(data, "time" + (i + 1));
			if (CommonUtils.isEmpty(time)) {
				activity.stepTimeLayouts[i].setVisibility(View.GONE);
			} else {
				activity.stepTimes[i].setText(time);
				activity.stepTimeLayouts[i].setVisibility(View.VISIBLE);
			}
		}
	}
}
