/*
 * On release, opens a ShareDialog for a content item. It packs the title, a shortened summary, a
 * callback URL, the content id and a room id into one '@'-joined string. Down is consumed so the
 * release arrives, and a fast repeat release is ignored.
 */
package com.sy.shiye.st.util.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.util.CommonUtils;
import com.sy.shiye.st.util.SharedPrefsUtil;
import com.sy.shiye.st.util.UrlConstants;
import com.sy.shiye.st.view.ShareDialog;

import java.util.HashMap;

final class ShareContentTouchListener implements View.OnTouchListener {
    private final BaseActivity activity;
    private final TextView titleView;
    private final TextView summaryView;
    private final HashMap params;
    private final String roomId;

    ShareContentTouchListener(BaseActivity activity, TextView titleView, TextView summaryView, HashMap params, String roomId) {
        this.activity = activity;
        this.titleView = titleView;
        this.summaryView = summaryView;
        this.params = params;
        this.roomId = roomId;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (CommonUtils.isFastClick()) {
                // This returns the still-false flag, so a fast repeat opens no dialog.
                return handled;
            }
            // The summary is cut to its first 50 characters: an 80-character summary becomes 50,
            // and a 30-character one stays whole. The callback URL carries the app version, pt=2,
            // the contentId and the USER_ID stored under USER_INFO. contentId is repeated as the
            // fourth field and roomId is the fifth.
            ShareDialog shareDialog = new ShareDialog(activity,
                    titleView.getText().toString()
                            + "@"
                            + (summaryView.getText().length() > 50
                            ? summaryView.getText().toString().substring(0, 50)
                            : summaryView.getText().toString())
                            + "@" + UrlConstants.viewShareCallbackPath + "?ver=" + CommonUtils.getVersionName(activity)
                            + "&pt=2" + "&contentId=" + params.get("contentId")
                            + "&userId=" + SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID")
                            + "@" + params.get("contentId")
                            + "@" + roomId);
            handled = true;
        }
        return handled;
    }
}
