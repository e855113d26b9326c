/*
 * Handles the user-info update response for CompleteUserInfoActivity. It keeps the nickname that
 * was sent, so that nickname can be saved locally once the server reports success.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;

import java.util.HashMap;

import com.sy.shiye.st.activity.myview.MainTabActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.JsonHelper;
import com.sy.shiye.st.util.MapConsumer;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.SharedPrefsWriter;
import org.json.JSONException;
import org.json.JSONObject;

final class UpdateUserInfoCallback implements MapConsumer {
    final CompleteUserInfoActivity activity;
    private final String nickName;

    UpdateUserInfoCallback(CompleteUserInfoActivity activity, String nickName) {
        this.activity = activity;
        this.nickName = nickName;
    }

    @Override
    public final void accept(HashMap hashmap) {
        // A "code" of 1 means success. A missing or non-numeric code throws here, outside the try,
        // and reaches the caller.
        if (Integer.parseInt((String) hashmap.get("code")) == 1) {
            try {
                // Parsing "data" comes before any write, so malformed JSON saves nothing and the
                // screen stays open.
                JSONObject jsonobject = new JSONObject((String) hashmap.get("data"));
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_NICK", nickName);
                String email = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_EMAIL");
                // The head picture is stored in USER_PIC under a key equal to the email read from
                // USER_INFO. The email must therefore be saved before this runs.
                SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_PIC", email, JsonHelper.getStringOrEmpty(jsonobject, "headPic"));
                // Navigation happens only after both writes succeed.
                ActivityNav.startActivity(activity, new Intent(activity, MainTabActivity.class), true);
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
        } else {
            activity.showShortMsg((String) hashmap.get("msgtxt"));
        }
    }
}
