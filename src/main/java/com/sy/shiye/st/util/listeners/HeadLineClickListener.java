/*
 * Opens HeadLineDetailActivity for one headline, passing the "news_id" of the JSON array entry at
 * the stored position as an extra.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.HeadLineDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.JsonHelper;

/**
 * 头条点击监听器
 */
final class HeadLineClickListener implements View.OnClickListener {
    private final BaseActivity activity;
    private final org.json.JSONArray newsArray;
    /**
     * Index into newsArray; the id is read only when clicked, so the array's contents at that
     * moment decide which id is sent.
     */
    private final int position;

    HeadLineClickListener(BaseActivity activity, org.json.JSONArray newsArray, int position) {
        this.activity = activity;
        this.newsArray = newsArray;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // There is no fast-click check here, so each repeated tap starts the activity again.
        ActivityNav.startActivityWithExtras(activity,
                new Intent(activity, HeadLineDetailActivity.class),
                new String[]{"news_id"},
                new String[]{JsonHelper.getStringAt(newsArray, "news_id", position)},
                false);
    }
}
