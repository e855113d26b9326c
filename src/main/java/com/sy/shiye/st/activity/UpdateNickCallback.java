/*
 * Handles the server reply to a nickname change: code 1 saves the new nick under
 * USER_INFO/USER_NICK, returns flag "1" with result code 213, sets the channel name to CHANGE_PIC
 * and finishes; any other code shows msgtxt.
 */
package com.sy.shiye.st.activity;

import android.content.Intent;

import com.sy.shiye.st.util.AppConfig;
import com.sy.shiye.st.util.MapConsumer;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class UpdateNickCallback implements MapConsumer {
    final UpdateNickActivity activity;
    private final String nick;

    UpdateNickCallback(UpdateNickActivity activity, String nick) {
        this.activity = activity;
        this.nick = nick;
    }

    @Override
    public final void accept(HashMap result) {
        // The code entry must be a numeric string; parseInt throws on anything else.
        int code = Integer.parseInt((String) result.get("code"));
        if (code == 1) {
            SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_NICK", nick);
            Intent intent = new Intent();
            intent.putExtra("flag", "1");
            activity.setResult(213, intent);
            AppConfig.setChannelName("CHANGE_PIC");
            activity.finish();
        } else {
            activity.showShortMsg((String) result.get("msgtxt"));
        }
    }
}
