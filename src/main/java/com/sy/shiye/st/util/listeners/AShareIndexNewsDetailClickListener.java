/*
 * Opens AShareIndexNewsDetailActivity when the bound view is clicked. The params map's newsId
 * entry is passed as the news_id extra, and isShow is always "0".
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.homepage.news.AShareIndexNewsDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class AShareIndexNewsDetailClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final HashMap params;

    AShareIndexNewsDetailClickListener(BaseActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        Intent indexIntent = new Intent(activity, AShareIndexNewsDetailActivity.class);
        // Keys and values are parallel arrays paired by index: news_id takes newsId's value and
        // isShow takes "0". If params has no newsId entry, the news_id value is null.
        ActivityNav.startActivityWithExtras(activity, indexIntent,
                new String[]{"news_id", "isShow"}, new String[]{(String) params.get("newsId"), "0"},
                false);
    }
}
