/*
 * Handles the order response that MessageHandler requests. It unzips the JSON under data.data and
 * opens VipPayWebViewActivity with its html and flag fields, using request code 500.
 */
package com.sy.shiye.st.activity.vip;

import android.content.Intent;

import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

final class WebPageCallback implements MapHandler {
	final VipPayActivity activity;

	WebPageCallback(VipPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handle(HashMap map) {
		try {
			// A missing or unreadable payload throws and is only logged, so no page opens.
			String dataStr = ZipFileUtils.gunzip(JsonHelper.getStringOrEmpty((JSONObject) map.get("data"), "data"));
			JSONObject jsonObj = new JSONObject(dataStr);

			String htmlStr = JsonHelper.getStringOrEmpty(jsonObj, "html");
			ActivityNav.startActivityForResultWithExtras(activity, new Intent(activity, VipPayWebViewActivity.class), new String[] { "url", "flag" }, new String[] { htmlStr,
					JsonHelper.getStringOrEmpty(jsonObj, "flag") }, false, 500);
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
