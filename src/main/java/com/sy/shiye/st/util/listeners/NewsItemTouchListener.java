/*
 * Touch handler for a news row. On release it turns the title and summary text light grey and
 * opens NewsDetailActivity with the row's newsId and a type of "1". Down is consumed so the
 * release arrives, while move and cancel return false.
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

final class NewsItemTouchListener implements View.OnTouchListener {
    private final TextView titleView;
    private final BaseActivity activity;
    private final TextView summaryView;
    private final HashMap params;

    NewsItemTouchListener(TextView titleView, BaseActivity activity, TextView summaryView, HashMap params) {
        this.titleView = titleView;
        this.activity = activity;
        this.summaryView = summaryView;
        this.params = params;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean handled = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Both views are recolored before navigation, and nothing in this listener restores
            // their original colors.
            titleView.setTextColor(activity.getResources().getColor(R.color.st_light_grey));
            summaryView.setTextColor(activity.getResources().getColor(R.color.st_light_grey));
            // There is no fast-click check here, so each quick release starts the detail screen
            // again.
            Intent intent = new Intent(activity, NewsDetailActivity.class);
            ActivityNav.startActivityWithExtras(activity, intent,
                    new String[]{"news_id", "type"},
                    new String[]{(String) params.get("newsId"), "1"},
                    false);
            handled = true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            handled = false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            handled = false;
        }
        return handled;
    }
}
