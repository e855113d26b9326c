/*
 * Handles the server reply to an avatar change. Only status code 1 does anything: it parses the
 * JSON "data" string, saves the returned picture path in "USER_PIC" under the saved user email,
 * and sets the channel name to "CHANGE_PIC". It then loads the new image into the activity's
 * avatar view.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import com.sy.shiye.st.util.UrlConstants;

/**
 * 头像修改回调
 */
final class AccountPicCallback implements MapConsumer {
    final AccountActivity activity;

    AccountPicCallback(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(HashMap map) {
        final String code = (String) map.get("code");
        // A missing or non-numeric "code" throws NumberFormatException out of accept, since only
        // JSONException is caught below.
        final int statusCode = Integer.parseInt(code);

        switch (statusCode) {
            case 1: {
                try {
                    JSONObject data = new JSONObject((String) map.get("data"));
                    // An empty object "{}" ends handling without touching preferences or the view.
                    if (data.length() == 0) {
                        return;
                    }

                    final String url = JsonHelper.getStringOrEmpty(data, "headPic");
                    // The key is the email stored under USER_INFO, so pictures are kept per
                    // account; LoginAvatarWatcher reads the same entry back using the typed
                    // account name.
                    SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_PIC",
                            SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL"), url);
                    AppConfig.setChannelName("CHANGE_PIC");
                    activity.getApplicationContext();
                    // The saved value is a path relative to apiBaseUrl, so the full image address
                    // is apiBaseUrl followed by that path.
                    ImageLoaderHelper.displayImage(activity.avatarView, UrlConstants.apiBaseUrl + url);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            break;
            default:
                break;
        }
    }
}
