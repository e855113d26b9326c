/*
 * On tap, recolours a headline's title and source text and opens HeadLineDetailActivity with the
 * "news_id" value taken from a parameter map.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.HeadLineDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

/**
 * 头条详情点击监听器
 */
final class HeadLineDetailClickListener implements View.OnClickListener {
    private final TextView titleView;
    private final BaseActivity activity;
    private final TextView sourceView;
    /**
     * Must map "news_id" to a String or null; a missing key sends a null extra.
     */
    private final HashMap newsParams;

    HeadLineDetailClickListener(TextView titleView, BaseActivity activity, TextView sourceView, HashMap newsParams) {
        this.titleView = titleView;
        this.activity = activity;
        this.sourceView = sourceView;
        this.newsParams = newsParams;
    }

    @Override
    public void onClick(View v) {
        // Both views take the same color resource before the activity starts, so the row shows as
        // opened once the user returns.
        titleView.setTextColor(activity.getResources().getColor(2131427359));
        sourceView.setTextColor(activity.getResources().getColor(2131427359));
        ActivityNav.startActivityWithExtras(activity,
                new Intent(activity, HeadLineDetailActivity.class),
                new String[]{"news_id"},
                new String[]{(String) newsParams.get("news_id")},
                false);
    }
}
