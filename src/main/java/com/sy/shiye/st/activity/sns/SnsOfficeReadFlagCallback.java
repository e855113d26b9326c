/*
 * Handles a read-flag reply. When the map is non-empty, errorcode is "444" and the data object is
 * non-empty, a readFlag of "0" hides headerIcon and any other value shows it.
 */
package com.sy.shiye.st.activity.sns;

import java.util.HashMap;

import org.json.JSONObject;

import android.view.View;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

final class SnsOfficeReadFlagCallback implements MapHandler {
	final SNSOfficeActivity	activity;

	SnsOfficeReadFlagCallback(SNSOfficeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handle(HashMap hashmap) {
		// A null or empty map leaves the icon unchanged, and so does any other error code.
		if (hashmap == null || hashmap.size() == 0)
			return;
		if (!"444".equals((String) hashmap.get("errorcode")))
			return;
		JSONObject jsonobject = (JSONObject) hashmap.get("data");
		if (jsonobject != null && jsonobject.length() != 0) {
			if ("0".equals(JsonHelper.getStringOrEmpty(jsonobject, "readFlag")))
				this.activity.headerIcon.setVisibility(View.GONE);
			else
				this.activity.headerIcon.setVisibility(View.VISIBLE);
		}
	}
}
