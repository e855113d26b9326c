/*
 * Reloads the comment list on click by calling loadComments. It changes no state itself.
 */
package com.sy.shiye.st.activity.leftmenufunction;

import android.view.View;

/**
 * 点击后加载评论
 */
final class StudyReportDetailClickListener implements View.OnClickListener
{
    final StudyReportDetailActivity activity;

    StudyReportDetailClickListener(final StudyReportDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.loadComments();
    }
}
