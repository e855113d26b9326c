/*
 * Acts on a version check reply. With msgcode 1, it compares the first versionList entry's level
 * with the app's version code and opens that entry's url when the level is higher. Any other
 * msgcode shows the reply's msgtxt.
 */
package com.sy.shiye.st.view.myattentionview;

import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

final class VersionCheckCallback implements MapHandler {
	final MyViewMenuView menuView;

	VersionCheckCallback(final MyViewMenuView menuView) {
		this.menuView = menuView;
	}

	@Override
	public final void handle(final HashMap jsonTree) {
		if ("1".equals((String) jsonTree.get("msgcode"))) {
			JSONArray versionAry = JsonHelper.getJsonArray(
					(JSONObject) jsonTree.get("data"), "versionList");

			String url = JsonHelper.getStringAt(versionAry, "url", 0);
			String level = JsonHelper.getStringAt(versionAry, "level", 0);

			// An empty level ends the handling with no message at all.
			if (!CommonUtils.isEmpty(level)) {
				// level must be an integer string, since parseInt throws out of handle otherwise.
				// For example, level 12 against version code 10 opens the url, while level 10
				// shows the up-to-date message.
				if (Integer.parseInt(level) > CommonUtils.getVersionCode(menuView.activity
						.getApplicationContext())) {
					// Only http and https urls are opened with ACTION_VIEW; any other url is
					// skipped without a message.
					if (!CommonUtils.isEmpty(url)
							&& (url.startsWith("http://") || url
									.startsWith("https://"))) {
						Uri uri = Uri.parse(url);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						menuView.activity.startActivity(intent);
					}
				} else {
					menuView.activity.showShortMsg("您已经是最新版本！");
				}
			}
		} else {
			menuView.activity.showShortMsg((String) jsonTree.get("msgtxt"));
		}
	}
}
