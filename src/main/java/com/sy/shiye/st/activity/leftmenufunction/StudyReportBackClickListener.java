/*
 * Closes the report list screen on click and plays the press-in and press-out transition.
 * overridePendingTransition is called right after finish so it applies to this exit.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

import com.sy.shiye.st.R;

/**
 * 报告列表页面的返回
 */
final class StudyReportBackClickListener implements View.OnClickListener
{
    final StudyReportActivity activity;

    StudyReportBackClickListener(final StudyReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_press_in, R.anim.anim_press_out);
    }
}
