/*
 * Unpacks the gzip-compressed membership payload nested in data.data and writes the isZgVip, isVip
 * and isXgVip strings to the USER_INFO preferences. It then asks the menu view to refresh its VIP
 * display. A null map returns at once.
 */
package com.sy.shiye.st.view.myattentionview;

import java.util.HashMap;

import org.json.JSONObject;

import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.ZipFileUtils;

/**
 * MapHandler - VIP state callback
 * Parses the membership status response and stores the VIP flags under USER_INFO.
 */
final class VipStateCallback implements MapHandler {

	final MyViewMenuView menuView;

	VipStateCallback(MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void handle(HashMap map) {
		if (map == null) {
			return;
		}

		JSONObject json = null;
		try {
			JSONObject jsonObject = (JSONObject) map.get("data");
			String data = JsonHelper.getStringOrEmpty(jsonObject, "data");
			// Any failure in the lookup, unzip or parse leaves json null, so nothing is written
			// and setVipState is not called.
			json = new JSONObject(ZipFileUtils.gunzip(data));
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (json != null) {
			SharedPrefsWriter.putString(menuView.activity.getApplicationContext(), "USER_INFO", "USER_ISZGVIP ",
					JsonHelper.getStringOrEmpty(json, "isZgVip"));
			SharedPrefsWriter.putString(menuView.activity.getApplicationContext(), "USER_INFO", "USER_ISVIP",
					JsonHelper.getStringOrEmpty(json, "isVip"));
			// isXgVip is stored under the USER_ISBIGDATAVIP key; a missing field is written as
			// whatever getStringOrEmpty returns rather than skipped.
			SharedPrefsWriter.putString(menuView.activity.getApplicationContext(), "USER_INFO", "USER_ISBIGDATAVIP ",
					JsonHelper.getStringOrEmpty(json, "isXgVip"));

			// Refresh the UI with new VIP state
			menuView.setVipState();
		}
	}
}
