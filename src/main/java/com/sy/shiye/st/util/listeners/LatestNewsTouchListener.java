/*
 * On the lift of a touch, recolours a news row's title and source views and opens
 * NewsDetailActivity with seven string extras, six copied from a news map by key plus a fixed
 * "type" of "1"; down is consumed and other actions are not.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.NewsDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

/**
 * 新闻详情触摸监听器
 */
final class LatestNewsTouchListener implements View.OnTouchListener {
    private final TextView titleView;
    private final BaseActivity activity;
    private final TextView sourceView;
    /**
     * Each of "raw", "url", "title", "source", "created_time" and "news_id" must be a String or
     * null; a missing key sends null for that extra.
     */
    private final HashMap newsParams;

    LatestNewsTouchListener(TextView titleView, BaseActivity activity, TextView sourceView, HashMap newsParams) {
        this.titleView = titleView;
        this.activity = activity;
        this.sourceView = sourceView;
        this.newsParams = newsParams;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        // Consuming down makes sure the matching up reaches this listener.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // 此处不做防快速点击检查
            titleView.setTextColor(activity.getResources().getColor(2131427359));
            sourceView.setTextColor(activity.getResources().getColor(2131427359));
            // The key and value arrays are paired by index, so adding an extra means adding to
            // both at the same position.
            ActivityNav.startActivityWithExtras(activity, new Intent(activity, NewsDetailActivity.class),
                    new String[]{"raw", "url", "title", "source", "created_time", "news_id", "type"},
                    new String[]{(String) newsParams.get("raw"), (String) newsParams.get("url"), (String) newsParams.get("title"),
                            (String) newsParams.get("source"), (String) newsParams.get("created_time"), (String) newsParams.get("news_id"), "1"},
                    false);
            return true;
        }
        // Cancel is not tested, so it reaches the final false just like move.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            return false;
        }
        return false;
    }
}
