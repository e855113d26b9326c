/*
 * On a lifted finger, marks a news row as read by turning its title and summary text to the
 * visited colour. It then opens NewsDetailActivity with seven string extras: six copied from the
 * map and "type" fixed to "1". Unlike the dialog handlers it has no fast-click check, so each UP
 * calls ActivityNav.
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

final class NewsTouchListener  implements View.OnTouchListener {
    private final TextView titleView;
    private final TextView summaryView;
    /**
     * Each value read from it is cast to String, so non-String values throw ClassCastException.
     */
    private final HashMap extras;
    private final BaseActivity activity;

    NewsTouchListener( final TextView titleView, final BaseActivity activity,
                       final TextView summaryView, final HashMap extras){
        this.titleView = titleView;
        this.activity = activity;
        this.summaryView = summaryView;
        this.extras = extras;

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean result = true;
        // DOWN is consumed so that the UP reaches this listener.
        if (event.getAction() ==  MotionEvent.ACTION_DOWN) {

        } else if (event.getAction() ==  MotionEvent.ACTION_UP) {
            // Recolouring is done before navigation, so both text views already carry the visited
            // colour when the detail screen is started.
            titleView.setTextColor(activity.getResources().getColor(
                    R.color.common_visited_info_text));
            summaryView.setTextColor(activity.getResources().getColor(
                    R.color.common_visited_info_text));
            // 处理事件
            ActivityNav.startActivityWithExtras(activity,new Intent(activity,NewsDetailActivity.class),new String[]{
                    "raw","url","title","source","created_time","news_id","type"},new String[]{
                    (String) extras.get("raw"),
                    (String) extras.get("url") ,
                    (String) extras.get("title"),
                    (String) extras.get("source") ,
                    (String) extras.get("created_time") ,
                    (String) extras.get("news_id"),"1"},false);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            result = false;
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            result = false;
        } else {
            result = false;
        }
        return result;
    }

}
