/*
 * Closes the report detail screen on click by finishing the activity, with no transition override.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/**
 * 返回
 */
final class FinishClickListener2 implements View.OnClickListener
{
    final StudyReportDetailActivity activity;

    FinishClickListener2(final StudyReportDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
