/*
 * Handles the reply to a profession update on the account screen. On code 1 it saves the new
 * profession under USER_INFO/USER_PROFESSION, shows it in professionView and copies the first
 * constructor argument into picturePath. Other codes show the server's msgtxt.
 */
package com.sy.shiye.st.activity;

import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class ProfessionUpdateCallback implements com.sy.shiye.st.util.MapConsumer {
    final AccountActivity activity;
    private final String account;
    private final String profession;

    ProfessionUpdateCallback(final AccountActivity accountActivity,
                             final String id, final String name) {
        activity = accountActivity;
        account = id;
        profession = name;
    }

    @Override
    public final void accept(final HashMap hashMap) {
        if (Integer.parseInt((String) hashMap.get("code")) == 1) {
            activity.picturePath = account;
            SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_PROFESSION", profession);
            activity.professionView.setText(profession);
        } else {
            activity.showShortMsg((String) hashMap.get("msgtxt"));
        }
    }

}
