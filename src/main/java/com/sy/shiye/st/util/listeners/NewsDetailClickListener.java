/*
 * On click, opens NewsDetailActivity with the row map's newsId value as news_id and isShow fixed
 * to 0. Unlike most listeners here, it writes no preferences and leaves the default transition.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.NewsDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class NewsDetailClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final HashMap map;

    NewsDetailClickListener(BaseActivity activity, HashMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public void onClick(View v) {
        // newsId is cast to String, so a non-String value throws ClassCastException.
        ActivityNav.startActivityWithExtras(activity,
                new Intent(activity, NewsDetailActivity.class),
                new String[]{"news_id", "isShow"},
                new String[]{(String) map.get("newsId"), "0"}, false);
    }
}
