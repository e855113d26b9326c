package com.sy.shiye.st.activity.ipo;

import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Shows the step's explanation dialog with the fields of "data".
 */
final class StepInfoResponseListener implements MapHandler {

	final IPOPregressActivity activity;
	private final int stepFlag;

	StepInfoResponseListener(IPOPregressActivity activity, int stepFlag) {
		this.activity = activity;
		this.stepFlag = stepFlag;
	}

	@Override
	public void handle(HashMap map) {
		JSONObject data = (JSONObject) map.get("data");
		if (data == null) {
			return;
		}
		HashMap info = new HashMap();
		for (Iterator keys = data.keys(); keys.hasNext();) {
			String key = (String) keys.next();
			info.put(key, data.opt(key));
		}
		IPOPregressActivity.showStepDialog(activity, info, stepFlag);
	}
}
