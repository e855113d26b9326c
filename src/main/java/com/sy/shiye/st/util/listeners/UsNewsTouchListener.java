/*
 * Opens USNewsDetailActivity for a news item when a touch is released on the attached view, after
 * recoloring the title and source text with the common base color. The item's raw, url, title,
 * source, created_time and news_id values are copied from the info map into extras of the same
 * names, with "type" fixed to "1".
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.us.USNewsDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class UsNewsTouchListener implements View.OnTouchListener {
    private final TextView titleView;
    private final BaseActivity activity;
    private final TextView sourceView;
    private final HashMap info;

    UsNewsTouchListener(TextView titleView, BaseActivity activity, TextView sourceView, HashMap info) {
        this.titleView = titleView;
        this.activity = activity;
        this.sourceView = sourceView;
        this.info = info;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // No CommonUtils.isFastClick() check guards this release, so each release recolors and
            // navigates; the press itself changes no color.
            titleView.setTextColor(activity.getResources().getColor(R.color.common_base_color));
            sourceView.setTextColor(activity.getResources().getColor(R.color.common_base_color));
            // Keys and values are paired by position, so both arrays must keep the same order and
            // length.
            ActivityNav.startActivityWithExtras(activity, new Intent(activity, USNewsDetailActivity.class), new String[]{"raw", "url", "title", "source", "created_time", "news_id", "type"}, new String[]{(String) info.get("raw"), (String) info.get("url"), (String) info.get("title"), (String) info.get("source"), (String) info.get("created_time"), (String) info.get("news_id"), "1"}, false);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        return false;
    }
}
