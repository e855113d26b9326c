/*
 * Touch handler for a news row. On release it greys the row's title text, then opens
 * NewsDetailActivity. Six string fields of newsData are copied into same-named extras, plus a
 * fixed "type" of "1".
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.NewsDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class NewsDetailTouchListener3 implements View.OnTouchListener {

    private final TextView titleView;
    private final BaseActivity activity;
    private final HashMap newsData;

    NewsDetailTouchListener3(TextView titleView, BaseActivity activity, HashMap newsData) {
        this.titleView = titleView;
        this.activity = activity;
        this.newsData = newsData;
    }

 @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Down sets true so the up is delivered. Up returns true directly. Every other action ends
        // with false.
        boolean flag;
        if (event.getAction() == MotionEvent.ACTION_DOWN) flag = true;
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The colour is set on the title view itself, so the title stays grey after the detail
            // screen is closed.
            this.titleView.setTextColor(this.activity.getResources().getColor(R.color.gray_none));
            // Keys and values are parallel arrays matched by index. A key missing from newsData
            // gives a null value in that slot.
            ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity, NewsDetailActivity.class), new String[]{"raw", "url", "title", "source", "created_time", "news_id", "type"}, new String[]{(String) this.newsData.get("raw"), (String) this.newsData.get("url"), (String) this.newsData.get("title"), (String) this.newsData.get("source"), (String) this.newsData.get("created_time"), (String) this.newsData.get("news_id"), "1"}, false);
            return true;
        } else flag = false;
        return flag;
    }
}
