/*
 * Handles the version-check reply for VersionActivity: on msgcode "1" it reads url and level from
 * entry 0 of versionList and opens an http or https URL with ACTION_VIEW when level is newer than
 * the installed version code; otherwise it reports being current or shows msgtxt.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;
import android.net.Uri;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapHandler;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class VersionCheckCallback implements MapHandler {
    final VersionActivity activity;

    VersionCheckCallback(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handle(HashMap result) {
        String msgcode = (String) result.get("msgcode");
        if ("1".equals(msgcode)) {
            JSONObject data = (JSONObject) result.get("data");
            JSONArray versionList = JsonHelper.getJsonArray(data, "versionList");

            String url = JsonHelper.getStringAt(versionList, "url", 0);
            String level = JsonHelper.getStringAt(versionList, "level", 0);

            try {
                // An empty level does nothing, and a non-numeric level throws inside the try and
                // is ignored.
                if (!CommonUtils.isEmpty(level)) {
                    int levelInt = Integer.parseInt(level);
                    // Example: level "12" with installed version code 11 opens the link; with
                    // version code 12 the up-to-date message shows, since equal is not newer.
                    if (levelInt > CommonUtils.getVersionCode(activity.getApplicationContext())) {
                        if (!CommonUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                            Uri downloadUri = Uri.parse(url);
                            Intent downloadIntent = new Intent(Intent.ACTION_VIEW, downloadUri);
                            activity.startActivity(downloadIntent);
                        }
                    } else {
                        activity.showShortMsg("您已经是最新版本！");
                    }
                }
            } catch (Exception ignored) {
            }
        } else {
            activity.showShortMsg((String) result.get("msgtxt"));
        }
    }
}
