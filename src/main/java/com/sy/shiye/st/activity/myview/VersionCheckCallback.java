/*
 * Handles the version-check reply. Only msgcode "1" is used: it reads the level of the first
 * versionList entry as the newest version code. If that is above the installed code, the menu tip
 * is shown and the update dialog opens, unless that version is already recorded under
 * SKIN_VERSIONFIRST; otherwise the tip is hidden.
 */
package com.sy.shiye.st.activity.myview;

import android.view.View;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/** 版本检查回调 */
final class VersionCheckCallback implements MapHandler {
	final MainTabActivity activity;

	VersionCheckCallback(MainTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handle(HashMap hashMap) {
		// The progress dialog closes before any check, so it also goes away on an empty reply.
		activity.dismissProgressDialog();
		if (hashMap == null || hashMap.size() == 0)
			return;

		String code = (String) hashMap.get("msgcode");

		// 成功才有数据返回
		if ("1".equals(code)) {
			// 获取结果数据
			JSONObject json = (JSONObject) hashMap.get("data");
			JSONArray list = JsonHelper.getJsonArray(json,
					"versionList");
			// 最新版本号
			String newVersion = JsonHelper.getStringAt(list,
					"level", 0);
			if (!CommonUtils.isEmpty(newVersion)) {
				// 后台新版本
				if (Integer.parseInt(newVersion) > CommonUtils
						.getVersionCode(activity.getApplicationContext())) {

					if (activity.menuView != null)
						activity.menuView.setversionTipTvVisible(View.VISIBLE);

					// Example: installed 20, server 21. If stored is 21, the tip shows but the
					// dialog does not; if stored is 20, the dialog opens. Integer.parseInt throws
					// if level is not numeric.
					int vr = SharedPrefsUtil.getInt2(activity
							.getApplicationContext(), "SKIN_FILE",
							"SKIN_VERSIONFIRST");
					// 后台版本号与上次提示的版本号不一致的时候提示
					if (vr != Integer.parseInt(newVersion)) {
						// 显示版本升级提示
						MainTabActivity.showUpdateDialog(activity, JsonHelper
								.getStringAt(list, "size", 0),
								JsonHelper.getStringAt(list, "contentList", 0),
								JsonHelper.getStringAt(list, "url", 0),
								JsonHelper.getStringAt(list, "name", 0),
								Integer.parseInt(newVersion));
					}
				} else {
					// 隐藏升级提示
					if (activity.menuView != null)
						activity.menuView.setversionTipTvVisible(View.GONE);
				}
			}
		}
	}
}
