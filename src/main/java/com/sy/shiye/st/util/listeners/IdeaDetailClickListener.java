/*
 * On click, copies an idea's id, name and logo from the info map into the STOCK_INFO preferences,
 * then opens IdeaDetailActivity with a slide from the right.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.IdeaDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsWriter;

import java.util.HashMap;

final class IdeaDetailClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final HashMap info;

    IdeaDetailClickListener(BaseActivity activity, HashMap info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA_CODE", (String)info.get("logoId"));
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA", (String)info.get("logoName"));
        // Unlike the code and name, the logo is trimmed, so a missing "logo" entry throws
        // NullPointerException and the activity is not opened.
        SharedPrefsWriter.putString(activity.getApplicationContext(), "STOCK_INFO", "STOCK_IDEA_LOGO", ((String)info.get("logo")).trim());
        ActivityNav.startActivity(activity, new Intent(activity, IdeaDetailActivity.class), false);
        // The transition override follows the start call so it applies to the activity just
        // launched.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
