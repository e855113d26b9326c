/*
 * On each click, opens ADDetailActivity with the ad text from the extras map as "title" and its
 * link, tagged with the stored user id, as "picUrl".
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.ADDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.SharedPrefsUtil;

import java.util.HashMap;

final class AdDetailClickListener2 implements View.OnClickListener {
    private final BaseActivity activity;
    private final HashMap extras;

    AdDetailClickListener2(BaseActivity activity, HashMap extras) {
        this.activity = activity;
        this.extras = extras;
    }

    @Override
    public void onClick(View v) {
        // The link is plain concatenation: url "u" and user id "42" give "u?userId=42", and a
        // missing url entry yields "null?userId=42".
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, ADDetailActivity.class), new String[]{"title", "picUrl"}, new String[]{(String) extras.get("content"), (String) extras.get("url") + "?userId=" + SharedPrefsUtil.getString2(activity.getApplicationContext(), "USER_INFO", "USER_ID")}, false);
    }
}
