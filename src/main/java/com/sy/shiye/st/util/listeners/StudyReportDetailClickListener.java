/*
 * Opens StudyReportDetailActivity on click. The params entry newsId is passed as news_id, and
 * isShow is fixed at "0".
 */
package com.sy.shiye.st.util.listeners;

import android.content.Intent;
import android.view.View;

import com.sy.shiye.st.activity.BaseActivity;
import com.sy.shiye.st.activity.leftmenufunction.StudyReportDetailActivity;
import com.sy.shiye.st.util.ActivityNav;

import java.util.HashMap;

final class StudyReportDetailClickListener implements View.OnClickListener {

    private final BaseActivity activity;
    private final HashMap params;

    StudyReportDetailClickListener(BaseActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        Intent actIntent = new Intent(activity, StudyReportDetailActivity.class);
        // Keys and values are paired by position. If params lacks newsId, the news_id extra is
        // null rather than absent.
        ActivityNav.startActivityWithExtras(activity, actIntent, new String[]{"news_id",
                        "isShow"}, new String[]{(String) params.get("newsId"), "0"},
                false);
    }
}
