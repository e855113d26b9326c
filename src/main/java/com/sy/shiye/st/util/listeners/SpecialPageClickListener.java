/*
 * Opens SpecialActivity on tap with four columnist fields from a map; unlike the banner listeners
 * it sends no "contentId" and hides nothing.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.SpecialActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

/**
 * 专栏页点击监听器
 */
final class SpecialPageClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final HashMap columnistParams;

    SpecialPageClickListener(BaseActivity activity, HashMap columnistParams) {
        this.activity = activity;
        this.columnistParams = columnistParams;
    }

    @Override
    public void onClick(View v) {
        // Keys and values are paired by index: "columnistId", "name", "attestation", "headPic"; a
        // missing key sends null and a non-String value throws ClassCastException.
        ActivityNav.startActivityWithExtras(activity, new Intent(activity, SpecialActivity.class),
                new String[]{"columnistId", "name", "attestation", "headPic"},
                new String[]{(String) columnistParams.get("columnistId"), (String) columnistParams.get("name"),
                        (String) columnistParams.get("attestation"), (String) columnistParams.get("headPic")},
                false);
    }
}
