/*
 * Handles the reply to the key request. Unless the code is 21, 22 or 24, it parses data as JSON
 * and stores its key field in HttpUtil.apkDir.
 */
package com.sy.shiye.st.util;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class DesKeyCallback implements MapConsumer {
    DesKeyCallback() {
    }

    @Override
    public final void accept(HashMap map) {
        // A missing or non-numeric code throws NumberFormatException here, before any check is
        // made.
        int i = Integer.parseInt((String) map.get("code"));
        boolean isErrorCode = i == 22 || i == 21 || i == 24;
        if (!isErrorCode) {
            try {
                if (!CommonUtils.isEmpty((String) map.get("data"))) {
                    JSONObject object = new JSONObject((String) map.get("data"));
                    if (object.length() != 0) {
                        HttpUtil.apkDir = (String) object.get("key");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
