/*
 * Decodes VIP state: the response's data string is gunzipped into JSON, and isZgVip, isVip and
 * isXgVip are saved in USER_INFO. Any decode failure is printed and nothing is saved or sent.
 */
package com.sy.shiye.st.activity.myview;

import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.ZipFileUtils;

import java.util.HashMap;

import org.json.JSONObject;

/** 获取VIP购买信息回调 */
final class VipInfoCallback implements MapHandler {
	final MainTabActivity activity;

	VipInfoCallback(MainTabActivity activity) {
		this.activity = activity;

	}

	@Override
	public final void handle(HashMap hashMap) {
		if (hashMap != null) {
			// 获取结果数据
			JSONObject json2 = null;
			try {
				JSONObject json = (JSONObject) hashMap.get("data");
				json2 = new JSONObject(ZipFileUtils.gunzip(JsonHelper
						.getStringOrEmpty(json, "data")));
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (json2 != null) {
				SharedPrefsWriter.putString(
						activity.getApplicationContext(),
						"USER_INFO", "USER_ISZGVIP ",
						JsonHelper.getStringOrEmpty(json2, "isZgVip"));

				SharedPrefsWriter.putString(
						activity.getApplicationContext(),
						"USER_INFO", "USER_ISVIP",
						JsonHelper.getStringOrEmpty(json2, "isVip"));

				SharedPrefsWriter.putString(
						activity.getApplicationContext(),
						"USER_INFO", "USER_ISBIGDATAVIP ",
						JsonHelper.getStringOrEmpty(json2, "isXgVip"));
				// Message 11 is sent only after all three values are written, so MainTabHandler's
				// setVipState call reads the new values.
				activity.handler
						.sendEmptyMessage(11);

			}
		}
	}
}
