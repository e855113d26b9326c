/*
 * Updates the login screen's avatar as the account text changes. After each edit it looks up the
 * picture path saved in "USER_PIC" under the typed text and loads it from the server. An empty
 * field, or an account with no saved picture, falls back to the default drawable; only
 * afterTextChanged does any work.
 */
package com.sy.shiye.st.activity;

import android.text.Editable;
import android.text.TextWatcher;
import com.sy.shiye.st.R;

import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.ImageLoaderHelper;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;

/**
 * 头像监听
 */
final class LoginAvatarWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginAvatarWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (s.length() != 0) {
            // The whole current text is the key, so only an exact account saved at login finds a
            // picture; for example, a partly typed "user@ex" finds nothing.
            String picUrl = SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_PIC", s.toString());
            if (!CommonUtils.isEmpty(picUrl)) {
                activity.getApplicationContext();
                ImageLoaderHelper.displayImage(activity.avatarImage, UrlConstants.apiBaseUrl + picUrl);
            } else {
                activity.avatarImage.setImageResource(R.drawable.login_piciv);
            }
        } else {
            activity.avatarImage.setImageResource(R.drawable.login_piciv);
        }
    }
}
