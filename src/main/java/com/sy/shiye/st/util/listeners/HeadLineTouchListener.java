/*
 * Touch handler for one headline row. On release it reads "news_id" at the stored position of
 * newsArray through JsonHelper.getStringAt. It then opens HeadLineDetailActivity with that id as
 * its only extra.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.HeadLineDetailActivity;
import com.sy.shiye.st.util.ActivityNav;
import com.sy.shiye.st.util.JsonHelper;

import org.json.JSONArray;

final class HeadLineTouchListener implements View.OnTouchListener {
    private final BaseActivity activity;
    private final JSONArray newsArray;
    /**
     * Row index into newsArray, fixed when the listener is built. A release reads whatever entry
     * sits at this index at that moment.
     */
    private final int position;

    HeadLineTouchListener(BaseActivity activity, JSONArray newsArray, int position) {
        this.activity = activity;
        this.newsArray = newsArray;
        this.position = position;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Down keeps flag true so the up event is delivered. Any action other than down or up
        // returns false.
        boolean flag = true;
        if (event.getAction() != MotionEvent.ACTION_DOWN) {

            if (event.getAction() == MotionEvent.ACTION_UP) {

                ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity, HeadLineDetailActivity.class), new String[]{"news_id"}, new String[]{JsonHelper.getStringAt(this.newsArray, "news_id", this.position)}, false);

             } else flag = false;
        }
        return flag;
    }
}
