/*
 * Handles a password-change response. When code parses to 1, it encrypts the new password with
 * CryptoUtils.desEncrypt, stores it in USER_INFO preferences under USER_PWD, shows a short message
 * and finishes. Otherwise it shows the response's msgtxt.
 */
package com.sy.shiye.st.activity;

import java.util.HashMap;

import com.sy.shiye.st.util.CryptoUtils;
import com.sy.shiye.st.util.MapConsumer;
import com.sy.shiye.st.util.SharedPrefsWriter;

final class ChangePsCallback implements MapConsumer {
    final ChangePsActivity activity;
    private final String newPassword;

    ChangePsCallback(ChangePsActivity activity, String newPassword) {
        this.activity = activity;
        this.newPassword = newPassword;
    }

    @Override
    public final void accept(HashMap hashmap) {
        // parseInt throws NumberFormatException for a missing or non-numeric code, so the response
        // must carry a numeric code.
        if (Integer.parseInt((String) hashmap.get("code")) == 1) {
            SharedPrefsWriter.putString(activity.getApplicationContext(), "USER_INFO", "USER_PWD",
                    CryptoUtils.desEncrypt(newPassword, "YOUR_PASSWORD_KEY"));
            activity.showShortMsg("\u5bc6\u7801\u4fee\u6539\u6210\u529f");
            activity.finish();
        } else {
            activity.showShortMsg((String) hashmap.get("msgtxt"));
        }
    }
}
