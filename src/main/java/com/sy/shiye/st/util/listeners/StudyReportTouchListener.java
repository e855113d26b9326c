/*
 * Touch handler for a research-report row. On release it greys the title view and opens
 * StudyReportDetailActivity. It passes seven fields of reportData plus a fixed "type" of "1" as
 * parallel key and value arrays.
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sy.shiye.st.R;
import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.StudyReportDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class StudyReportTouchListener implements View.OnTouchListener {

    private final TextView titleView;
    private final BaseActivity activity;
    private final HashMap reportData;

    StudyReportTouchListener(TextView titleView, BaseActivity activity, HashMap reportData) {
        this.titleView = titleView;
        this.activity = activity;
        this.reportData = reportData;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Only down returns true. Both up and the remaining actions end with false.
        boolean flag;
        if (event.getAction() == MotionEvent.ACTION_DOWN) flag = true;
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The grey colour is set on the title view itself, so it persists after the detail
            // screen closes.
            this.titleView.setTextColor(this.activity.getResources().getColor(R.color.gray_none));
            // Keys and values pair by index. The fixed "1" sits at the "type" slot, between
            // news_id and report_type, and a missing map entry passes null.
            ActivityNav.startActivityWithExtras(this.activity, new Intent(this.activity, StudyReportDetailActivity.class), new String[]{"researcher", "url", "title", "organization", "created_time", "news_id", "type", "report_type"}, new String[]{(String) this.reportData.get("researcher"), (String) this.reportData.get("url"), (String) this.reportData.get("title"), (String) this.reportData.get("organization"), (String) this.reportData.get("created_time"), (String) this.reportData.get("news_id"), "1", (String) this.reportData.get("report_type")}, false);
             // Unlike NewsDetailTouchListener3, the up event returns false here after the launch.
             flag = false;
        } else flag = false;
        return flag;
    }
}
