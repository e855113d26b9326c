/*
 * Stores the launcher logo URL from a "444" reply. The first pic entry's logo, prefixed with
 * apiBaseUrl, goes under LAUNCHER_INFO/LAUNCHER_LOGO, and an empty pic array clears it to "".
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.UrlConstants;

final class LauncherLogoCallback implements MapHandler {
	final LauncherApplication application;
	
	LauncherLogoCallback(LauncherApplication application) {
		this.application = application;
	}

	@Override
	public final void handle(HashMap map) {
		// Every exception, including a failed cast of data or a missing logo, is swallowed. In
		// that case the stored logo is left unchanged.
		try {
			if ("444".equals((String) map.get("errorcode"))) {
				JSONObject data = (JSONObject) map.get("data");
				JSONArray picArray = JsonHelper.getJsonArray(data, "pic");

				if (picArray != null && picArray.length() != 0) {
					String logoUrl = JsonHelper.getStringAt(picArray, "logo", 0);
					SharedPrefsWriter.putString(application.getApplicationContext(), "LAUNCHER_INFO", "LAUNCHER_LOGO",
							UrlConstants.apiBaseUrl + logoUrl);
				} else {
					SharedPrefsWriter.putString(application.getApplicationContext(), "LAUNCHER_INFO", "LAUNCHER_LOGO", "");
				}
			}
		} catch (Exception e) {
		}
	}
}
